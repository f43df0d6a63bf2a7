// Stand-in for an outside library's version switch (not served; the library is not named in the
// code): what hands out the platform API object that fits the running SDK.
package compat

import compat.api.CompatApi

abstract class CompatApiProvider {
    abstract val provider: CompatApi
}
