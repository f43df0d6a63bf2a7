/*
 * Drives the feedback dialog's trigger through the page bridge. A PaymentUpdate with success true
 * must set the successful-withdrawal flag in the app's preferences. A later withdraw NotifyPopup
 * must then navigate to feedbackDialogFragment. The wait on the flag between the two posts keeps
 * the popup from arriving before the flag is stored.
 */
package com.briridor.ui.feedback

import app.di.AppComponent
import app.di.BaseApplication
import kotlinx.coroutines.runBlocking
import com.briridor.DeviceHost
import com.briridor.lyllo.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The feedback dialog as the app offers it: after the page reports a successful withdrawal. */
@RunWith(RobolectricTestRunner::class)
class FeedbackAfterWithdrawalTest {

    @Test
    fun aSuccessfulWithdrawalsPopupOpensTheFeedbackDialog() {
        val activity = DeviceHost.launch()
        val page = DeviceHost.loadThePage(activity)
        // Wraps one handler call in the bridge's message format: an array holding one message with
        // id 1 and a single argument.
        fun post(name: String, args: String) = page.postMessage("""[{"id":1,"name":"$name","argsCount":1,"args":[$args]}]""")
        DeviceHost.runUntil { DeviceHost.destination(activity) != R.id.splashFragment }

        // The payment page reports the withdrawal, then its result popup.
        post("PaymentUpdate", """{"success":true}""")
        // The repository is taken from the app's own component, so the test reads the same store
        // that the app writes.
        val preferences = ((DeviceHost.context() as BaseApplication).generatedComponent() as AppComponent).preferencesFlagUseCase.get().preferencesRepository
        DeviceHost.runUntil { runBlocking { preferences.getSuccessfulWithdrawStatus() } }
        post("NotifyPopup", """{"paymentType":"withdraw"}""")
        DeviceHost.runUntil { DeviceHost.destination(activity) == R.id.feedbackDialogFragment }

        assertEquals(R.id.feedbackDialogFragment, DeviceHost.destination(activity))
    }
}
