// Stand-in for the Emarsys SDK (com.emarsys:emarsys-sdk, not served): its caller lookup as the geofence code
// spells it; the same as support.RuntimeHelper's.
package app.util

import support.RuntimeHelper

object CallerInfo {
    fun getCallerMethodName(): String = RuntimeHelper.getCallerMethodName()
}
