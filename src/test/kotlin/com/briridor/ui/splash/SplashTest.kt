package com.briridor.ui.splash

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.bridge.WebBridge
import com.briridor.DeviceHost
import com.briridor.lyllo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The splash's checks and its update step, from the launcher intent on. */
@RunWith(RobolectricTestRunner::class)
class SplashTest {

    @Test
    fun aFailingCheckEndsOnItsErrorScreen() {
        val abroad = DeviceHost.launch(country = "US" to "united states")
        DeviceHost.runUntil { DeviceHost.texts(abroad.window.decorView).isNotEmpty() }
        assertEquals(R.id.errorFragment, DeviceHost.destination(abroad))
        assertTrue(DeviceHost.texts(abroad.window.decorView).contains("The app is not available in your country (United states)."))

        val offline = DeviceHost.launch(validated = false)
        DeviceHost.runUntil { DeviceHost.texts(offline.window.decorView).isNotEmpty() }
        assertEquals(R.id.errorFragment, DeviceHost.destination(offline))
        assertTrue(DeviceHost.texts(offline.window.decorView).contains("No internet connection. Check your connection and try again."))
    }

    /** Starts with a remote minimum above this version; the dialog comes once the page says it has loaded. */
    private fun forceUpdateDialog(): Pair<FragmentActivity, Dialog> {
        val context = DeviceHost.context()
        val version = context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode
        val activity = DeviceHost.launch(remoteConfig = mapOf("force_to_update_under" to "${version + 1}", "download_page_url" to "https://lyllo.example/download"))
        DeviceHost.runUntil { DeviceHost.webView(activity)?.let { shadowOf(it).lastLoadedUrl } != null }
        (shadowOf(DeviceHost.webView(activity)!!).getJavascriptInterface("CmnAndroid") as WebBridge)
            .postMessage("""[{"id":1,"name":"WebLoaded","argsCount":0,"args":[]}]""")
        DeviceHost.runUntil { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { "Update" in DeviceHost.texts(it.window!!.decorView) } == true }
        return activity to ShadowDialog.getLatestDialog()
    }

    @Test
    fun aVersionUnderTheRemoteMinimumMustUpdate_UpdateOpensTheDownloadPageAndDenyFinishes() {
        val (updating, dialog) = forceUpdateDialog()
        assertTrue(DeviceHost.texts(dialog.window!!.decorView).contains("This version is no longer supported. Update the app to go on."))
        DeviceHost.click(dialog.window!!.decorView, "Update")
        DeviceHost.runUntil { updating.isFinishing }
        assertTrue(updating.isFinishing)
        val opened = shadowOf(updating).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse("https://lyllo.example/download"), opened.data)

        val (denying, denial) = forceUpdateDialog()
        DeviceHost.click(denial.window!!.decorView, "Not now")
        DeviceHost.runUntil { denying.isFinishing }
        assertTrue(denying.isFinishing)
    }
}
