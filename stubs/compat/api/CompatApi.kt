// Stand-in for an outside library's platform API objects (not served; the library is not named
// in the code): the one for SDKs before 34 and the one from 34 on.
package compat.api

interface CompatApi {
    val minSdk: Int
}

class PreApi34CompatApi : CompatApi {
    override val minSdk: Int = 1
}
