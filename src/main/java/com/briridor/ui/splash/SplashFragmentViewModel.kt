/*
 * Holds the splash screen's start-up state and checks. initialize runs an emulator or root check,
 * a connectivity check, a remote config fetch, base URL selection, cookie setup, two background
 * jobs and a country check, in that order, and returns a SplashResult. forceUpdateState is written
 * from InitializeLambda or by checkForceUpdate, and state exposes it only once the web view's
 * first load has completed. checkForceUpdate compares against currentVersionCode, so that value
 * must be set first.
 */
package com.briridor.ui.splash

import android.os.Build
import androidx.lifecycle.viewModelScope
import app.dialog.StagingUrlDialogConfig
import app.splash.UpdateState
import app.usecase.LogAppLaunchInfoToAnalyticsUseCase
import app.usecase.CheckIsDeviceEmulatorUseCase
import app.usecase.CheckIsFileExist
import app.usecase.IsNetworkAvailableUseCase
import app.usecase.SetWebCookieUseCase
import app.usecase.GetDeepLinkUrlUseCase
import app.usecase.UpdateErrorStateUseCase
import app.usecase.GetUrlConfigUseCase
import app.usecase.FetchRemoteConfigUseCase
import app.usecase.GenerateWebUrlUseCase
import app.usecase.GetBiometricLoginCipherUseCase
import app.usecase.GetForceUpdateVersionUseCase
import app.usecase.GetRemoteApkVersionUseCase
import app.usecase.IsCountryWhitelistedUseCase
import app.usecase.LoginStatusChecker
import app.usecase.LogoutUseCase
import app.usecase.RemoteConfigHolder
import app.usecase.SendAppsFlyerDataUseCase
import app.usecase.SetBaseUrlUseCase
import app.usecase.StringResourceProvider
import app.usecase.UpdateDeeplinkUrl
import app.usecase.UpdateTranslationsUseCase
import app.usecase.WebRouteDispatcher
import app.usecase.IsWebFirstLoadCompletedUseCase
import viewmodel.BaseViewModel
import com.briridor.lyllo.R
import com.briridor.model.NetworkStatusState
import com.briridor.model.UrlConfig
import com.briridor.repository.ErrorState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.io.File

class SplashFragmentViewModel(
    val biometricLoginCipherUseCase: GetBiometricLoginCipherUseCase,
    val generateWebUrl: GenerateWebUrlUseCase,
    private val logAppLaunchInfoToAnalytics: LogAppLaunchInfoToAnalyticsUseCase,
    private val setBaseUrl: SetBaseUrlUseCase,
    private val getRemoteApkVersion: GetRemoteApkVersionUseCase,
    private val setWebCookie: SetWebCookieUseCase,
    val checkPlayerLoggedInStatusUseCase: LoginStatusChecker,
    private val logout: LogoutUseCase,
    private val isNetworkAvailable: IsNetworkAvailableUseCase,
    private val isCountryWhitelisted: IsCountryWhitelistedUseCase,
    private val updateTranslations: UpdateTranslationsUseCase,
    private val fetchRemoteConfig: FetchRemoteConfigUseCase,
    private val getUrlConfig: GetUrlConfigUseCase,
    val getForceUpdateVersion: GetForceUpdateVersionUseCase,
    val getDownloadPageUrl: RemoteConfigHolder,
    isWebFirstLoadCompleted: IsWebFirstLoadCompletedUseCase,
    val pushWebRouteEvent: WebRouteDispatcher,
    val getDeepLinkUrl: GetDeepLinkUrlUseCase,
    val updateDeeplinkUrl: UpdateDeeplinkUrl,
    val updateErrorState: UpdateErrorStateUseCase,
    private val getStringResource: StringResourceProvider,
    val getStringResourceWithFormatting: StringResourceProvider,
    private val checkIsDeviceEmulatorUseCase: CheckIsDeviceEmulatorUseCase,
    private val checkIsDeviceRootedUseCase: CheckIsFileExist,
    private val sendAppsFlyerDataUseCase: SendAppsFlyerDataUseCase,
    val dispatcher: CoroutineDispatcher
) : BaseViewModel() {

    val forceUpdateState = MutableStateFlow<UpdateState?>(null)
    // Emits null while the first web load is incomplete and the current update state after it, so
    // update prompts wait for the page; Eagerly keeps it running from construction, so value is
    // current even without collectors.
    val state = combine(
        forceUpdateState,
        isWebFirstLoadCompleted.webRoutingRepository.firstLoadCompletedFlow
    ) { updateState, firstLoadCompleted ->
        if (firstLoadCompleted) updateState else null
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    // loadingStateView refers to this same MutableStateFlow, so a write through either name is
    // seen by both.
    private val loadingState = MutableStateFlow(false)
    val loadingStateView = loadingState
    var startTimeMillis: Long? = null
    /** Set once the update step is over and the splash has been left (or handed to biometrics). */
    val isUpdateDone = MutableStateFlow(false)
    // Stays -1 until InitializeLambda reads the installed version; checkForceUpdate run before
    // that reports Soft for any positive remote version.
    var currentVersionCode: Long = -1L

    // Example: an installed code of 118 with a remote 120 gives Soft; a remote 118 or lower gives
    // NoNeed.
    suspend fun checkForceUpdate() {
        val latestVersion = getRemoteApkVersion()
        forceUpdateState.value = when {
            // This value is checked before the comparison and always maps to NoNeed.
            latestVersion == -53L -> UpdateState.NoNeed
            latestVersion > currentVersionCode -> UpdateState.Soft
            else -> UpdateState.NoNeed
        }
    }

    // Turns the whitelist pair into a result; the response is carried in CountryRestrictionError
    // only when the country is not whitelisted.
    suspend fun checkLocation(): SplashResult {
        val (isWhitelisted, response) = isCountryWhitelisted.isCountryWhitelisted()
        return if (isWhitelisted) {
            SplashResult.Continue
        } else {
            SplashResult.Fail(ErrorState.CountryRestrictionError(response))
        }
    }

    // Each guard returns Fail before any later step runs, so on a failed device or network check
    // nothing is fetched, stored or launched; appVersion only ends up in the UUIDsuffix cookie.
    suspend fun initialize(
        stagingEnvironment: StagingUrlDialogConfig.StagingEnvironment?,
        appVersion: String
    ): SplashResult {
        if (isEmulatorOrRooted()) {
            return SplashResult.Fail(ErrorState.NoConnectionError)
        }

        if (isNetworkAvailable.connectivityRepository.currentNetworkState() != NetworkStatusState.NetworkStatusConnected) {
            return SplashResult.Fail(ErrorState.ServerError)
        }

        // Called before the URL is built, because the non-prestaging branch reads its domain keys
        // from remote config.
        fetchRemoteConfig.remoteConfigRepository.fetch()

        // PRESTAGING ignores remote config and urlSuffix: base_url is formatted with an empty
        // argument and a fixed host suffix is appended.
        val baseUrl = if (stagingEnvironment == StagingUrlDialogConfig.StagingEnvironment.PRESTAGING) {
            "${getStringResourceWithFormatting.context.getString(R.string.base_url, "")}.prestaging.pte-platform.example"
        } else {
            val prefix = stagingEnvironment?.urlSuffix ?: "www."
            val config = UrlConfig(
                getUrlConfig.remoteConfigRepository.remoteConfig.getString("domain"),
                getUrlConfig.remoteConfigRepository.remoteConfig.getString("domain_name"),
                getUrlConfig.remoteConfigRepository.remoteConfig.getString("initial_product")
            )

            when {
                config.isNotEmpty -> "https://$prefix${config.domain}${config.domain_name}"
                else -> "${getStringResourceWithFormatting.context.getString(R.string.base_url, prefix)}${getStringResource.getLocalizedString(R.string.domain_name)}"
            }
        }

        // Stored even if the country check later fails, so the repository keeps this URL after a
        // Fail.
        setBaseUrl.baseUrlRepository.baseUrl = baseUrl
        setWebCookie.setCookieWithMaxAge(365, "CookieConsent=true")
        setWebCookie.setCookieWithMaxAge(null, "UUIDsuffix=androidapp_$appVersion")

        // Neither job is awaited; both keep running on the injected dispatcher after initialize
        // returns.
        viewModelScope.launch(dispatcher) { updateTranslations() }
        viewModelScope.launch(dispatcher) { logAppLaunchInfoToAnalytics() }

        // The country check comes last, so a restricted country still gets the base URL, cookies
        // and background jobs set up.
        return checkLocation()
    }

    /**
     * Leaves the splash: the splash animation plays to its end, and its listener
     * (ShowWebviewAction) shows the web view.
     */
    fun navigateToNextScreen() {
        // Setting it while already true emits nothing, since a StateFlow skips equal values.
        loadingState.value = true
    }

    // Emulator hardware or root traces (test-keys build, su binaries) block the app
    private fun isEmulatorOrRooted(): Boolean {
        // Matching is by substring, so any hardware or manufacturer name merely containing one of
        // these counts as an emulator.
        val isEmulator = Build.HARDWARE.contains("goldfish") ||
                Build.HARDWARE.contains("qemu") ||
                Build.HARDWARE.contains("ranchu") ||
                Build.MANUFACTURER.contains("Genymotion")

        if (isEmulator) return true

        // Any exception while reading tags or probing files yields false, so the check lets
        // start-up continue.
        return try {
            val buildTags = Build.TAGS
            if (buildTags != null && buildTags.contains("test-keys")) {
                true
            } else {
                // The inner try lets a failure on this path still reach the su probe, which only
                // the outer catch covers.
                val hasSuperuserApk = try {
                    File("/system/app/Superuser.apk").exists()
                } catch (e: Exception) {
                    false
                }
                hasSuperuserApk || File("/system/xbin/su").exists()
            }
        } catch (e: Exception) {
            false
        }
    }
}
