// Stand-in for compose-ui-text's platform check (androidx.compose.ui.text.android, internal): the
// fallback-line-spacing BoringLayout.make came with API 33.
package compat

import android.os.Build

object Platform {
    fun supportsBoringLayoutFallback(): Boolean = Build.VERSION.SDK_INT >= 33
}
