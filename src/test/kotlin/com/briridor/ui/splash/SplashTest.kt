/*
 * Launches the app through DeviceHost with varied country, connectivity and remote-config
 * settings, then checks where the splash ends up. Two helpers bring it to an update decision. Each
 * waits for the web view to be given a URL, then posts a WebLoaded message into the page's
 * CmnAndroid bridge. One helper sets a remote minimum one above the installed version code to
 * raise the forced-update dialog. The other makes FakeAppUpdateManager offer a newer version of
 * priority 2 and waits for its confirmation dialog. Each test answers the prompt and checks
 * whether the activity finishes, the splash moves on, or the update installs.
 */
package com.briridor.ui.splash

import android.app.Activity
import android.app.Dialog
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.bridge.WebBridge
import com.briridor.DeviceHost
import com.briridor.lyllo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

/** The splash's checks and its update step, from the launcher intent on. */
@RunWith(RobolectricTestRunner::class)
class SplashTest {

    @Test
    fun aFailingCheckEndsOnItsErrorScreen() {
        // A country code and name pair. The error text shows the name with only its first letter
        // capitalised, as United states.
        val abroad = DeviceHost.launch(country = "US" to "united states")
        // Waiting for any text makes sure the error screen is drawn before its destination and
        // text are read.
        DeviceHost.runUntil { DeviceHost.texts(abroad.window.decorView).isNotEmpty() }
        assertEquals(R.id.errorFragment, DeviceHost.destination(abroad))
        assertTrue(DeviceHost.texts(abroad.window.decorView).contains("The app is not available in United states"))

        // Launches without a validated connection, which must end on the no-connection message.
        val offline = DeviceHost.launch(validated = false)
        DeviceHost.runUntil { DeviceHost.texts(offline.window.decorView).isNotEmpty() }
        assertEquals(R.id.errorFragment, DeviceHost.destination(offline))
        assertTrue(DeviceHost.texts(offline.window.decorView).contains("No internet connection. Check your connection and try again."))
    }

    /** Starts with a remote minimum above this version; the dialog comes once the page says it has loaded. */
    private fun forceUpdateDialog(): Pair<FragmentActivity, Dialog> {
        val context = DeviceHost.context()
        // The remote minimum is this version code plus one, so version 42, for example, gets 43
        // and counts as too old.
        val version = context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode
        val activity = DeviceHost.launch(remoteConfig = mapOf("force_to_update_under" to "${version + 1}", "download_page_url" to "https://lyllo.example/download"))
        // The WebLoaded message is posted only after the web view has been told to load a URL.
        DeviceHost.runUntil { DeviceHost.webView(activity)?.let { shadowOf(it).lastLoadedUrl } != null }
        (shadowOf(DeviceHost.webView(activity)!!).getJavascriptInterface("CmnAndroid") as WebBridge)
            .postMessage("""[{"id":1,"name":"WebLoaded","argsCount":0,"args":[]}]""")
        // The latest dialog must be showing and hold an Update label; takeIf drops one that is no
        // longer showing.
        DeviceHost.runUntil { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { "Update" in DeviceHost.texts(it.window!!.decorView) } == true }
        return activity to ShadowDialog.getLatestDialog()
    }

    @Test
    fun aVersionUnderTheRemoteMinimumMustUpdate_UpdateOpensTheDownloadPageAndDenyFinishes() {
        val (updating, dialog) = forceUpdateDialog()
        assertTrue(DeviceHost.texts(dialog.window!!.decorView).contains("This version is no longer supported. Update the app to go on."))
        // Update must both start a VIEW intent for download_page_url and finish the activity, and
        // both are checked below.
        DeviceHost.click(dialog.window!!.decorView, "Update")
        DeviceHost.runUntil { updating.isFinishing }
        assertTrue(updating.isFinishing)
        val opened = shadowOf(updating).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse("https://lyllo.example/download"), opened.data)

        // Each helper call launches a new activity, so the Not now branch starts from a dialog of
        // its own.
        val (denying, denial) = forceUpdateDialog()
        DeviceHost.click(denial.window!!.decorView, "Not now")
        DeviceHost.runUntil { denying.isFinishing }
        assertTrue(denying.isFinishing)
    }

    /**
     * Starts where the store (Play's own fake manager, as a run with no store has it) offers a newer
     * version of a low priority; the splash asks the store once the page says it has loaded.
     */
    private fun storeOffersAnUpdate(): Triple<FragmentActivity, SplashFragment, FakeAppUpdateManager> {
        val context = DeviceHost.context()
        val version = context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode
        val activity = DeviceHost.launch()
        val splash = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as SplashFragment
        // The cast requires the fragment's updateManager to be the FakeAppUpdateManager in this
        // run.
        val store = splash.updateManager as FakeAppUpdateManager
        // A version code one above the installed one makes the store's version newer. Priority 2
        // is the low priority the test expects to be offered as FLEXIBLE.
        store.setUpdateAvailable((version + 1).toInt())
        store.setUpdatePriority(2)
        DeviceHost.runUntil { DeviceHost.webView(activity)?.let { shadowOf(it).lastLoadedUrl } != null }
        (shadowOf(DeviceHost.webView(activity)!!).getJavascriptInterface("CmnAndroid") as WebBridge)
            .postMessage("""[{"id":1,"name":"WebLoaded","argsCount":0,"args":[]}]""")
        DeviceHost.runUntil { store.isConfirmationDialogVisible }
        return Triple(activity, splash, store)
    }

    @Test
    fun aLowPriorityStoreUpdateIsOfferedFlexibly_DenyLeavesTheSplashForTheWebContainer() {
        val (activity, splash, store) = storeOffersAnUpdate()
        assertTrue(store.isConfirmationDialogVisible)
        assertEquals(AppUpdateType.FLEXIBLE, store.typeForUpdateInProgress)

        // The person says no on the store's screen, which Play opens through the fragment's launcher
        // and which answers it as cancelled.
        store.userRejectsUpdate()
        // A PendingIntent for the store's update action, used only to build an IntentSenderRequest
        // for the launcher.
        val screen = PendingIntent.getActivity(activity, 0, android.content.Intent("com.android.vending.UPDATE"), PendingIntent.FLAG_IMMUTABLE)
        // updateLauncher is private, and reflection reaches the launcher the fragment registered,
        // so the result below reaches the fragment's own callback.
        ReflectionHelpers.getField<ActivityResultLauncher<IntentSenderRequest>>(splash, "updateLauncher")
            .launch(IntentSenderRequest.Builder(screen).build())
        // Answers that request as cancelled, using the request code of the last IntentSender
        // request the shadow saw.
        activity.activityResultRegistry.dispatchResult(shadowOf(activity).lastIntentSenderRequest.requestCode, Activity.RESULT_CANCELED, null)

        // The update step ends and the splash is told to leave for the web container (its
        // animation then plays out and shows the page).
        DeviceHost.runUntil { splash.viewModel.isUpdateDone.value && splash.viewModel.loadingStateView.value }
        assertTrue(splash.viewModel.isUpdateDone.value)
        assertTrue(splash.viewModel.loadingStateView.value)
    }

    @Test
    fun aDownloadedStoreUpdateOffersARestartWhichInstallsIt() {
        val (activity, _, store) = storeOffersAnUpdate()
        store.userAcceptsUpdate()
        // The download start and completion follow acceptance, the order a flexible update goes
        // through.
        store.downloadStarts()
        store.downloadCompletes()
        DeviceHost.runUntil { "An update has just been downloaded." in DeviceHost.texts(activity.window.decorView) }

        // Restart is the Snackbar's action button, found by Material's id.
        val restart = activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_action)!!
        assertEquals("Restart", restart.text.toString())
        restart.performClick()
        // FakeAppUpdateManager shows its install splash once completeUpdate is called.
        DeviceHost.runUntil { store.isInstallSplashScreenVisible }
        assertTrue(store.isInstallSplashScreenVisible)
    }
}
