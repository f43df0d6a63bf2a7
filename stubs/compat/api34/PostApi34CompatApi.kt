// Stand-in for an outside library's platform API object for SDK 34 and later (not served; the
// library is not named in the code).
package compat.api34

import compat.api.CompatApi

class PostApi34CompatApi : CompatApi {
    override val minSdk: Int = 34
}
