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
import app.navigation.result.StringKey
import app.navigation.result.getFromStore
import app.navigation.result.putValue
import app.usecase.AccountStateUpdater
import app.usecase.AnalyticsTrackersProvider
import app.usecase.BiometricLoginUseCase
import app.usecase.BiometricReset
import app.usecase.BiometricUseCase
import app.usecase.CookieConfig
import app.usecase.EnrollToBiometricUseCase
import app.usecase.ErrorStateHandler
import app.usecase.ErrorStateHolder
import app.usecase.GetBiometricLoginCipherUseCase
import app.usecase.GetCasinoNetPositionUseCase
import app.usecase.GetPlayerStatusUseCase
import app.usecase.GetWebCookieValue
import app.usecase.HandleDeeplinkUseCase
import app.usecase.IsBiometricLoginEnabledUseCase
import app.usecase.LogAppInstallSourceToAnalyticsUseCase
import app.usecase.LoginStatusChecker
import app.usecase.MoshiHolder
import app.usecase.PlayerAccountUpdater
import app.usecase.PlayerHolder3
import app.usecase.PlayerStateHolder
import app.usecase.PlayerStateUseCase
import app.usecase.PreferencesGateUseCase
import app.usecase.PreferencesWriterUseCase
import app.usecase.RemoteConfigSource
import app.usecase.SetBiometricLoginEncryptionDataUseCase
import app.usecase.SetBiometricLoginStatusUseCase
import app.usecase.SetWebRoutingUseCase
import app.usecase.StateStore
import app.usecase.StateUseCase
import app.usecase.TrackerDispatcher
import app.usecase.TrackersHolder
import app.usecase.TextResolver
import app.usecase.UpdatePlayerPixelInfoUseCase
import app.usecase.WebRouteDispatcher
import app.usecase.WelcomeDialogLoader

class MainActivityViewModel(
    val translate: TextResolver,
    val getPlayerStatus: GetPlayerStatusUseCase,
    getCoolOffTime: PlayerHolder3,
    getCasinoNetPosition: GetCasinoNetPositionUseCase,
    private val isBiometricLoginFeatureEnabled: IsBiometricLoginEnabledUseCase,
    val enrollToBiometricUseCase: EnrollToBiometricUseCase,
    private val getBiometricLoginCipherUseCase: GetBiometricLoginCipherUseCase,
    private val getBiometricLoginStatusUseCase: BiometricUseCase,
    private val getBrandConfig: StateUseCase,
    val updatePlayerPixelInfoUseCase: UpdatePlayerPixelInfoUseCase,
    val screenTracker: TrackersHolder,
    val logBiometricEnrollDialogResultUseCase: AnalyticsTrackersProvider,
    val jsonParser: MoshiHolder,
    private val logAppInstallSourceToAnalytics: LogAppInstallSourceToAnalyticsUseCase,
    private val logBiometricLoginResultToAnalytics: TrackerDispatcher,
    private val getSessionId: PreferencesGateUseCase,
    private val setSessionId: PreferencesWriterUseCase,
    private val getWebCookieByName: GetWebCookieValue,
    private val setWebSessionCookie: CookieConfig,
    private val resetAllBiometricDataUseCase: BiometricReset,
    private val loginWithBiometricsUseCase: BiometricLoginUseCase,
    private val setBiometricLoginEncryptionDataUseCase: SetBiometricLoginEncryptionDataUseCase,
    private val setBiometricLoginStatusUseCase: SetBiometricLoginStatusUseCase,
    appsFlyer: AppsFlyerLib,
    val updatePlayerBalanceUseCase: PlayerStateUseCase,
    val updatePlayerPointUseCase: PlayerStateHolder,
    val updatePlayerAccountStateUseCase: AccountStateUpdater,
    private val checkPlayerLoggedInStatusUseCase: LoginStatusChecker,
    private val getWelcomeDialogDetailsUseCase: WelcomeDialogLoader,
    val updateBrandConfigUseCase: StateStore,
    val updatePlayerAccountUseCase: PlayerAccountUpdater,
    private val updateWebLoadingLayoutEnabled: SetWebRoutingUseCase,
    private val isAccountMenuEnabled: RemoteConfigSource,
    private val updateDeeplinkOrLoadUrl: HandleDeeplinkUseCase,
    val pushWebRouteEvent: WebRouteDispatcher,
    private val updateErrorState: ErrorStateHandler,
    private val getErrorState: ErrorStateHolder,
    val coroutineScope: CoroutineDispatcher,
) : BaseViewModel() {

    val coolOffTimeFlow = getCoolOffTime()

    /** Ciphers of stored biometric logins; MainActivity shows a prompt for each. */
    val biometricLoginRequests = MutableSharedFlow<Cipher>(extraBufferCapacity = 1)

    /** True while a biometric prompt is shown. */
    val biometricPromptActive = MutableStateFlow(false)

    /** Deep links from push payloads and notification events, for the web container. */
    val deepLinkUrl = MutableSharedFlow<String?>(replay = 1)

    val translationProvider get() = translate

    val deeplinkOrLoadUrlUpdater get() = updateDeeplinkOrLoadUrl

    // The use cases under the names the app/main parts use.
    val errorStateSource get() = getErrorState
    val errorStateUpdater get() = updateErrorState
    val brandConfigSource get() = getBrandConfig
    val welcomeDialogDetailsUseCase get() = getWelcomeDialogDetailsUseCase
    val logAppInstallSourceUseCase get() = logAppInstallSourceToAnalytics
    val accountMenuEnabledSource get() = isAccountMenuEnabled
    val casinoNetPositionFlow = getCasinoNetPosition()
    val isBiometricLoginEnabled get() = isBiometricLoginFeatureEnabled
    val biometricLoginStatusUseCase get() = getBiometricLoginStatusUseCase
    val biometricLoginCipherUseCase get() = getBiometricLoginCipherUseCase

    init {
        viewModelScope.launch(coroutineScope) {
            logAppInstallSourceToAnalytics()
        }

        viewModelScope.launch(coroutineScope) {
            // Any emitted error is reset to NoError as soon as it arrives; skipping NoError means
            // the reset's own NoError emission causes no further write.
            getErrorState().collectLatest { state ->
                if (state !is ErrorState.NoError) {
                    updateErrorState(ErrorState.NoError)
                }
            }
        }

        // Deep links from push payloads and notification events take the AppsFlyer ones' way.
        viewModelScope.launch { deepLinkUrl.collect { updateDeeplinkOrLoadUrl(it) } }

        appsFlyer.subscribeForDeepLink(object : DeepLinkListener {
            override fun onDeepLinking(result: DeepLinkResult) {
                // Only FOUND and ERROR are handled; any other status is ignored. A FOUND result
                // with no deep-link value passes an empty path.
                if (result.status == DeepLinkResult.Status.FOUND) {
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
        return if (getPlayerStatus().isLoggedIn()) {
            getWebCookieByName.getCookieValue("loggedInTime")
        } else null
    }

    /**
     * Check if current sessionKey has changed, if yes save new session key in the data store.
     */
    suspend fun checkHasSessionChangedAndUpdateSessionId(): Boolean {
        // The stored id may be null when no session has been saved yet.
        val currentSessionId = getFromStore(PreferencesRepository.sessionIdKey, getSessionId.preferencesRepository.dataStore) as String?

        getWebCookieByName.getCookieValue("sessionId")?.let { sessionId ->
            if (sessionId.isNotEmpty() &&
                (currentSessionId.isNullOrEmpty() || currentSessionId != sessionId)
            ) {
                // The store is written only when the cookie is non-empty and differs from the
                // stored value, so repeated calls with the same cookie return true just once.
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
        // Suspends until the brand-config source emits; a null config means no header.
        val brandConfig = getBrandConfig.stateRepository.brandConfig.first()
        return brandConfig?.run {
            val isLoggedIn = getPlayerStatus().isLoggedIn()
            // SGA shows the header whether or not the player is logged in; OGA, DGA and DEGA show
            // it only when logged in.
            regHeaderEnabled && (license == License.SGA ||
                    (isLoggedIn && (license == License.OGA || license == License.DGA || license == License.DEGA)))
        } ?: false
    }

    /** A logged-in player's deep link is handled once the web has finished its first load. */
    fun canHandleDeepLink(): Boolean = updateWebLoadingLayoutEnabled.webRoutingRepository.loggingInFlow.value

    suspend fun shouldShowRegulationHeader() = checkRegulationHeaderIsEnabled()

    suspend fun loginWithBiometrics(cipher: Cipher) = decryptBiometricToken(cipher)

    suspend fun enrollBiometrics(token: String, cipher: Cipher) = encryptBiometricTokenAndSave(token, cipher)

    /** Ends a biometric prompt flow; [success] tells whether it ended as the player chose. */
    fun finishBiometricFlow(success: Boolean) {
        biometricPromptActive.value = false
        timber.log.Timber.d("Biometric flow finished: $success")
    }

    suspend fun decryptBiometricToken(cipher: Cipher) {
        // A null login response does nothing: no analytics, no cookie, no route event.
        loginWithBiometricsUseCase.loginWithBiometrics(cipher)?.also { loginResponse ->
            if (loginResponse.isPostLoginActionNeeded() || loginResponse.sessionKey.isNullOrEmpty()) {
                logBiometricLoginResultToAnalytics.dispatch(LoginResult.PostLoginActionNeeded)
                // The result is logged before the throw, so the cookie, route event and
                // loading-layout change are skipped for expired tokens.
                throw BiometricTokenExpiredException
            } else {
                logBiometricLoginResultToAnalytics.dispatch(LoginResult.Success)
            }

            val sessionKey = loginResponse.sessionKey
            val cookieUrl = setWebSessionCookie.getBaseUrl.baseUrlRepository.baseUrl
            if (cookieUrl != null) {
                // For a session key "abc" this gives "sessionId=abc; HttpOnly; Secure;". HttpOnly
                // keeps the cookie out of page scripts.
                val cookie = "sessionId=$sessionKey; HttpOnly;"
                // the Secure attribute is only added for "prod"
                val cookieValue = if ("prod" == "prod") "$cookie Secure;" else cookie
                setWebSessionCookie.cookieManager.setCookie(cookieUrl, cookieValue)
            }
            // Sent even when no base URL is set and no cookie was written.
            pushWebRouteEvent.postRouteEvent(
                event = RouteEvent(
                    RouteEvent.RouteName.SendBridgeEvent,
                    "handlePostLoginLocations",
                    "{ showWelcomeScreen: false }",
                    1
                )
            )
            updateWebLoadingLayoutEnabled.setEnabled(false)
        }
    }

    suspend fun encryptBiometricTokenAndSave(sessionToken: String, cipher: Cipher) {
        // Status becomes ENROLLED only after the encrypted token is saved; if saving throws, the
        // status is left unchanged.
        setBiometricLoginEncryptionDataUseCase(token = sessionToken, cipher = cipher)
        setBiometricLoginStatusUseCase(EnrollmentStatus.ENROLLED)
        timber.log.Timber.d("Biometric login is enrolled!")
    }

    fun resetAllBiometricData(userSuspendRequested: Boolean) {
        viewModelScope.launch {
            // Data is cleared before the status is written, so the status never points at stale
            // encrypted data.
            resetAllBiometricDataUseCase.resetAllBiometricData()

            // DISABLED when the user asked to stop biometrics; PENDING otherwise, so enrollment
            // can be offered again.
            val status = if (userSuspendRequested) {
                EnrollmentStatus.DISABLED
            } else {
                EnrollmentStatus.PENDING
            }
            setBiometricLoginStatusUseCase(status)
        }
    }

}

/** The translation of [key], as the activity asks its translation provider for it. */
fun TextResolver.getTranslation(key: StringKey): String = resolveText(key)

/** Routes a deep link (or loads its URL), as the deep link callback asks its updater to. */
fun HandleDeeplinkUseCase.update(url: String?) = invoke(url)
