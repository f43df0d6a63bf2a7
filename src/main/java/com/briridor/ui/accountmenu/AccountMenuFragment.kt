/*
 * Hosts the account menu drawer as a Compose screen and turns its button actions into route events
 * for the web layer. Player status, brand configuration, verification status and account data are
 * collected as state, filtered into menu items and grouped into sections before being handed to
 * AccountMenuContent together with this fragment as the action handler. Most actions post a
 * RouteEvent through the view model and then close the drawer after a short delay. A LazyListState
 * is kept on the fragment so the scroll position survives recomposition, and some actions scroll
 * back to the top after the drawer has closed.
 */
package com.briridor.ui.accountmenu

import app.accountmenu.AccountMenuActions
import accountmenu.AccountMenuContent
import app.accountmenu.AccountMenuItemModel
import app.accountmenu.AccountMenuItemType
import app.accountmenu.AccountMenuSectionModel
import app.accountmenu.AccountSection
import app.accountmenu.BiometricResponseHandler
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricManager
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.GravityCompat
import base.BaseFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.briridor.lyllo.R
import com.briridor.model.PlayerStatus
import com.briridor.model.RouteEvent
import com.briridor.model.getPlayer
import com.briridor.model.isLoggedIn
import com.briridor.ui.dialog.config.BiometricLoginDialogConfigName
import com.briridor.ui.main.MainActivity
import app.navigation.result.StringKey
import app.navigation.result.observeFragmentResult
import dagger.hilt.android.AndroidEntryPoint
import app.di.ActionShowBiometricLoginDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import logging.Logger
import app.navigation.NavBinder
import viewmodel.BaseViewModel

@AndroidEntryPoint
class AccountMenuFragment : BaseFragment(), AccountMenuActions {

    internal val viewModel by viewModels<AccountMenuFragmentViewModel>()
    /**
     * Created on first use; onCreateView binds it before any content is set, and
     * toggleBiometricLoginStatus later reads its navController.
     */
    private val navBinder by lazy { NavBinder(viewModel) }
    /**
     * Posts the sign-out bridge event, closes the drawer with animation after 200 ms, then waits
     * another 800 ms before scrolling the list to the top. Everything runs in the view lifecycle
     * scope, so it is cancelled if the view is destroyed part way.
     */
    override fun logout() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.webRouteEventPusher.postRouteEvent(
                RouteEvent(
                    name = RouteEvent.RouteName.SendBridgeEvent,
                    param = "invokeSignoutBtnAction"
                )
            )

            closeAccountMenu(true)
            resetScrollAfterDelay()
        }
    }
    override fun toggleBiometricLoginStatus() {
        viewLifecycleOwner.lifecycleScope.launch {
            // first() reads the current status once instead of collecting, so the toggle acts on a
            // single snapshot.
            val biometricLoginEnabled = viewModel.biometricLoginStatus.first()
            if(biometricLoginEnabled){
                val action = ActionShowBiometricLoginDialog(BiometricLoginDialogConfigName.BIOMETRIC_DISABLE)
                viewModel.sendEvent(BaseViewModel.Event.Navigate(action))

                // The result listener is registered on the entry below the dialog, where it leaves
                // its result. If there is no nav controller or no such entry, no listener is
                // registered.
                val previousDestinationId = navBinder.navController?.previousBackStackEntry?.destination?.id
                previousDestinationId?.let { destId ->
                    observeFragmentResult(
                        this@AccountMenuFragment,
                        destId,
                        "BiometricDisableRequestKey",
                        BiometricResponseHandler(this@AccountMenuFragment)
                    )
                }

            } else {
                val biometricManager = BiometricManager.from(requireContext())
                // Maps the result to a three-way value: success gives true, "none enrolled" gives
                // false, and every other result code gives null.
                val biometricsAvailable = when (biometricManager.canAuthenticate()) {
                    BiometricManager.BIOMETRIC_SUCCESS -> { Logger.log("App can authenticate using biometrics."); true }
                    BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> false
                    else -> null
                }

                // The else branch is reached only by null, meaning any result other than the two
                // handled codes; if the activity is not a MainActivity, no branch does anything.
                when (biometricsAvailable) {
                    true -> {
                        (requireActivity() as? MainActivity)?.showBiometricEnrollDialog()
                    }
                    false -> {
                        (requireActivity() as? MainActivity)?.showBiometricSettingsDialog()
                    }
                    else -> {
                        (requireActivity() as? MainActivity)?.handleNoRegisteredBiometrics()
                    }
                }
            }

        }
    }
    override fun logDepositButtonClick() {
        // Each configured tracker is called in turn; an empty tracker list logs nothing.
        viewModel.logDepositClickAnalytics.trackers.forEach { it.logDepositButtonClick() }
    }
    /**
     * For example, "/deposit" is posted as "/deposit*ACCOUNTMENU*", while a path that already
     * contains the marker is posted unchanged, so re-pushing a marked path does not stack markers.
     */
    override fun pushWebPathAndCloseAccountMenu(webPath: String, animate: Boolean) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Append the account menu marker once
            val routeWithMarker = if (!webPath.contains("*ACCOUNTMENU*")) {
                webPath + "*ACCOUNTMENU*"
            } else {
                webPath
            }

            viewModel.webRouteEventPusher.postRouteEvent(
                RouteEvent(
                    name = RouteEvent.RouteName.PushWebPath,
                    param = routeWithMarker
                )
            )
            closeAccountMenu(animate)
        }
    }
    override fun goBackToSourcePathAndCloseAccountMenu() {
        viewLifecycleOwner.lifecycleScope.launch {
            // pushWebPathAndCloseAccountMenu starts its own coroutine and returns at once, so
            // resetScrollAfterDelay below runs alongside its 200 ms close delay rather than after
            // it.
            viewModel.sourcePath?.let {
                pushWebPathAndCloseAccountMenu(it, true)
            } ?: run {
                // With no source path, the generated account-menu URL is loaded instead, and
                // the drawer closes without animation.
                val accountMenuUrl = viewModel.webUrlGenerator.generateWebUrl()
                viewModel.webRouteEventPusher.postRouteEvent(
                    RouteEvent(
                        name = RouteEvent.RouteName.LoadUrl,
                        param = accountMenuUrl
                    )
                )
                closeAccountMenu(false)
            }
            resetScrollAfterDelay()
        }
    }
    override fun completeTemporaryPlayerVerification() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.webRouteEventPusher.postRouteEvent(
                RouteEvent(
                    name = RouteEvent.RouteName.SendBridgeEvent,
                    param = "CompleteTemporaryPlayerVerification"
                )
            )
            closeAccountMenu(false)
        }
    }
    /**
     * Holds the list state across compositions; it stays null until the first composition and is
     * cleared in onDestroy.
     */
    private var scrollState: LazyListState? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                     savedInstanceState: Bundle?): View {
        navBinder.bindNavigation(this)
        return ComposeView(requireContext()).apply {
            id = R.id.accountMenuFragment
            // The composition is disposed when the view tree's lifecycle owner is destroyed,
            // matching the fragment's view lifecycle.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // Starting from Anonymous means the first frame shows no menu items until a real
                // status arrives.
                val playerStatus = viewModel.playerStatusUseCase().collectAsState(PlayerStatus.Anonymous).value
                val verificationStatus by viewModel.playerVerifications.collectAsState(initial = null)
                val brandConfig by viewModel.brandConfigUseCase.stateRepository.brandConfigFlow.collectAsState(initial = null)
                val newNotifications by viewModel.newNotificationCount.collectAsState()
                val playerAccountState by viewModel.playerAccountState.collectAsState(null)
                val playerBalance by viewModel.playerBalance.collectAsState(null)
                val playerPoints by viewModel.playerPoints.collectAsState(null)
                val isBiometricLoginEnabled by viewModel.biometricLoginStatus.collectAsState(initial = false)

                // Only an authorized player gets menu sections; any other status yields an empty
                // list.
                val menuItems = when (playerStatus) {
                    is PlayerStatus.Authorized -> {
                        val isRegularSiteType = brandConfig?.isRegularSiteType() ?: false
                        val isSwedishRegulatedFranchise = brandConfig?.isSwedishRegulatedFranchise ?: false
                        val noAccountWelcomeBonusEnabled = brandConfig?.noAccountWelcomeBonusEnabled ?: false
                        val useMyActivities = playerAccountState?.useMyActivities ?: false
                        val vStatus = verificationStatus
                        val playerAccount = playerStatus.getPlayer()
                        val isTempPlayer = playerAccount?.temporary ?: false
                        val tempVerificationEnabled = brandConfig?.enableTempAccountFlow ?: false

                        // True only for a temporary player with the flow enabled who is not fully
                        // verified. With mobileStatus true and checkinStatus true the result is
                        // false; with checkinStatus null, or with no verification status yet, it
                        // is true.
                        val shouldShowTemporaryVerification = isTempPlayer && tempVerificationEnabled &&
                                !(vStatus?.let { status ->
                                    status.mobileStatus && status.checkinStatus == true
                                } ?: false)

                        // Every AccountMenuItemType is tested against the same flags, so the enum
                        // order decides the item order; biometricLoginFeatureFlag() is called once
                        // per item on each recomposition.
                        val items = AccountMenuItemType.values().filter { item ->
                            item.visibility(
                                isRegularSiteType,
                                isSwedishRegulatedFranchise,
                                noAccountWelcomeBonusEnabled,
                                useMyActivities,
                                viewModel.biometricLoginFeatureFlag(),
                                shouldShowTemporaryVerification
                            )
                        }.map { item ->
                            AccountMenuItemModel(
                                type = item,
                                title = resolveText(item.labelKey),
                                infoText = if (item == AccountMenuItemType.BiometricLogin) resolveText(
                                    StringKey.MOBILEAPP_BIO_SWITCH_SUBTITLE
                                )
                                else null,
                                sectionType = item.sectionType,
                            )

                        }
                        // Now apply verification status
                        val updatedItems = vStatus?.let { status ->
                            items.map { item ->
                                when (item.type) {
                                    // Verified requires both mobileStatus and a checkinStatus of
                                    // exactly true; a null checkinStatus counts as not verified.
                                    AccountMenuItemType.VerifyAccount -> item.copy(title = if (status.mobileStatus && status.checkinStatus == true) viewModel.translator.resolveText(StringKey.ACCOUNT_MENU_VERIFIED) else viewModel.translator.resolveText(StringKey.ACCOUNT_MENU_NOT_VERIFIED))
                                    // The mobile-number title depends only on mobileStatus, while
                                    // verify-account above also requires checkinStatus to be
                                    // true.
                                    AccountMenuItemType.MobileNumber -> item.copy(title = if (status.mobileStatus) viewModel.translator.resolveText(StringKey.ACCOUNT_MENU_VERIFIED) else viewModel.translator.resolveText(StringKey.ACCOUNT_MENU_NOT_VERIFIED))
                                    // The email title depends only on emailStatus.
                                    AccountMenuItemType.EmailInfo -> item.copy(title = if (status.emailStatus) viewModel.translator.resolveText(StringKey.ACCOUNT_MENU_VERIFIED) else viewModel.translator.resolveText(StringKey.ACCOUNT_MENU_NOT_VERIFIED))
                                    else -> item
                                }
                            }
                        } ?: items // Use the original items if verificationStatus is null

                        // Sections keep the AccountSection enum order, and any section with no
                        // visible items is dropped, so an authorized player may still see fewer
                        // sections than the enum defines.
                        AccountSection.values().map { section ->
                            val pageTitle = viewModel.translator.resolveText(section.page)
                            val sectionItems = updatedItems.filter { it.sectionType == section }
                            AccountMenuSectionModel(section, pageTitle,sectionItems)
                        }.filter { it.items.isNotEmpty() }
                    }
                    else -> emptyList()
                }

                // The first composition remembers a new state and stores it on the fragment; later
                // compositions reuse the stored one, so the scroll position survives a rebuilt
                // ComposeView while the fragment instance lives.
                val listState = scrollState ?: rememberLazyListState()
                scrollState = listState

                AccountMenuContent(
                    playerStatus.isLoggedIn(),
                    newNotifications,
                    brandConfig?.myNotificationsEnabled ?: false,
                    brandConfig?.isShopEnabled ?: false,
                    playerStatus.getPlayer()?.lastLoginTime,
                    playerBalance,
                    playerPoints?.amount,
                    isBiometricLoginEnabled,
                    menuItems,
                    listState,
                    this@AccountMenuFragment
                )
            }
        }
    }

    /**
     * Drops the stored list state so a destroyed fragment keeps no reference to it.
     */
    override fun onDestroy() {
        scrollState = null
        super.onDestroy()
    }

    override fun resolveText(key: StringKey): String = viewModel.translator.resolveText(key)

    /**
     * The 200 ms delay runs before the drawer closes; if the activity is not a MainActivity or its
     * binding or drawer is null, nothing closes.
     */
    suspend fun closeAccountMenu(animate: Boolean) {
        delay(200)
        (requireActivity() as? MainActivity)?.binding?.mainDrawerLayout?.closeDrawer(GravityCompat.END, animate)
    }
    
    companion object {
        /**
         * Declared as an extension inside the companion so it can read the private scrollState.
         * The state is captured before the 800 ms wait, so clearing scrollState during the wait
         * does not stop the scroll; with no state yet composed, it returns at once. scrollToItem
         * jumps to the first item without animation.
         */
        private suspend fun AccountMenuFragment.resetScrollAfterDelay() {
            val currentState = scrollState ?: return
            delay(800)
            currentState.scrollToItem(0)
        }
    }
}
