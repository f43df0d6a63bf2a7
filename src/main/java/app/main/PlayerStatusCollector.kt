/*
 * Reacts to each emitted player status by updating the main activity: it starts brand and account
 * refreshes, updates the regulation header, and then branches on whether the player is authorized
 * or anonymous. For an authorized player with a username, the contact is sent to the Emarsys APIs
 * whose features are registered; then, only if the view model reports a changed session, it shows
 * the welcome dialog, may offer biometric enrollment and updates pixel info. For an anonymous
 * player, it cancels and dismisses the login-related dialogs, clears the Emarsys contact and
 * starts either the biometric flow or pending deep-link handling. All state it touches, such as
 * the welcome dialog job, belongs to the activity.
 */
package app.main

import androidx.core.view.GravityCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.feature.isRegistered
import app.flags.FeatureId
import app.proxy.AsyncInvocationHandler
import app.proxy.WrappingInvocationHandler
import app.navigation.result.EnrollmentStatus
import com.briridor.model.PlayerStatus
import com.briridor.model.isLoggedIn
import com.briridor.ui.dialog.BiometricLoginDialogFragment
import com.briridor.ui.feedback.FeedbackDialogFragment
import com.briridor.ui.hamburgermenu.drawerlayout.CODrawerLayout
import com.briridor.ui.main.MainActivity
import com.briridor.ui.welcomedialog.WelcomeDialogFragment
import com.emarsys.Emarsys
import com.emarsys.mobileengage.MobileEngageApi
import com.emarsys.predict.PredictRestrictedApi
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Holds no state of its own; everything is read from and written to the given activity.
 */
class PlayerStatusCollector(
    private val activity: MainActivity,
) : FlowCollector<PlayerStatus> {
    /**
     * Runs once per emitted status, in emission order; while this suspends, the next status is not
     * collected.
     */
    override suspend fun emit(value: PlayerStatus) {
        timber.log.Timber.d("Player status changed, it: $value")

        with(
            activity
        ) {
            viewModel.run {
                // Launched rather than awaited, so the brand and account updates run alongside the
                // rest of this method, and their finishing order depends on the dispatcher.
                viewModelScope.launch(dispatcher) { UpdateBrandConfigAction(viewModel)() }
            }
            viewModel.run {
                viewModelScope.launch(dispatcher) { UpdateAccountStateAction(viewModel)() }
            }
            with(binding.regulationHeaderView) {
                val loggedIn = value.isLoggedIn()
                val loggedInTimeCookie = viewModel.getLoggedInTimeCookie()

                // Both header fields are set before the visibility update below, so that call sees
                // the state for this status.
                isLoggedInState.value = loggedIn
                loggedInTime = loggedInTimeCookie
            }
            updateRegulationHeaderVisibility()

            if (value is PlayerStatus.Authorized) {
                val username = value.player.username

                if (username != null) {
                    // Pass the contact to mobile engage through the logging and async proxies
                    if (isRegistered(FeatureId.MOBILE_ENGAGE) || !isRegistered(FeatureId.MOBILE_ENGAGE) && !isRegistered(FeatureId.PREDICT)) {
                        val mobileEngageApi = Emarsys.mobileEngageApi
                        val handler = Emarsys.coreSdkHandler
                        // Proxy.newProxyInstance only implements the interfaces the class declares
                        // directly, so the cast to MobileEngageApi holds only if the SDK's
                        // implementation class declares that interface itself.
                        val loggingApi = Proxy.newProxyInstance(
                            mobileEngageApi.javaClass.classLoader,
                            mobileEngageApi.javaClass.interfaces,
                            WrappingInvocationHandler(mobileEngageApi)
                        ) as MobileEngageApi
                        (Proxy.newProxyInstance(
                            loggingApi.javaClass.classLoader,
                            loggingApi.javaClass.interfaces,
                            AsyncInvocationHandler(loggingApi, handler)
                        ) as MobileEngageApi).setContact(5231, username, null)
                    }
                    // Pass the contact to predict through the same proxies
                    if (isRegistered(FeatureId.PREDICT)) {
                        val predictApi: PredictRestrictedApi =
                            if (isRegistered(FeatureId.PREDICT)) Emarsys.predictRestrictedApi else Emarsys.loggingPredictRestrictedApi
                        val handler = Emarsys.coreSdkHandler
                        val loggingApi = Proxy.newProxyInstance(
                            predictApi.javaClass.classLoader,
                            predictApi.javaClass.interfaces,
                            WrappingInvocationHandler(predictApi)
                        ) as PredictRestrictedApi
                        (Proxy.newProxyInstance(
                            loggingApi.javaClass.classLoader,
                            loggingApi.javaClass.interfaces,
                            AsyncInvocationHandler(loggingApi, handler)
                        ) as PredictRestrictedApi).setContact(username)
                    }
                }

                // When the session is unchanged, the method stops here; the contact and header
                // updates above have already run, but the welcome dialog, biometric prompt and
                // pixel update are skipped.
                if (!viewModel.checkHasSessionChangedAndUpdateSessionId()) {
                    return
                }

                // Cancelling the previous job first means at most one welcome dialog launch
                // started here is live, and the field always points to the latest one.
                welcomeDialogJob?.cancel()
                welcomeDialogJob = lifecycleScope.launch {
                    ShowWelcomeDialogAction(activity)()
                }

                if (viewModel.isBiometricLoginFeatureEnabled()) {
                    // first() suspends until the flow yields a value, which delays this emit and
                    // the pixel update below.
                    val enrollmentStatus = viewModel.getBiometricLoginStatusUseCase.observeBiometricEnabled().first()

                    if (enrollmentStatus == EnrollmentStatus.PENDING) {
                        showBiometricEnrollDialog()
                    }
                }

                viewModel.updatePlayerPixelInfoUseCase.updatePlayerPixelInfo()
            } else {
                // Only the anonymous status is handled here; any other unauthorized status gets
                // just the shared refresh and header updates above.
                if (value == PlayerStatus.Anonymous) {
                    welcomeDialogJob?.cancel()

                    // Safe calls skip the loop when there is no nav host fragment; only welcome,
                    // biometric-login and feedback dialogs are dismissed.
                    navHostFragment?.childFragmentManager?.fragments?.forEach { fragment ->
                        if (fragment is WelcomeDialogFragment || fragment is BiometricLoginDialogFragment || fragment is FeedbackDialogFragment) {
                            fragment.dismiss()
                        }
                    }

                    // Clear the contact on mobile engage through the logging and async proxies
                    if (isRegistered(FeatureId.MOBILE_ENGAGE) || !isRegistered(FeatureId.MOBILE_ENGAGE) && !isRegistered(FeatureId.PREDICT)) {
                        val mobileEngageApi = Emarsys.mobileEngageApi
                        val handler = Emarsys.coreSdkHandler
                        val loggingApi = Proxy.newProxyInstance(
                            mobileEngageApi.javaClass.classLoader,
                            mobileEngageApi.javaClass.interfaces,
                            WrappingInvocationHandler(mobileEngageApi)
                        ) as MobileEngageApi
                        (Proxy.newProxyInstance(
                            loggingApi.javaClass.classLoader,
                            loggingApi.javaClass.interfaces,
                            AsyncInvocationHandler(loggingApi, handler)
                        ) as MobileEngageApi).clearContact(null)
                    }
                    // Clear the contact on predict through the same proxies
                    if (isRegistered(FeatureId.PREDICT)) {
                        val predictApi: PredictRestrictedApi =
                            if (isRegistered(FeatureId.PREDICT)) Emarsys.predictRestrictedApi else Emarsys.loggingPredictRestrictedApi
                        val handler = Emarsys.coreSdkHandler
                        val loggingApi = Proxy.newProxyInstance(
                            predictApi.javaClass.classLoader,
                            predictApi.javaClass.interfaces,
                            WrappingInvocationHandler(predictApi)
                        ) as PredictRestrictedApi
                        (Proxy.newProxyInstance(
                            loggingApi.javaClass.classLoader,
                            loggingApi.javaClass.interfaces,
                            AsyncInvocationHandler(loggingApi, handler)
                        ) as PredictRestrictedApi).clearContact()
                    }

                    // Looks up the drawer on the end side; if there is none, nothing is logged.
                    binding.mainDrawerLayout.findDrawerWithGravity(GravityCompat.END)?.let {
                        if (CODrawerLayout.isDrawerViewOpen(it)) {
                            accountMenuFragment.logDepositButtonClick()
                        }
                    }

                    // Launched in the activity's lifecycle scope so this emit does not wait for
                    // the cipher lookup; a cipher starts the biometric flow, and a null cipher
                    // falls back to the pending deep link.
                    lifecycleScope.launch {
                        val cipher = viewModel.getBiometricLoginCipherUseCase()
                        if (cipher != null) {
                            startBiometricFlow(cipher)
                        } else {
                            handlePendingDeepLink()
                        }
                    }
                }
            }
        }
    }
}
