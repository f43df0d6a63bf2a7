/*
 * Each tracker call is turned straight into one Firebase Analytics event with a fixed event name,
 * or into a Firebase user id change. Parameters are either constants or the caller's values, and
 * nothing is held in this class, so events are logged at call time whether or not setUserId has
 * run.
 */
package app.analytics

import android.os.Bundle
import app.dialog.BiometricEnrollDialogConfig
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.logEvent
import timber.log.Timber

class FirebaseAnalyticsTracker(
    private val firebaseAnalytics: FirebaseAnalytics
) : AnalyticsTracker {

    /**
     * Passing null clears the id for later events.
     */
    override fun clearUserId() {
        firebaseAnalytics.setUserId(null)
    }

    override fun logBiometricEnrollResponse(response: BiometricEnrollDialogConfig.BiometricEnrollResponse) {
        // The enum constant name is the sent value, so renaming a BiometricEnrollResponse constant
        // changes the reported data.
        firebaseAnalytics.logEvent("biometric_enroll_dialog_response") {
            param("enroll", response.name)
        }
    }

    /**
     * The enum constant name is the logged value, e.g. "PostLoginActionNeeded".
     */
    override fun logBiometricLogin(loginResult: LoginResult) {
        firebaseAnalytics.logEvent("biometric_login") {
            param("login", loginResult.name)
        }
    }

    override fun logDeposit(amount: String) {
        try {
            firebaseAnalytics.logEvent("purchase") {
                param("value", amount.toDouble())
                param("currency", "EUR")
            }
        } catch (e: NumberFormatException) {
            Timber.e(e)
        }
    }

    /**
     * The origin is fixed, whatever screen the caller is on.
     */
    override fun logDepositButtonClick() {
        firebaseAnalytics.logEvent("deposit_button_clicked") {
            param("origin", "profile")
        }
    }

    override fun logFirstDeposit() {
        // The empty block logs the event with no parameters.
        firebaseAnalytics.logEvent("first_deposit") {}
    }

    override fun logScreen(name: String) {
        firebaseAnalytics.logEvent("screen") {
            param("name", name)
        }
    }

    override fun setUserId(playerId: String) {
        firebaseAnalytics.setUserId(playerId)
    }

    override fun logInstall() {
        firebaseAnalytics.logEvent("install") {
            // The source is a constant and does not reflect how the app was actually installed.
            param("source", "PLAY_STORE")
        }
    }

    override fun logLaunchAppInfo(loadingTimeSeconds: Double) {
        firebaseAnalytics.logEvent("launch_app_info") {
            // The value is passed through unchanged as a double, so a caller passing 1.5 reports
            // 1.5 seconds.
            param("loadingTime", loadingTimeSeconds)
        }
    }

    override fun logLogin() {
        firebaseAnalytics.logEvent("login") {}
    }

    override fun logScreenView(screenName: String, screenClass: String?) {
        firebaseAnalytics.logEvent("screen_view") {
            param("screen_name", screenName)

            // The parameter is omitted when null rather than sent empty.
            if (screenClass != null) {
                param(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass)
            }
        }
    }

    override fun logSignUp() {
        firebaseAnalytics.logEvent("sign_up") {}
    }
}
