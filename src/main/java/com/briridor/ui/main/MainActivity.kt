/*
 * Hosts the app's main screen: the navigation host, the web container and two side drawers, plus
 * the biometric login and enrollment flows built on a key-store-backed AES/GCM cipher. Biometric
 * requests arrive from the view model's flow, pass to startBiometricFlow and
 * startBiometricAuthentication, and end in the view model's decrypt or encrypt call or in
 * finishBiometricFlow. Notification deep links come from the launch intent's payload or from push
 * event handlers and are emitted to the view model. Intents from onNewIntent are held until
 * onResume hands them to handlePendingDeepLink. The nav controller is read in onCreate, gets this
 * activity as its listener in onPostCreate, and is released in onDestroy.
 */
package com.briridor.ui.main

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.appsflyer.AppsFlyerLib
import com.briridor.databinding.ActivityMainBinding
import com.briridor.lyllo.R
import com.briridor.model.NotificationPayload
import com.briridor.model.RouteEvent
import com.briridor.model.isLoggedIn
import com.briridor.ui.accountmenu.AccountMenuFragment
import com.briridor.ui.dialog.config.BiometricLoginDialogConfigName
import com.briridor.ui.hamburgermenu.HamburgerMenuFragment
import com.briridor.ui.webcontainer.WebContainerFragment
import com.briridor.utils.exception.BiometricTokenExpiredException
import com.emarsys.Emarsys
import com.emarsys.mobileengage.api.event.EventHandler
import com.google.android.material.snackbar.Snackbar
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import dagger.hilt.android.AndroidEntryPoint
import app.di.ActionShowBiometricLoginDialog
import app.main.BiometricEnrollResponseHandler
import app.dialog.BiometricEnrollDialogConfig.BiometricEnrollResponse
import app.dialog.BiometricSettingsDialogConfig.BiometricSettingsResponse
import java.security.KeyStore
import javax.crypto.Cipher
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import androidx.lifecycle.asFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger
import app.main.CollectErrorStateUpdatesAction
import app.main.MakeSubscriptionsJob
import app.main.CompositeCallback
import app.di.PushTokenHandler
import com.google.firebase.messaging.FirebaseMessaging
import app.main.RegulationHeaderCallbacks
import app.navigation.NavBinder
import org.json.JSONObject
import app.navigation.result.observeActivityResult
import app.navigation.result.EnrollmentState
import app.navigation.result.TokenCrypto
import app.navigation.result.StringKey
import viewmodel.BaseViewModel

/**
 * Implements the push client's EventHandler so that notification and silent-message events reach
 * handleEvent, and implements the destination listener for screen tracking and header updates.
 */
@AndroidEntryPoint
class MainActivity : BaseActivity(), EventHandler, NavController.OnDestinationChangedListener {

    /**
     * The binding is resolved from the activity's content view on first access, so it must not be
     * read before that view exists.
     */
    val binding by viewBinding(ActivityMainBinding::bind)

    val viewModel: MainActivityViewModel by viewModels()

    /**
     * Assigned in onCreate; launching it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var biometricSettingsLauncher: ActivityResultLauncher<Intent>

    /**
     * Created lazily so the view model exists first; its navController is only set near the end of
     * onCreate.
     */
    private val navigationHelper: NavBinder by lazy {
        NavBinder(viewModel)
    }

    /**
     * Cancelled and cleared in onDestroy, so a running welcome-dialog job does not outlive the
     * activity.
     */
    internal var welcomeDialogJob: Job? = null

    /**
     * Looked up by the tag of the bound container view; the hard cast throws if that tag does not
     * resolve to a WebContainerFragment.
     */
    private val webContainerFragment: WebContainerFragment by lazy {
        supportFragmentManager.findFragmentByTag(binding.webviewFragment.tag.toString()) as WebContainerFragment
    }

    val hamburgerMenuFragment: HamburgerMenuFragment by lazy {
        supportFragmentManager.findFragmentByTag(binding.hamburgerMenuFragment.tag.toString()) as HamburgerMenuFragment
    }

    val accountMenuFragment: AccountMenuFragment by lazy {
        supportFragmentManager.findFragmentByTag(binding.accountMenuFragment.tag.toString()) as AccountMenuFragment
    }

    /**
     * The safe cast yields null when no NavHostFragment sits at that id, which is why every
     * navController use below is null-safe.
     */
    val navHostFragment: NavHostFragment? by lazy {
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment
    }

    private var navController: NavController? = null

    /**
     * Holds only the latest intent from onNewIntent; a second intent that arrives before
     * handlePendingDeepLink runs replaces the first.
     */
    private var pendingIntent: Intent? = null

    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires; the grant result itself is ignored.
     */
    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { }

    /**
     * Suspends for as long as the flow stays active, so it runs in its own coroutine launched from
     * onCreate; each emitted cipher starts one login prompt.
     */
    private suspend fun collectBiometricLoginRequests() {
        viewModel.biometricLoginRequests.collect { cipher ->
            startBiometricFlow(cipher)
        }
    }

    /**
     * Any failure, including the use case throwing or returning no token, ends in
     * onBiometricVerifyError; on success the prompt opens in Enroll mode to encrypt the token.
     */
    suspend fun startBiometricEnrollment() {
        try {
            val token = viewModel.enrollToBiometricUseCase.enrollToBiometric()
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            try {
                cipher.init(Cipher.ENCRYPT_MODE, TokenCrypto.getOrCreateBiometricKey())
            } catch (_: KeyPermanentlyInvalidatedException) {
                // The stored key no longer works after a biometric change; drop it and create a new one.
                val keyStore = KeyStore.getInstance("AndroidKeyStore")
                // The AndroidKeyStore must be loaded with a null parameter before entries can be
                // read or deleted.
                keyStore.load(null)
                // Deleting the alias makes the next getOrCreateBiometricKey call below start from an empty
                // entry. This retry happens once; if init fails again, the outer catch reports a
                // verify error.
                keyStore.deleteEntry("biometric_key")
                cipher.init(Cipher.ENCRYPT_MODE, TokenCrypto.getOrCreateBiometricKey())
            }
            // A null token is turned into a thrown Exception so that it reaches the same
            // verify-error path as every other failure.
            token?.let {
                startBiometricAuthentication(cipher, EnrollmentState.Enroll(it))
            } ?: throw Exception()
        } catch (_: Exception) {
            onBiometricVerifyError()
        }
    }

    /** Carries out the view model's navigation events while the activity is started. */
    suspend fun observeNavigation() {
        viewModel.navEvents.asFlow().collect { navigationHelper.handle(it) }
    }

    /**
     * Registers the result observer for the enroll request key before the ShowDialog event is
     * sent, so the dialog's answer is already routed to BiometricEnrollResponseHandler when it
     * arrives.
     */
    fun showBiometricEnrollDialog() {
        observeActivityResult(
            this@MainActivity,
            navController,
            "BiometricEnrollRequestKey",
        ) { response: BiometricEnrollResponse ->
            lifecycleScope.launch {
                // Runs in lifecycleScope, so the handler is cancelled if the activity is destroyed
                // first.
                BiometricEnrollResponseHandler(this@MainActivity, response).invoke()
            }
        }
        viewModel.sendEvent(
            BaseViewModel.Event.ShowDialog(ActionShowBiometricLoginDialog(BiometricLoginDialogConfigName.BIOMETRIC_ENROLL)),
        )
    }

    /**
     * Follows the same observe-then-show order as the enroll dialog, keyed on the settings request
     * key.
     */
    fun showBiometricSettingsDialog() {
        observeActivityResult(
            this@MainActivity,
            navController,
            "BiometricSettingsRequestKey",
        ) { response: BiometricSettingsResponse ->
            when (response) {
                BiometricSettingsResponse.OK -> {
                    // The settings screen depends on the API level: on 30 and above it asks for
                    // BIOMETRIC_WEAK, the same class that startBiometricFlow checks; on 28–29 it
                    // opens fingerprint enrollment; on older versions it opens general security
                    // settings. A device on API 29, for example, gets the fingerprint screen.
                    val intent =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            Intent(Settings.ACTION_BIOMETRIC_ENROLL).putExtra(
                                Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED,
                                BiometricManager.Authenticators.BIOMETRIC_WEAK,
                            )
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            Intent(Settings.ACTION_FINGERPRINT_ENROLL)
                        } else {
                            Intent(Settings.ACTION_SECURITY_SETTINGS)
                        }
                    // When the user comes back, CompositeCallback re-checks enrollment.
                    biometricSettingsLauncher.launch(intent)
                }
                // CANCEL re-reports that no biometrics are registered and finishes the flow with
                // true.
                BiometricSettingsResponse.CANCEL -> handleNoRegisteredBiometrics()
            }
        }
        viewModel.sendEvent(
            BaseViewModel.Event.ShowDialog(ActionShowBiometricLoginDialog(BiometricLoginDialogConfigName.BIOMETRIC_SETTINGS)),
        )
    }

    /**
     * Applies the snackbar colours from resources and lets the Material text view wrap to five
     * lines, so long translated messages are not cut to one line; if the text view is not found,
     * the styling is skipped.
     */
    private fun showSnackbar(message: String) {
        val snackbar = Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG)
        snackbar.view.backgroundTintList = ColorStateList.valueOf(getColor(R.color.snackbar_bg))
        snackbar.setTextColor(getColor(R.color.snackbar_text))
        val textView = snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        textView?.maxLines = 5
        textView?.isSingleLine = false
        snackbar.show()
    }

    /**
     * The kind chooses the outcome: Unenrolled makes the unlocked cipher decrypt the stored token
     * for login, and Enroll makes it encrypt kind.token and save it. The cipher must already be
     * initialised by the caller.
     */
    private fun startBiometricAuthentication(cipher: Cipher, kind: EnrollmentState) {
        val authenticationCallback =
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(
                    errorCode: Int,
                    errString: CharSequence,
                ) {
                    // The library also reports the negative button and user cancellation here, so
                    // cancelling the prompt shows the verify-error snackbar and finishes the flow
                    // with false.
                    Logger.log("Biometric Prompt result failed! $errorCode : $errString")
                    onBiometricVerifyError()
                }

                // Called for a rejected attempt while the prompt stays open, so it only logs and
                // does not end the flow.
                override fun onAuthenticationFailed() {
                    Logger.log("Biometric Prompt result failed! onAuthenticationFailed")
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    // Uses the cipher returned in the result, which shadows the parameter; this is
                    // the instance the successful authentication unlocked.
                    val cipher = result.cryptoObject?.cipher
                    if (cipher != null) {
                        lifecycleScope.launch {
                            try {
                                if (kind == EnrollmentState.Unenrolled) {
                                    viewModel.decryptBiometricToken(cipher)
                                } else if (kind is EnrollmentState.Enroll) {
                                    viewModel.encryptBiometricTokenAndSave(kind.token, cipher)
                                }
                            } catch (e: Exception) {
                                // An expired token clears the prompt flag, shows the expired
                                // dialog and consumes its result with a no-op observer, then
                                // finishes with false without the verify-error snackbar; every
                                // other exception takes the verify-error path.
                                if (e is BiometricTokenExpiredException) {
                                    viewModel.biometricPromptActive.value = false
                                    viewModel.sendEvent(
                                        BaseViewModel.Event.ShowDialog(
                                            ActionShowBiometricLoginDialog(BiometricLoginDialogConfigName.BIOMETRIC_EXPIRED),
                                        ),
                                    )
                                    observeActivityResult(
                                        this@MainActivity,
                                        navController,
                                        "BiometricExpiredRequestKey",
                                    ) { _: Any -> }
                                    viewModel.finishBiometricFlow(false)
                                } else {
                                    onBiometricVerifyError()
                                }
                            }
                        }
                    } else {
                        Logger.log("Cipher from biometric prompt is null!")
                        onBiometricVerifyError()
                    }
                }
            }

        // The main executor runs the callbacks on the main thread, where they touch views and view
        // model state.
        val executor = ContextCompat.getMainExecutor(this)
        val biometricPrompt =
            BiometricPrompt(
                this,
                executor,
                authenticationCallback,
            )
        // Only the description text depends on the kind. The negative button text is required,
        // because the prompt does not allow device credentials and build() throws without it.
        val promptInfo =
            BiometricPrompt.PromptInfo.Builder()
                .setTitle(viewModel.translate.resolveText(StringKey.MOBILEAPP_BIO_LOGIN_TITLE))
                .setDescription(
                    viewModel.translate.resolveText(
                        when (kind) {
                            is EnrollmentState.Enroll -> StringKey.MOBILEAPP_BIO_ENROLL_PROMPT
                            else -> StringKey.MOBILEAPP_BIO_LOGIN_MSG
                        },
                    ),
                )
                .setNegativeButtonText(
                    viewModel.translate.resolveText(StringKey.MOBILEAPP_BIO_LOGIN_CANCEL),
                )
                .build()
        // Wrapping the cipher in a CryptoObject ties its key use to the successful authentication.
        biometricPrompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(cipher))
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?,
    ) {
        // Only fragment and dialog destinations provide a label; any other destination type yields
        // null and is not tracked.
        val screenName =
            when (destination) {
                is FragmentNavigator.Destination -> destination.label?.toString()
                is DialogFragmentNavigator.Destination -> destination.label?.toString()
                else -> null
            }
        val fullyQualifiedScreenName =
            if (destination is FragmentNavigator.Destination) {
                destination.className
            } else {
                (destination as? DialogFragmentNavigator.Destination)?.className
            }
        if (screenName != null) {
            // Each registered tracker logs the same view, using the label as the name and the
            // destination class name when there is one.
            viewModel.screenTracker.trackers.forEach { tracker ->
                tracker.logScreenView(screenName, fullyQualifiedScreenName)
            }
        }
        // Runs on every destination change, whether or not the screen was tracked.
        updateRegulationHeaderVisibility()
    }

    /**
     * Receives both notification and silent-message events, because onCreate registers this
     * activity for both. Only the deeplink event with a payload is handled, and org.json's
     * getString throws if the key is missing.
     */
    override fun handleEvent(
        context: Context,
        eventName: String,
        payload: JSONObject?,
    ) {
        if (eventName == getString(R.string.notification_event_deeplink) && payload != null) {
            val deepLink = payload.getString(getString(R.string.notification_event_deeplink_key))
            // The result of tryEmit is ignored, so a value the flow cannot accept right away is
            // dropped.
            viewModel.deepLinkUrl.tryEmit(deepLink)
        }
    }

    /**
     * The opt-in covers typeOf and javaType, which are used to build the Moshi adapter.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when there is no nav host, and then navigation, tracking and destination checks are
        // skipped everywhere.
        navController = navHostFragment?.navController

        // Locked closed so swipes cannot open either drawer; a transparent scrim leaves the
        // content undimmed while a drawer is open.
        binding.mainDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        binding.mainDrawerLayout.setScrimColor(getColor(android.R.color.transparent))
        // A launch from a notification carries the push client's JSON as a string inside the
        // payload bundle; it is parsed with the shared Moshi instance.
        intent.extras?.let { extras ->
            val ems = extras.getBundle(NotificationPayload.PAYLOAD)?.getString(NotificationPayload.EMS)
            if (ems != null) {
                val payload: NotificationPayload? =
                    try {
                        val moshi = viewModel.jsonParser.moshi
                        val type = typeOf<NotificationPayload>()
                        val adapter: JsonAdapter<NotificationPayload> =
                            if (type.arguments.isEmpty()) {
                                moshi.adapter(type.javaType)
                            } else {
                                moshi.adapter(
                                    Types.newParameterizedType(
                                        NotificationPayload::class.java,
                                        *type.arguments.map { it.type!!.javaType }.toTypedArray(),
                                    ),
                                )
                            }
                        adapter.fromJson(ems)
                    } catch (_: Exception) {
                        // A malformed payload becomes null, and then no deep link is emitted.
                        null
                    }
                Logger.log("notificationPayload: $payload")
                // Only a default action whose name matches the deeplink constant emits its url,
                // which may itself be null.
                if (payload?.default_action?.name == NotificationPayload.DEEPLINK_STRING) {
                    viewModel.deepLinkUrl.tryEmit(payload.default_action.payload?.url)
                }
            }
        }

        Emarsys.push.setNotificationEventHandler(this)
        Emarsys.push.setSilentMessageEventHandler(this)
        // Registered during onCreate, before the activity starts; CompositeCallback receives the
        // result when the user returns from the biometric settings screen.
        biometricSettingsLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CompositeCallback(this, 0)::onActivityResult)

        binding.regulationHeaderView.listener = RegulationHeaderCallbacks(this)

        // Each collector runs in its own coroutine because each one suspends indefinitely; all of
        // them are cancelled when the lifecycle is destroyed.
        lifecycleScope.launch {
            collectBiometricLoginRequests()
        }

        // Error states from the start-up and the web show the error screen.
        lifecycleScope.launch {
            CollectErrorStateUpdatesAction(viewModel)()
        }

        // Brand config, casino net position, cool-off time and player status reach the header and
        // the player-status reactions while the activity is started.
        lifecycleScope.launch {
            MakeSubscriptionsJob(this@MainActivity)()
        }

        // POST_NOTIFICATIONS is a runtime permission only from Android 13, so older versions ask
        // for nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permissionToRequest = Manifest.permission.POST_NOTIFICATIONS

            if (ContextCompat.checkSelfPermission(this, permissionToRequest) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                Logger.log("Notification permission is already granted.")
            } else {
                permissionLauncher.launch(permissionToRequest)
            }
        }
        // The FCM token goes to the push client once Firebase has it.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(PushTokenHandler())
        // The helper can navigate only after this assignment. A LiveData observer also receives
        // the current event at once and only delivers while the activity is at least started.
        navigationHelper.navController = navController
        navigationHelper.viewModel.navEvents.observe(this) { navigationEvent ->
            navigationHelper.handle(navigationEvent)
        }
    }

    override fun onDestroy() {
        // Removes the listener added in onPostCreate, then drops the controller reference so
        // nothing reaches it after destruction.
        navController?.removeOnDestinationChangedListener(this)
        welcomeDialogJob?.cancel()
        welcomeDialogJob = null
        navController = null
        super.onDestroy()
    }

    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent?,
    ): Boolean {
        // Back is handled in priority order: close the start drawer, then the end drawer, then go
        // back in web history unless the error screen is showing, and otherwise send the task to
        // the background. On the error screen with web history, for example, back sends the app to
        // the background.
        if (event?.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    if (binding.mainDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                        hamburgerMenuFragment.closeMenu()
                        return true
                    }

                    if (binding.mainDrawerLayout.isDrawerOpen(GravityCompat.END)) {
                        accountMenuFragment.goBackToSourcePathAndCloseAccountMenu()
                        return true
                    }

                    val destinationFragment = navController?.currentDestination?.id
                    val isDestinationErrorFragment =
                        destinationFragment == R.id.errorFragment

                    if (!isDestinationErrorFragment && webContainerFragment.webView?.canGoBack() == true) {
                        webContainerFragment.webView?.goBack()
                        return true
                    }

                    // Moving the task back keeps the activity alive instead of finishing it.
                    moveTaskToBack(true)
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent is not called, so getIntent still returns the launch intent; the new one waits
        // for handlePendingDeepLink, which onResume reaches after this call.
        pendingIntent = intent
    }

    override fun onPause() {
        super.onPause()

        // Below Android 13, FLAG_SECURE is set on pause and cleared on resume, so the recents
        // thumbnail is blank while screenshots stay allowed in the foreground.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE,
            )
        }
    }

    override fun onPostCreate(state: Bundle?) {
        super.onPostCreate(state)
        // Adding the listener immediately reports the current destination, if there is one, so the
        // first screen is also tracked.
        navController?.also { controller ->
            controller.addOnDestinationChangedListener(this)
        }
    }

    override fun onResume() {
        super.onResume()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From Android 13 the recents thumbnail is turned off directly instead of toggling
            // FLAG_SECURE.
            setRecentsScreenshotEnabled(false)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        val currentDest = navController?.currentDestination?.label

        // Labels are compared with string resources; on the splash screen and the CO dialog,
        // session validation and deep links are skipped.
        if (currentDest != getString(R.string.navigation_label_splash_fragment) &&
            currentDest != getString(R.string.navigation_label_codialog_fragment)
        ) {
            // Asks the web side to validate the session on every resume outside those screens.
            viewModel.pushWebRouteEvent.postRouteEvent(
                RouteEvent(
                    RouteEvent.RouteName.SendBridgeEvent,
                    "validateSession",
                ),
            )
            lifecycleScope.launch {
                // A pending deep link is handled when the player is logged out, or when logged in
                // and canHandleDeepLink returns true.
                viewModel.getPlayerStatus().isLoggedIn()
                    .let { isUserLoggedIn ->
                        if (!isUserLoggedIn) {
                            handlePendingDeepLink()
                        } else {
                            if (viewModel.canHandleDeepLink()) {
                                handlePendingDeepLink()
                            }
                        }
                    }
            }
        }
    }

    /**
     * Does nothing without a pending intent; otherwise it closes the drawers with animation,
     * passes the intent to the push and attribution SDKs, and clears it so each intent is handled
     * once.
     */
    fun handlePendingDeepLink() {
        pendingIntent?.let { pi ->
            closeDrawers(true)

            Emarsys.trackDeepLink(this@MainActivity, pi, null)
            AppsFlyerLib.getInstance().performOnDeepLinking(pi, this@MainActivity)

            pendingIntent = null
        }
    }

    fun startBiometricFlow(cipher: Cipher) {
        val canAuthenticate =
            when (BiometricManager.from(this).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)) {
                BiometricManager.BIOMETRIC_SUCCESS -> {
                    Logger.log("App can authenticate using biometrics.")
                    true
                }

                BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> false
                else -> null
            }
        if (canAuthenticate == true) {
            // The flag is raised before the prompt opens; onBiometricVerifyError and the expired
            // path lower it.
            viewModel.biometricPromptActive.value = true
            startBiometricAuthentication(cipher, EnrollmentState.Unenrolled)
        } else {
            handleNoRegisteredBiometrics()
        }
    }

    fun updateRegulationHeaderVisibility() {
        // On the CO dialog the header keeps its current visibility.
        if (navController?.let { it.currentDestination?.id == R.id.CODialogFragment } == true) {
            return
        }

        // The destination is read after checkRegulationHeaderIsEnabled returns, so the result reflects
        // the destination at that moment.
        lifecycleScope.launch {
            // The header shows only when the view model enables it and the destination is neither
            // splash nor error.
            val regulationHeaderVisibility =
                viewModel.checkRegulationHeaderIsEnabled() &&
                    navController?.currentDestination?.id != R.id.splashFragment &&
                    navController?.currentDestination?.id != R.id.errorFragment

            binding.regulationHeaderView.visibility =
                if (regulationHeaderVisibility) View.VISIBLE else View.GONE
        }
    }

    /**
     * With animate false, the end drawer closes without going through the account menu. The start
     * drawer is always closed through hide.
     */
    fun closeDrawers(animate: Boolean) {
        if (binding.mainDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            hamburgerMenuFragment.hide()
        }

        if (binding.mainDrawerLayout.isDrawerOpen(GravityCompat.END)) {
            if (animate) {
                accountMenuFragment.goBackToSourcePathAndCloseAccountMenu()
            } else {
                binding.mainDrawerLayout.closeDrawer(GravityCompat.END)
            }
        }
    }

    /**
     * Called on the main thread from the prompt callbacks and after enrollment failures; it lowers
     * the prompt flag, shows the error and ends the flow with false.
     */
    private fun onBiometricVerifyError() {
        viewModel.biometricPromptActive.value = false
        showSnackbar(viewModel.translate.resolveText(StringKey.MOBILEAPP_BIO_VERIFY_ERROR))
        viewModel.finishBiometricFlow(false)
    }

    /**
     * Ends the flow with true after telling the user that no biometrics are registered; this path
     * leaves biometricPromptActive unchanged.
     */
    fun handleNoRegisteredBiometrics() {
        lifecycleScope.launch {
            showSnackbar(viewModel.translate.resolveText(StringKey.MOBILEAPP_BIO_NO_BIOMETRIC))
            viewModel.finishBiometricFlow(true)
        }
    }
}
