// Stand-in for an outside library's version switch (not served; the library is not named in the
// code): a handler whose platform calls go through the API object that fits the running SDK.
package compat

import compat.api.CompatApi

abstract class SuppressingThrowableHandler {
    abstract val provider: CompatApi
}
