/*
 * Runs the splash screen: a Compose button driven by the view model's loading state, navigation
 * binding, and a Play in-app update check that must finish before the app moves on. The update
 * manager and its state listener are created lazily, and the listener is registered only between
 * onStart and onStop. Update results come back through the listener, the state collector, the
 * activity result launcher and the fragment-result handlers. Once the update step is over,
 * updateStateDone sets isUpdateDone and, for a player who is not logged in, either navigates on or
 * hands off to the host activity's biometric login.
 */
package com.briridor.ui.splash

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.IntentSender
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.briridor.lyllo.R
import com.briridor.ui.dialog.config.CODialogConfigName
import com.briridor.ui.main.MainActivity
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import app.di.ActionShowCoDialog
import kotlinx.coroutines.launch
import app.navigation.NavBinder
import app.navigation.result.observeFragmentResult
import base.BaseFragment
import app.splash.DownloadResponseHandler
import app.splash.SplashCallbackAdapter
import app.splash.SplashClickListener
import app.splash.subscribeUpdateState
import app.splash.SplashResponseHandler
import app.splash.UpdateStateCollector
import app.splash.UpdateStateListener
import viewmodel.BaseViewModel

class SplashFragment : BaseFragment() {

    private var hasLaunched = false

    /** Set once the flexible Play update flow has been started, so it starts once. */
    var flexibleUpdateStarted = false

    val viewModel: SplashFragmentViewModel by viewModels()

    private val navBinder by lazy { NavBinder(viewModel) }

    val updateManager: AppUpdateManager
        get() = updateManagerLazy.value

    /**
     * Lazy because requireActivity throws before the fragment is attached; the first read happens
     * in onStart.
     */
    private val updateManagerLazy: kotlin.Lazy<AppUpdateManager> = kotlin.lazy {
        val context = requireActivity().applicationContext
        playUpdateManager(context)
    }

    /**
     * One cached instance, so unregisterListener in onStop removes the same object that onStart
     * registered.
     */
    private val updateStateListenerLazy: kotlin.Lazy<UpdateStateListener> = kotlin.lazy {
        UpdateStateListener(this)
    }

    /**
     * Registered as a property initializer because activity result launchers must be registered
     * before the fragment is created; SplashCallbackAdapter receives the result of the update
     * flow.
     */
    private val updateLauncher: ActivityResultLauncher<IntentSenderRequest> = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(), SplashCallbackAdapter(this)
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reset on each view creation, so a recreated view reports the update step as not done
        // until updateStateDone runs again.
        viewModel.isUpdateDone.value = false
        return ComposeView(requireContext()).apply {
            id = R.id.splashFragment
            // Ties the composition to the view's lifecycle rather than the fragment's, which
            // matches the view being rebuilt on each onCreateView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val splashButton = viewModel.loadingStateView.collectAsState()
                MaterialTheme {
                    // splashButtonContent returns a composable lambda, and it is invoked here
                    // inside the theme.
                    splashButtonContent(splashButton, this@SplashFragment)()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        updateManager.registerListener(updateStateListenerLazy.value)
    }

    override fun onStop() {
        // Unregistered before super.onStop, so update events stop before the fragment itself
        // stops.
        updateManager.unregisterListener(updateStateListenerLazy.value)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navBinder.bindNavigation(this)

        // Launched in the view lifecycle scope, so the collection is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            observeSplashFlows()
        }

        // Build flavor compared with the staging flavor
        if ("prod" == "staging") {
            viewModel.dispatch(
                BaseViewModel.Action.ShowCoDialog(
                    ActionShowCoDialog(
                        configName = CODialogConfigName.STAGING_URL
                    )
                )
            )

            observeFragmentResult(
                fragment = this@SplashFragment,
                targetFragmentId = R.id.splashFragment,
                requestKey = "StagingUrlRequestKey",
                block = DownloadResponseHandler(this@SplashFragment)
            )
        } else {
            viewLifecycleOwner.lifecycleScope.launch {
                InitializeLambda(this@SplashFragment, null)()
            }
        }
    }

    private suspend fun observeSplashFlows() {
        subscribeUpdateState()
    }

    /** Collects the update state, which the view model gives once the web's first load is done. */
    suspend fun subscribeToUpdateStateResult() {
        viewModel.state.collect(UpdateStateCollector(this))
    }

    /** The update step is over (nothing to update, the offer denied or the check failed). */
    fun updateStateDone() {
        viewLifecycleOwner.lifecycleScope.launch {
            // A logged-in player only gets the flag set, with no navigation or biometric step
            // after it.
            val hasLoggedInPlayer: Boolean = viewModel.checkPlayerLoggedInStatusUseCase.isLoggedIn()
            if (hasLoggedInPlayer) {
                viewModel.isUpdateDone.value = true
                return@launch
            }

            val createBiometricLoginCipher = viewModel.biometricLoginCipherUseCase()
            if (createBiometricLoginCipher == null) {
                // Navigation runs in viewModelScope, so destroying the view first does not cancel
                // it.
                viewModel.viewModelScope.launch {
                    viewModel.navigateToNextScreen()
                }
            } else {
                (requireActivity() as? MainActivity)?.startBiometricFlow(createBiometricLoginCipher)
            }

            // Reached on both the navigation branch and the biometric branch. A host that is not a
            // MainActivity skips the biometric call but still gets the flag.
            viewModel.isUpdateDone.value = true
        }
    }

    fun startUpdateFlow(appUpdateInfo: AppUpdateInfo, appUpdateType: Int) {
        try {
            val options = AppUpdateOptions.defaultOptions(appUpdateType)
            updateManager.startUpdateFlowForResult(appUpdateInfo, updateLauncher, options)
        } catch (exception: IntentSender.SendIntentException) {
            timber.log.Timber.e(exception)
            updateStateDone()
        }
    }

    fun showUpdateSnackbar() {
        // Without a view, as after onDestroyView, no snackbar is shown. LENGTH_INDEFINITE keeps it
        // on screen until the restart action is tapped or it is dismissed.
        view?.let { view ->
            val snackbar: Snackbar = Snackbar.make(
                view,
                getString(R.string.inappupdate_downloaded),
                Snackbar.LENGTH_INDEFINITE
            )
            snackbar.setAction(
                getString(R.string.inappupdate_restart),
                SplashClickListener(fragment = this@SplashFragment)
            )
            snackbar.show()
        }
    }

    fun showUpdateDialog(isForceUpdate: Boolean) {
        // A forced update uses the FORCE_UPDATE dialog config and any other call uses SOFT_UPDATE.
        // The answer comes back under UpdateRequestKey to SplashResponseHandler.
        val dialogConfigName = when (isForceUpdate) {
            true -> CODialogConfigName.FORCE_UPDATE
            else -> CODialogConfigName.SOFT_UPDATE
        }

        viewModel.dispatch(
            BaseViewModel.Action.ShowCoDialog(
                actionShowCoDialog = ActionShowCoDialog(
                    configName = dialogConfigName
                )
            )
        )

        observeFragmentResult(
            fragment = this@SplashFragment,
            targetFragmentId = R.id.splashFragment,
            requestKey = "UpdateRequestKey",
            block = SplashResponseHandler(fragment = this)
        )
    }
}

/**
 * Play's in-app update manager. Where the Play Store is not installed (a run with no store), its
 * own fake manager stands in, which reports no update available.
 */
private fun playUpdateManager(context: Context): AppUpdateManager = try {
    // Used only as a presence check: the returned PackageInfo is ignored, and a missing package
    // throws NameNotFoundException.
    context.packageManager.getPackageInfo("com.android.vending", 0)
    AppUpdateManagerFactory.create(context)
} catch (e: PackageManager.NameNotFoundException) {
    FakeAppUpdateManager(context)
}
