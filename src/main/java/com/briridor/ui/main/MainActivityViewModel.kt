/*
 * Main-activity view model that sits between the native shell and the web container. It keeps the
 * web `sessionId` cookie and the stored session id in step, and decides whether the regulation
 * header shows. It also runs biometric enrolment, login and reset, and sends AppsFlyer and push
 * deep links into `HandleDeeplinkUseCase`. The activity watches `biometricLoginRequests` and
 * `biometricPromptActive` to drive prompts, and calls `finishBiometricFlow` when one ends. The
 * deep-link collector and the AppsFlyer subscription are set up in `init`, so links are handled
 * for as long as `viewModelScope` is alive.
 */
package com.briridor.ui.main

import app.analytics.LoginResult
import viewmodel.BaseViewModel
import androidx.lifecycle.viewModelScope
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.briridor.repository.ErrorState
import com.briridor.model.License
import com.briridor.model.RouteEvent
import com.briridor.model.isLoggedIn
import com.briridor.utils.exception.BiometricTokenExpiredException
import javax.crypto.Cipher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.repository.PreferencesRepository
import app.navigation.result.EnrollmentStatus
import app.navigation.result.getFromStore
import app.navigation.result.putValue
import app.usecase.AccountStateUpdater
import app.usecase.LogBiometricEnrollDialogResultUseCase
import app.usecase.BiometricLoginUseCase
import app.usecase.BiometricReset
import app.usecase.GetBiometricLoginStatusUseCase
import app.usecase.SetWebSessionCookieUseCase
import app.usecase.EnrollToBiometricUseCase
import app.usecase.UpdateErrorStateUseCase
import app.usecase.GetErrorStateUseCase
import app.usecase.GetBiometricLoginCipherUseCase
import app.usecase.GetCasinoNetPositionUseCase
import app.usecase.GetPlayerStatusUseCase
import app.usecase.GetWebCookieValue
import app.usecase.HandleDeeplinkUseCase
import app.usecase.IsBiometricLoginEnabledUseCase
import app.usecase.LogAppInstallSourceToAnalyticsUseCase
import app.usecase.LoginStatusChecker
import app.usecase.ParseJsonUseCase
import app.usecase.PlayerAccountUpdater
import app.usecase.GetCoolOffTimeUseCase
import app.usecase.UpdatePlayerPointsUseCase
import app.usecase.UpdatePlayerBalanceUseCase
import app.usecase.GetSessionIdUseCase
import app.usecase.PreferencesWriterUseCase
import app.usecase.IsAccountMenuEnabledUseCase
import app.usecase.SetBiometricLoginEncryptionDataUseCase
import app.usecase.SetBiometricLoginStatusUseCase
import app.usecase.UpdateWebLoadingLayoutEnabledUseCase
import app.usecase.UpdateBrandConfigUseCase
import app.usecase.GetBrandConfigUseCase
import app.usecase.LogBiometricLoginResultToAnalyticsUseCase
import app.usecase.LogScreenViewUseCase
import app.usecase.TextResolver
import app.usecase.UpdatePlayerPixelInfoUseCase
import app.usecase.WebRouteDispatcher
import app.usecase.WelcomeDialogLoader

class MainActivityViewModel(
    val translate: TextResolver,
    val getPlayerStatus: GetPlayerStatusUseCase,
    getCoolOffTime: GetCoolOffTimeUseCase,
    getCasinoNetPosition: GetCasinoNetPositionUseCase,
    val isBiometricLoginFeatureEnabled: IsBiometricLoginEnabledUseCase,
    val enrollToBiometricUseCase: EnrollToBiometricUseCase,
    val getBiometricLoginCipherUseCase: GetBiometricLoginCipherUseCase,
    val getBiometricLoginStatusUseCase: GetBiometricLoginStatusUseCase,
    val getBrandConfig: GetBrandConfigUseCase,
    val updatePlayerPixelInfoUseCase: UpdatePlayerPixelInfoUseCase,
    val screenTracker: LogScreenViewUseCase,
    val logBiometricEnrollDialogResultUseCase: LogBiometricEnrollDialogResultUseCase,
    val jsonParser: ParseJsonUseCase,
    val logAppInstallSourceToAnalytics: LogAppInstallSourceToAnalyticsUseCase,
    private val logBiometricLoginResultToAnalytics: LogBiometricLoginResultToAnalyticsUseCase,
    private val getSessionId: GetSessionIdUseCase,
    private val setSessionId: PreferencesWriterUseCase,
    private val getWebCookieByName: GetWebCookieValue,
    private val setWebSessionCookie: SetWebSessionCookieUseCase,
    private val resetAllBiometricDataUseCase: BiometricReset,
    private val loginWithBiometricsUseCase: BiometricLoginUseCase,
    private val setBiometricLoginEncryptionDataUseCase: SetBiometricLoginEncryptionDataUseCase,
    private val setBiometricLoginStatusUseCase: SetBiometricLoginStatusUseCase,
    appsFlyer: AppsFlyerLib,
    val updatePlayerBalanceUseCase: UpdatePlayerBalanceUseCase,
    val updatePlayerPointUseCase: UpdatePlayerPointsUseCase,
    val updatePlayerAccountStateUseCase: AccountStateUpdater,
    private val checkPlayerLoggedInStatusUseCase: LoginStatusChecker,
    val getWelcomeDialogDetailsUseCase: WelcomeDialogLoader,
    val updateBrandConfigUseCase: UpdateBrandConfigUseCase,
    val updatePlayerAccountUseCase: PlayerAccountUpdater,
    private val updateWebLoadingLayoutEnabled: UpdateWebLoadingLayoutEnabledUseCase,
    val isAccountMenuEnabled: IsAccountMenuEnabledUseCase,
    val updateDeeplinkOrLoadUrl: HandleDeeplinkUseCase,
    val pushWebRouteEvent: WebRouteDispatcher,
    val updateErrorState: UpdateErrorStateUseCase,
    val getErrorState: GetErrorStateUseCase,
    val dispatcher: CoroutineDispatcher,
) : BaseViewModel() {

    // Created once at construction; each collector shares this same flow instance.
    val coolOffTimeFlow = getCoolOffTime()

    /** Ciphers of stored biometric logins; MainActivity shows a prompt for each. */
    val biometricLoginRequests = MutableSharedFlow<Cipher>(extraBufferCapacity = 1)

    /** True while a biometric prompt is shown. */
    val biometricPromptActive = MutableStateFlow(false)

    /** Deep links from push payloads and notification events, for the web container. */
    val deepLinkUrl = MutableSharedFlow<String?>(replay = 1)

    val casinoNetPositionFlow = getCasinoNetPosition()

    // `deepLinkUrl` is declared above this block, so its collector below can safely refer to it
    // during construction.
    init {
        viewModelScope.launch(dispatcher) {
            // Runs once per view model instance, on the injected dispatcher, without blocking
            // construction.
            logAppInstallSourceToAnalytics()
        }

        viewModelScope.launch(dispatcher) {
            // Any state other than `NoError` is posted back as `NoError`, so errors are cleared as
            // soon as they arrive; `collectLatest` drops an in-flight reset if a newer state comes
            // first.
            getErrorState().collectLatest { state ->
                if (state !is ErrorState.NoError) {
                    updateErrorState.postErrorState(ErrorState.NoError)
                }
            }
        }

        // Deep links from push payloads and notification events take the AppsFlyer ones' way.
        viewModelScope.launch { deepLinkUrl.collect { updateDeeplinkOrLoadUrl(it) } }

        appsFlyer.subscribeForDeepLink(object : DeepLinkListener {
            override fun onDeepLinking(result: DeepLinkResult) {
                // Only `FOUND` and `ERROR` are acted on; any other status is ignored.
                if (result.status == DeepLinkResult.Status.FOUND) {
                    // A found link with no `deepLinkValue` is passed on as an empty string, not
                    // null.
                    updateDeeplinkOrLoadUrl(
                        url = result.deepLink?.deepLinkValue.orEmpty()
                    )
                } else if (result.status == DeepLinkResult.Status.ERROR) {
                    timber.log.Timber.e("There was an error getting Deep Link data: ${result.error}")
                }
            }
        })
    }

    /**
     * Check if user is logged in and return "loggedInTime" cookie.
     */
    suspend fun getLoggedInTimeCookie(): String? {
        // Logged-out players get null without the cookie store being read.
        return if (getPlayerStatus().isLoggedIn()) {
            getWebCookieByName.invoke("loggedInTime")
        } else null
    }

    /**
     * Check if current sessionKey has changed, if yes save new session key in the data store.
     */
    suspend fun checkHasSessionChangedAndUpdateSessionId(): Boolean {
        // Example: stored `abc` and cookie `xyz` saves `xyz` and returns true; a cookie equal to
        // the stored id, an empty cookie or no cookie returns false and leaves the store
        // untouched.
        val currentSessionId = getFromStore(PreferencesRepository.sessionIdKey, getSessionId.preferencesRepository.dataStore)

        getWebCookieByName.invoke("sessionId")?.let { sessionId ->
            if (sessionId.isNotEmpty() &&
                (currentSessionId.isNullOrEmpty() || currentSessionId != sessionId)
            ) {
                putValue(PreferencesRepository.sessionIdKey, setSessionId.preferencesRepository.dataStore, sessionId)
                return true // Session has changed
            }
        }
        return false
    }

    /**
     * Check if current regHeaderEnabled flag is enabled and it has correct license and it is logged in situation.
     */
    suspend fun checkRegulationHeaderIsEnabled(): Boolean {
        // Waits for the first config value; a null config makes the whole check false.
        val brandConfig = getBrandConfig.stateRepository.brandConfigFlow.first()
        return brandConfig?.run {
            val isLoggedIn = getPlayerStatus().isLoggedIn()
            // `SGA` needs only `regHeaderEnabled`; `OGA`, `DGA` and `DEGA` also need a logged-in
            // player. For example, `OGA` while logged out gives false, and any other license gives
            // false.
            regHeaderEnabled && (license == License.SGA ||
                    (isLoggedIn && (license == License.OGA || license == License.DGA || license == License.DEGA)))
        } ?: false
    }

    /** A logged-in player's deep link is handled once the web has finished its first load. */
    fun canHandleDeepLink(): Boolean = updateWebLoadingLayoutEnabled.webRoutingRepository.firstLoadCompletedFlow.value

    /** Ends a biometric prompt flow; [success] tells whether it ended as the player chose. */
    fun finishBiometricFlow(success: Boolean) {
        // Clears the flag whatever the outcome; `success` is only logged.
        biometricPromptActive.value = false
        timber.log.Timber.d("Biometric flow finished: $success")
    }

    suspend fun decryptBiometricToken(cipher: Cipher) {
        // A null response skips the whole block, so no analytics event, cookie or route event is
        // produced.
        loginWithBiometricsUseCase.loginWithBiometrics(cipher)?.also { loginResponse ->
            if (loginResponse.isPostLoginActionNeeded() || loginResponse.sessionKey.isNullOrEmpty()) {
                logBiometricLoginResultToAnalytics.dispatch(LoginResult.PostLoginActionNeeded)
                // Thrown after the analytics event, so the failure is still logged; the cookie,
                // route event and layout change below are skipped, and the caller must handle the
                // exception.
                throw BiometricTokenExpiredException
            } else {
                logBiometricLoginResultToAnalytics.dispatch(LoginResult.Success)
            }

            val sessionKey = loginResponse.sessionKey
            // With no known base URL, no cookie is written, but the route event and layout change
            // still happen.
            val cookieUrl = setWebSessionCookie.getBaseUrl.baseUrlRepository.baseUrl
            if (cookieUrl != null) {
                // The session key is set as an `HttpOnly` `sessionId` cookie on the base URL.
                val cookie = "sessionId=$sessionKey; HttpOnly;"
                // the Secure attribute is only added for "prod"
                val cookieValue = if ("prod" == "prod") "$cookie Secure;" else cookie
                setWebSessionCookie.cookieManager.setCookie(cookieUrl, cookieValue)
            }
            // Posted after the cookie is written, asking the web side to run
            // `handlePostLoginLocations` with the welcome screen turned off.
            pushWebRouteEvent.postRouteEvent(
                event = RouteEvent(
                    RouteEvent.RouteName.SendBridgeEvent,
                    "handlePostLoginLocations",
                    "{ showWelcomeScreen: false }",
                    1
                )
            )
            // Runs last, after the session cookie and route event.
            updateWebLoadingLayoutEnabled.setEnabled(false)
        }
    }

    // Expects a cipher from a biometric prompt. The encrypted token is stored first, and the
    // status is marked `ENROLLED` only after that; if storing throws, the status is not set.
    suspend fun encryptBiometricTokenAndSave(sessionToken: String, cipher: Cipher) {
        setBiometricLoginEncryptionDataUseCase(token = sessionToken, cipher = cipher)
        setBiometricLoginStatusUseCase(EnrollmentStatus.ENROLLED)
        timber.log.Timber.d("Biometric login is enrolled!")
    }

    fun resetAllBiometricData(userSuspendRequested: Boolean) {
        // Runs in `viewModelScope`, so the call returns before the reset finishes; the status
        // below is written only after the reset completes.
        viewModelScope.launch {
            resetAllBiometricDataUseCase.resetAllBiometricData()

            // A reset the player asked for disables biometric login; any other reset sets it back
            // to `PENDING`.
            val status = if (userSuspendRequested) {
                EnrollmentStatus.DISABLED
            } else {
                EnrollmentStatus.PENDING
            }
            setBiometricLoginStatusUseCase(status)
        }
    }

}
