/*
 * Reports sign-up, login, deposit and first-deposit events to AppsFlyer and ignores every other
 * tracker call. Each of those four methods runs under the instance lock and replaces pendingEvents
 * with a new set holding the old events plus one more. The property setter then calls flushEvents.
 * flushEvents sends and empties the queue only when AppsFlyer holds a non-blank user id, so events
 * wait until an id exists; setUserId also flushes, and clearUserId drops whatever is queued.
 */
package app.analytics

import android.content.Context
import app.usecase.IsAppsFlyerEventSdkEnabledUseCase
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AppsFlyerLib
import com.appsflyer.AppsFlyerProperties
import com.briridor.model.AnalyticsLog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.dialog.BiometricEnrollDialogConfig

class AppsFlyerAnalytics(
    private val context: Context,
    private val appsFlyer: AppsFlyerLib,
    private val isAppsFlyerEventSDKEnabled: IsAppsFlyerEventSdkEnabledUseCase
) : AnalyticsTracker {

    // Events are held until a customer user id is set; every non-empty update tries to send them
    @Volatile
    private var pendingEvents: Set<AnalyticsLog.Event> = emptySet()
        set(value) {
            field = value
            // Empty assignments, as made by flushEvents and clearUserId, stop here, so a flush
            // never calls itself again.
            if (value.isNotEmpty()) {
                flushEvents()
            }
        }

    @Synchronized
    override fun clearUserId() {
        appsFlyer.setCustomerUserId(null)
        pendingEvents = emptySet()
    }

    override fun logBiometricEnrollResponse(response: BiometricEnrollDialogConfig.BiometricEnrollResponse) {
        // Intentionally do nothing
    }

    override fun logBiometricLogin(loginResult: LoginResult) {
        // Intentionally do nothing
    }

    override fun setUserId(playerId: String) {
        // Ids longer than 7 characters are reported to Crashlytics as a non-fatal exception but
        // are still set; an id of length 8 is both logged and used.
        if (playerId.length > 7) {
            FirebaseCrashlytics.getInstance().recordException(Exception("Invalid pixelId format in setCustomerId function. Length: ${playerId.length}"))
        }
        appsFlyer.setCustomerUserId(playerId)
        flushEvents()
    }

    override fun logScreen(name: String) {
        // Intentionally do nothing
    }

    @Synchronized
    override fun logDeposit(amount: String) {
        // A non-numeric amount such as "abc" gives null and queues nothing; "10.5" queues revenue
        // 10.5 with the currency always EUR.
        val parsedValue = amount.toFloatOrNull()
        if (parsedValue != null) {
            pendingEvents =
                buildSet {
                    addAll(pendingEvents)
                    add(AnalyticsLog.Event(EVENT_TYPE_DEPOSIT, mapOf(
                        AFInAppEventParameterName.REVENUE to parsedValue,
                        AFInAppEventParameterName.CURRENCY to "EUR"
                    )))
                }
        }
    }

    override fun logDepositButtonClick() {
        // Intentionally do nothing
    }

    @Synchronized
    override fun logFirstDeposit() {
        pendingEvents =
            buildSet {
                addAll(pendingEvents)
                add(AnalyticsLog.Event(EVENT_TYPE_FIRST_DEPOSIT))
            }
    }

    override fun logInstall() {
        // Intentionally do nothing
    }

    override fun logLaunchAppInfo(loadingTimeSeconds: Double) {
        // Intentionally do nothing
    }

    @Synchronized
    override fun logLogin() {
        pendingEvents =
            buildSet {
                addAll(pendingEvents)
                add(AnalyticsLog.Event(EVENT_TYPE_LOGIN))
            }
    }

    override fun logScreenView(screenName: String, screenClass: String?) {
        // Intentionally do nothing
    }

    @Synchronized
    override fun logSignUp() {
        pendingEvents =
            buildSet {
                addAll(pendingEvents)
                add(AnalyticsLog.Event(EVENT_TYPE_SIGN_UP))
            }
    }

    @Synchronized
    private fun flushEvents() {
        // The id is read back from AppsFlyer's properties rather than taken from setUserId's
        // argument; a null or blank value leaves the events queued.
        val customerId = AppsFlyerProperties.getInstance().getString(AppsFlyerProperties.APP_USER_ID)
        if (pendingEvents.isNotEmpty() && !customerId.isNullOrBlank()) {
            for (event in pendingEvents) {
                // The remote config flag is read for each event, and a false value skips sending
                // that event.
                if (isAppsFlyerEventSDKEnabled.repository.remoteConfig.getBoolean("appsflyer_event_sdk_enabled")) {
                    appsFlyer.logEvent(context, event.name, event.value ?: emptyMap())
                }
            }
            // The queue is emptied whether or not each event was sent, so events skipped by the
            // flag are discarded.
            pendingEvents = emptySet()
        }
    }

    /**
     * These strings are the event names passed to logEvent.
     */
    companion object {
        private const val EVENT_TYPE_SIGN_UP = "signup"
        private const val EVENT_TYPE_LOGIN = "login"
        private const val EVENT_TYPE_DEPOSIT = "deposit"
        private const val EVENT_TYPE_FIRST_DEPOSIT = "first_deposit"
    }
}
