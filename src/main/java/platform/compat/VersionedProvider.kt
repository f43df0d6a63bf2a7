/*
 * Picks the compat API implementation from the runtime SDK level, which SdkVersionHolder reads
 * once by reflection. An SDK of 34 or higher, or an unreadable or non-positive value, gives
 * PostApi34CompatApi; 33 or lower gives PreApi34CompatApi.
 */
package platform.compat

import compat.CompatApiProvider
import compat.api.CompatApi
import compat.api.PreApi34CompatApi
import compat.api34.PostApi34CompatApi

open class VersionedProvider : CompatApiProvider() {

    override val provider: CompatApi
        get() {
            val sdkInt = SdkVersionHolder.sdkInt
            return when {
                sdkInt == null || sdkInt >= 34 -> PostApi34CompatApi()
                else -> PreApi34CompatApi()
            }
        }

    object SdkVersionHolder {
        // Read reflectively so this also works where android.os.Build is absent.
        @JvmField
        val sdkInt: Int? = run {
            try {
                Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
            } catch (e: Throwable) {
                null
            }?.takeIf { it > 0 }
        }
    }
}
