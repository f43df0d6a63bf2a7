/*
 * Builds the side-menu list shown in the main activity's start drawer and turns item taps into
 * navigation requests. onViewCreated sets up the RecyclerView, binds navigation and launches
 * buildMenu, which suspends on the brand and support config flows, reads player state, and builds
 * a list of MenuItemModel entries. Hidden entries and adjacent spacers are dropped, and the new
 * adapter is attached only if the drawer is open at that moment. Taps come back through
 * onItemClick, which posts one RouteEvent, dialog or support action per item. hide closes the
 * drawer and later detaches the list; closeMenu also removes the overlay first.
 */
package com.briridor.ui.hamburgermenu

import android.os.Bundle
import android.view.View
import androidx.core.view.GravityCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import viewmodel.BaseViewModel
import app.navigation.NavBinder
import by.kirich1409.viewbindingdelegate.viewBinding
import app.support.ChatLauncher
import com.briridor.lyllo.R
import com.briridor.databinding.FragmentHamburgermenuBinding
import event.BridgeEvent
import com.briridor.model.License
import com.briridor.model.RouteEvent
import com.briridor.model.getPlayer
import com.briridor.ui.dialog.config.CODialogConfigName
import com.briridor.ui.hamburgermenu.drawerlayout.CODrawerLayout
import com.briridor.ui.main.MainActivity
import app.di.ActionShowCoDialog
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import base.BaseFragment
import app.hamburgermenu.ItemSpacingDecoration
import app.hamburgermenu.MenuItemModel
import app.navigation.result.StringKey
import util.WebPath
import app.navigation.result.observeFragmentResult
import app.hamburgermenu.MenuResponseObserver
import app.hamburgermenu.ShowFeedbackCoroutine
import app.hamburgermenu.ShowSupportAndHideCoroutine
import app.hamburgermenu.StartSubscriptionsLambda

/**
 * The fragment is its own click listener: every adapter it creates receives `this`, so each tap
 * from the list lands in onItemClick.
 */
class HamburgerMenuFragment :
    BaseFragment(com.briridor.lyllo.R.layout.fragment_hamburgermenu), HamburgerMenuAdapter.OnItemClickListener {

    @Inject
    var chatLauncher: ChatLauncher = ChatLauncher()

    /**
     * The binding comes from the inflated fragment_hamburgermenu layout. The delayed work in hide
     * touches it only inside viewLifecycleOwner's scope, which is cancelled when the view is
     * destroyed.
     */
    internal val binding by viewBinding(FragmentHamburgermenuBinding::bind)
    /**
     * The view model is scoped to this fragment. It supplies config flows, translations, player
     * status and the route-event sink that every click path posts to.
     */
    internal val viewModel by viewModels<HamburgerMenuFragmentViewModel>()

    /**
     * The binder is created on first access, which is bindNavigation() in onViewCreated. onItemClick later
     * reads its navController.
     */
    private val navBinderLazy = lazy { NavBinder(viewModel) }

    /**
     * The adapter starts with an empty list and is not attached here. buildMenu replaces the whole
     * adapter instead of updating this one, so any code holding the old instance keeps the stale
     * list.
     */
    internal var menuAdapter: HamburgerMenuAdapter = HamburgerMenuAdapter(listOf(), this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back button goes through closeMenu, not hide, so the overlay-removal event is posted
        // as well.
        binding.backButton.setOnClickListener { closeMenu() }

        // Only the folkeriket brand swaps in the dark logo
        if ("lyllo" == "folkeriket") {
            // The drawable id is resolved by name through reflection. Any lookup failure is
            // printed and becomes -1, and a result of -1 leaves the layout's logo unchanged.
            val navbarLogoResId = try {
                val navbarLogoField = R.drawable::class.java.getDeclaredField("ic_vector_logo_dark")
                navbarLogoField.getInt(navbarLogoField)
            } catch (e: Exception) {
                e.printStackTrace()
                -1
            }
            if (navbarLogoResId != -1) {
                binding.logo.setImageResource(navbarLogoResId)
            }
        }

        // The decoration adds the menu's item spacing. It is added once per view creation, and the
        // RecyclerView is new each time, so decorations do not pile up.
        val margin = ItemSpacingDecoration(requireContext())
        val layoutManager = LinearLayoutManager(requireContext())
        val recyclerView = binding.menuItemsContainer
        recyclerView.layoutManager = layoutManager
        recyclerView.addItemDecoration(margin)
        // Up to 20 off-screen item views are kept without rebinding. That covers a menu of this
        // size.
        recyclerView.setItemViewCacheSize(20)

        // Binding happens before either coroutine starts, so navController is in place by the time
        // a click can reach onItemClick.
        navBinderLazy.value.bindNavigation(this)

        // buildMenu suspends on flow.first() calls. Running it in the view lifecycle scope means a
        // build still waiting when the view is destroyed is cancelled instead of touching a dead
        // binding.
        viewLifecycleOwner.lifecycleScope.launch {
            buildMenu()
        }
        // This runs in its own coroutine, so whatever it suspends on does not hold up buildMenu.
        // The two launches have no set order relative to each other.
        viewLifecycleOwner.lifecycleScope.launch { StartSubscriptionsLambda(this@HamburgerMenuFragment)() }
    }

    /**
     * Each call rebuilds the full list from current config and assigns a fresh adapter. No list
     * state carries over from earlier calls.
     */
    suspend fun buildMenu() {
        // first() waits for the first emission. A null brand config ends the build with nothing
        // changed, leaving whatever adapter was there before.
        val brandConfig = viewModel.getBrandConfig.stateRepository.brandConfigFlow.first() ?: return
        // A null support config makes all three support entries (mail, zendesk, ada) invisible,
        // because each checks its own field through `?.`.
        val supportConfigModel = viewModel.getSupportConfig.state.supportConfigFlow.first()
        val player = viewModel.playerStatus.getPlayer()
        // With no player, the value defaults to true, so the casino-style entries below are never
        // switched to the disabled-dialog action.
        val isCasinoAndSportsBookProduct = player?.isCasinoAndSportsBookProduct ?: true

        // This bound reference lets every title and subtitle below be written as translate(key).
        val translate = viewModel.translate::resolveText
        val hasTextKey = viewModel.hasTextKey
        val sportsbookHidden = viewModel.isSportsbookHidden

        val menuItemsList = mutableListOf<MenuItemModel>()
        val products = brandConfig.products

        // Null products gives false here, so the splash-tech entry further down is filtered out.
        val isSplashTechEnabled = products?.contains("splash-tech") ?: false

        // Product entries keep the order of brandConfig.products. Unknown names map to null and
        // are skipped, and a name listed twice yields two entries.
        products?.forEach { product ->

            val productItem = when (product) {
                "sportsbook" -> MenuItemModel(
                    product = product,
                    icon = "sportsbook",
                    title = translate(StringKey.MOBILE_MAIN_MENU_SPORTS),
                    subtitle = translate(StringKey.GET_RICH_OR_DIE_TRYIN),
                    bridgeEvent = BridgeEvent.SPORTSBOOK,
                    uiTestId = "global-menu-item-sportsbook",
                    isVisible = !sportsbookHidden.remoteConfigRepository.remoteConfig.getBoolean("sportsbook_hidden")
                )
                "casino" -> MenuItemModel(
                    product = product,
                    icon = "casino",
                    title = translate(StringKey.MOBILE_MAIN_MENU_CASINO),
                    subtitle = translate(StringKey.FILTER_BASED_ON_YOUR_PERSONAL_TASTE),
                    category = if (brandConfig.license == License.DEGA) WebPath.DEGA_CASINO else WebPath.CASINO,
                    isVisible = true,
                    uiTestId = "global-menu-item-casino"
                ).apply {
                    // The entry is disabled only when a limit flag is on and the player is not a
                    // casino-and-sportsbook product. Example: sga flag true and the player value
                    // false gives customAction PRODUCT_ACTION_SHOW_DISABLED_DIALOG and
                    // isDisabledButVisible true, so a tap opens the dialog instead of navigating.
                    // With both flags off, the model's own defaults stay.
                    if (brandConfig.sgaTemporaryMandatoryTimeLimitEnabled || brandConfig.ggaTemporaryDepositLimitEnabled) {
                        customAction = if (isCasinoAndSportsBookProduct) null else MenuItemModel.CustomActionTypes.PRODUCT_ACTION_SHOW_DISABLED_DIALOG
                        isDisabledButVisible = !isCasinoAndSportsBookProduct
                    }
                }
                "livecasino" -> MenuItemModel(
                    product = product,
                    icon = "live_casino",
                    title = translate(StringKey.MOBILE_MAIN_MENU_LIVE_CASINO),
                    subtitle = translate(StringKey.MOBILE_MAIN_MENU_LIVE_CASINO_SUBTITLE),
                    category = WebPath.LIVE_CASINO,
                    isVisible = true,
                    uiTestId = "global-menu-item-livecasino"
                ).apply {
                    // This is the same limit rule as the casino entry, applied to live casino.
                    if (brandConfig.sgaTemporaryMandatoryTimeLimitEnabled || brandConfig.ggaTemporaryDepositLimitEnabled) {
                        customAction = if (isCasinoAndSportsBookProduct) null else MenuItemModel.CustomActionTypes.PRODUCT_ACTION_SHOW_DISABLED_DIALOG
                        isDisabledButVisible = !isCasinoAndSportsBookProduct
                    }
                }
                "tvbet" -> MenuItemModel(
                    product = product,
                    icon = "tv_bet",
                    title = translate(StringKey.MOBILE_MAIN_MENU_TVBET),
                    subtitle = translate(StringKey.MOBILE_MAIN_MENU_TVBET_SUBTITLE),
                    category = WebPath.TVBET,
                    isVisible = true,
                    uiTestId = "global-menu-item-tvbet"
                )
                "live-betting" -> MenuItemModel(
                    product = product,
                    icon = "live_betting",
                    title = translate(StringKey.MOBILE_MAIN_MENU_LIVEBETTING),
                    subtitle = translate(StringKey.MOBILE_MAIN_MENU_LIVEBETTING_SUBTITLE),
                    bridgeEvent = BridgeEvent.LIVE_BETTING,
                    uiTestId = "global-menu-item-livebetting",
                    isVisible = !sportsbookHidden.remoteConfigRepository.remoteConfig.getBoolean("sportsbook_hidden")
                )
                "we-spin" -> MenuItemModel(
                    product = product,
                    icon = "wespin",
                    title = translate(StringKey.MOBILE_MAIN_MENU_WESPIN),
                    subtitle = translate(StringKey.MOBILE_MAIN_MENU_WESPIN_SUBTITLE),
                    category = WebPath.WESPIN,
                    isVisible = true,
                    uiTestId = "global-menu-item-wespin"
                )
                "odds-duel" -> MenuItemModel(
                    product = product,
                    icon = "ic_duel",
                    title = translate(StringKey.MOBILE_MAIN_MENU_ODDS_DUEL),
                    subtitle = translate(StringKey.MOBILE_MAIN_MENU_ODDS_DUEL_SUBTITLE),
                    category = WebPath.ODDS_DUEL,
                    isVisible = true,
                    uiTestId = "global-menu-item-odds-duel"
                )
                "highlight-games" -> MenuItemModel(
                    product = product,
                    icon = "retrobet",
                    title = translate(StringKey.MOBILE_MAIN_MENU_HIGHLIGHT_GAMES),
                    subtitle = translate(StringKey.MOBILE_MAIN_MENU_HIGHLIGHT_GAMES_SUBTITLE),
                    category = WebPath.HIGHLIGHT_GAMES,
                    isVisible = true,
                    uiTestId = "global-menu-item-highlightgames"
                ).apply {
                    // This is the same limit rule again, for highlight games.
                    if (brandConfig.sgaTemporaryMandatoryTimeLimitEnabled || brandConfig.ggaTemporaryDepositLimitEnabled) {
                        customAction = if (isCasinoAndSportsBookProduct) null else MenuItemModel.CustomActionTypes.PRODUCT_ACTION_SHOW_DISABLED_DIALOG
                        isDisabledButVisible = !isCasinoAndSportsBookProduct
                    }
                }
                "world-cup" -> MenuItemModel(
                    product = product,
                    icon = "world_cup",
                    title = translate(StringKey.MOBILE_MAIN_MENU_WORLD_CUP),
                    subtitle = translate(StringKey.MOBILE_MAIN_MENU_WORLD_CUP_SUBTITLE),
                    isVisible = true,
                    webPath = translate(StringKey.WORLD_CUP_PRODUCT_URL),
                    uiTestId = "global-menu-item-world-cup",
                )
                else -> null
            }
            // Items that resolve to null are not added.
            if (productItem != null) menuItemsList.add(productItem)
        }

        val blogLink = translate(StringKey.RESPONSIVE_BLOG_LINK)
        val blogTitle = translate(StringKey.RESPONSIVE_BLOG_TEXT)
        val blogSubtitle = translate(StringKey.RESPONSIVE_BLOG_TEXT_SUBTITLE)
        // Blog visibility depends on whether the raw parameter map holds a non-empty
        // RESPONSIVE_BLOG_LINK, not on the translated text. A missing map, a missing key or an
        // empty value all hide the entry.
        val showBlog = !hasTextKey.getTranslationUseCase.translationRepository.paramMap?.get("RESPONSIVE_BLOG_LINK").isNullOrEmpty()

        // The fixed entries come after all product entries. Spacer entries mark group boundaries,
        // and entries whose isVisible is false stay in this list until the filter below.
        val allItems = menuItemsList + listOf(
            MenuItemModel(isVisible = true, isSpace = true),
            MenuItemModel(
                product = "blog",
                icon = "blog",
                title = blogTitle,
                subtitle = blogSubtitle,
                externalUrl = blogLink,
                isVisible = showBlog,
                uiTestId = "global-menu-item-blog"
            ),
            MenuItemModel(isVisible = true, isSpace = true),
            MenuItemModel(
                product = "shop",
                icon = "shop",
                title =
                if (brandConfig.isShopExternal) translate(StringKey.MOBILE_MAIN_MENU_SHOP_EXTERNAL) else translate(
                    StringKey.MOBILE_MAIN_MENU_SHOP
                ),
                subtitle = translate(StringKey.YOU_DESERVE_A_BONUS),
                category = WebPath.SHOP,
                customAction = if (brandConfig.isShopExternal) MenuItemModel.CustomActionTypes.MENU_ACTION_OPEN_IN_CUSTOM_TAB else null,
                isVisible = brandConfig.isShopEnabled || brandConfig.isShopExternal,
                uiTestId = "global-menu-item-shop"
            ),
            MenuItemModel(
                product = "splash-tech",
                icon = "ic_oddsmiljonen",
                title = translate(StringKey.MARKETPLACE_SPLASHTECH_ITEM_CARD_TITLE),
                subtitle = translate(StringKey.MARKETPLACE_SPLASHTECH_ITEM_DESCRIPTION),
                isVisible = isSplashTechEnabled,
                category = WebPath.PROMOTIONS,
                uiTestId = "global-menu-item-splash-tech"
            ),
            MenuItemModel(
                product = "promotion",
                icon = "promotion",
                title = translate(StringKey.MOBILE_GLOBAL_MENU_PROMOTION_PAGE),
                subtitle = translate(StringKey.MOBILE_GLOBAL_MENU_PROMOTION_PAGE_SUB_TITLE),
                isVisible = brandConfig.isPromotionsEnabled,
                category = WebPath.PROMOTIONS,
                uiTestId = "global-menu-item-promotions"
            ),
            MenuItemModel(isVisible = true, isSpace = true),
            MenuItemModel(
                product = "mail",
                icon = "support",
                title = translate(StringKey.MOBILE_MAIN_MENU_SUPPORT),
                subtitle = translate(StringKey.ANYTIME_AT_YOUR_CONVENIENCE),
                category = WebPath.SUPPORT_MAIL,
                isVisible = supportConfigModel?.mail != null,
                uiTestId = "global-menu-item-support-mail"
            ),
            MenuItemModel(
                product = "zendesk",
                icon = "support",
                title = translate(StringKey.MOBILE_MAIN_MENU_SUPPORT),
                subtitle = translate(StringKey.ANYTIME_AT_YOUR_CONVENIENCE),
                isVisible = supportConfigModel?.zendesk != null,
                customAction = MenuItemModel.CustomActionTypes.MENU_ACTION_OPEN_KUND,
                uiTestId = "global-menu-item-kund",
            ),
            MenuItemModel(
                product = "ada",
                icon = "support",
                title = translate(StringKey.MOBILE_MAIN_MENU_SUPPORT),
                subtitle = translate(StringKey.ANYTIME_AT_YOUR_CONVENIENCE),
                isVisible = supportConfigModel?.adaBot != null,
                customAction = MenuItemModel.CustomActionTypes.MENU_ACTION_OPEN_KUND,
                uiTestId = "global-menu-item-kund",
            ),
            MenuItemModel(
                product = "feedback",
                icon = "feedback",
                title = translate(StringKey.MOBILE_MAIN_MENU_FEEDBACK_TITLE),
                subtitle = translate(StringKey.MOBILE_MAIN_MENU_FEEDBACK_SUBTITLE),
                category = WebPath.FEEDBACK,
                isVisible = hasTextKey.getTranslationUseCase.translationRepository.paramMap?.get("FEEDBACK_NAVBAR_LINK_URL")
                    .isNullOrEmpty().not(),
                uiTestId = "global-menu-item-feedback"
            ),
            MenuItemModel(isVisible = true, isSpace = true),
            MenuItemModel(
                product = "country",
                title = translate(StringKey.MOBILE_MAIN_MENU_SETTINGS),
                jsFunc = "ZHBridge.Core.callJsHandler({ name: 'toggleLocaleSelector', args: [], argsCount: 0 });",
                isVisible = !brandConfig.isGuestPlayer && !brandConfig.isSwedishRegulatedFranchise,
                uiTestId = "global-menu-item-country"
            ),
            MenuItemModel(
                product = "terms-and-conditions",
                icon = "terms",
                title = translate(StringKey.MOBILE_HELP_PAGE_SUBMENU_TERMS),
                category = WebPath.TERMS,
                isVisible = true,
                uiTestId = "global-menu-item-tnc"
            ),
            MenuItemModel(
                product = "privacy-policy",
                icon = "privacy",
                title = translate(StringKey.SIDE_MENU_PRIVACY_POLICY),
                category = WebPath.PRIVACY_POLICY,
                isVisible = true,
                uiTestId = "global-menu-item-privacy-policy"
            ),
            MenuItemModel(
                product = "responsible-gaming",
                icon = null,
                title = translate(StringKey.MOBILE_HELP_PAGE_SUBMENU_RESPONSIBLE_GAMING),
                category = WebPath.RESPONSIBLE_GAMING,
                isVisible = true,
                uiTestId = "global-menu-item-respsonsible-gaming"
            ),
            MenuItemModel(
                product = "cookie-policy",
                icon = null,
                title = translate(StringKey.MOBILE_HELP_PAGE_SUBMENU_COOKIE_POLICY),
                category = WebPath.COOKIE_POLICY,
                isVisible = brandConfig.showNewCookieBanner,
                uiTestId = "global-menu-item-cookie-policy"
            ),
            MenuItemModel(
                product = "about",
                icon = null,
                title = translate(StringKey.MOBILE_HELP_PAGE_SUBHEADER_ABOUT),
                category = WebPath.ABOUT,
                isVisible = true,
                uiTestId = "global-menu-item-about"
            )
        )

        // Filtering happens before spacer collapsing, so spacers that only become neighbours once
        // hidden entries are removed are still merged.
        val visibleItems = allItems.filter(MenuItemModel::isVisible)
        // menuItemsList is reused as the output list. allItems is a separate list built with +, so
        // clearing does not affect it.
        menuItemsList.clear()

        // Skip a spacer that directly follows another spacer
        visibleItems.forEachIndexed { index, item ->
            if (index > 0) {
                // The check looks at the previous visible item, not the previous kept one.
                // Example: [spacer, blog hidden, spacer, shop] filters to [spacer, spacer, shop]
                // and ends as [spacer, shop]. A leading or trailing spacer is kept.
                val prevItem = visibleItems[index - 1]
                if (prevItem.isSpace && item.isSpace) return@forEachIndexed
            }
            menuItemsList.add(item)
        }


        // A new adapter is built on the final list each time, replacing the field.
        menuAdapter = HamburgerMenuAdapter(menuItemsList, this)

        (requireActivity() as? MainActivity)?.let { mainActivity ->
            val drawerView = mainActivity.binding.mainDrawerLayout.findDrawerWithGravity(GravityCompat.START)
            // The adapter is attached only if the host is MainActivity and its start drawer
            // reports open at the end of the build. Otherwise the list is built but not shown
            // here.
            if (drawerView?.let(CODrawerLayout::isDrawerViewOpen) == true) {
                binding.menuItemsContainer.adapter = menuAdapter
            }
        }
    }

    /**
     * A non-null customAction takes priority over all of the item's navigation fields. For
     * example, the external shop item carries a category, but its custom action wins.
     */
    override fun onItemClick(menuItem: MenuItemModel) {
        when (menuItem.customAction) {
            MenuItemModel.CustomActionTypes.PRODUCT_ACTION_SHOW_DISABLED_DIALOG -> {
                // The dialog is requested through a view-model event, not shown directly by the
                // fragment.
                viewModel.sendEvent(BaseViewModel.Event.ShowDialog(ActionShowCoDialog(CODialogConfigName.DISABLED_PRODUCT)))
                // The target entry is read right after the dialog event is sent: the entry below the
                // dialog, where it leaves its result. Without one, no observer is registered and the
                // menu is not hidden when the dialog reports back.
                val previousDestinationId = navBinderLazy.value.navController?.previousBackStackEntry?.destination?.id
                if (previousDestinationId != null) observeFragmentResult(this, previousDestinationId, "DisabledProductRequestKey", MenuResponseObserver(this))
            }
            MenuItemModel.CustomActionTypes.MENU_ACTION_OPEN_KUND -> {
                // The support flow runs as a coroutine on the view scope and is dropped if the
                // view is destroyed first.
                viewLifecycleOwner.lifecycleScope.launch {
                    ShowSupportAndHideCoroutine(this@HamburgerMenuFragment).run()
                }
            }
            MenuItemModel.CustomActionTypes.MENU_ACTION_OPEN_IN_CUSTOM_TAB -> {
                // The URL comes from the translation key, not from the item. A blank result posts
                // nothing and leaves the menu open.
                val url = viewModel.translate.resolveText(StringKey.RESPONSIVE_SHOP_LINK)
                if (!url.isBlank()) viewModel.pushWebRouteEvent.postRouteEvent(RouteEvent(RouteEvent.RouteName.OpenInCustomTab, url))
            }
            null -> {
                // The fields are copied to locals so each null check below smart-casts to a
                // non-null value.
                val category = menuItem.category
                val bridgeEvent = menuItem.bridgeEvent
                val externalUrl = menuItem.externalUrl
                val jsFunc = menuItem.jsFunc
                val webPath = menuItem.webPath
                // Only the first non-null field acts, in the order category, bridgeEvent,
                // externalUrl, jsFunc, webPath. For example, world-cup sets only webPath and
                // reaches the last branch. An item with none of them does nothing.
                if (category != null) {
                    viewModel.pushWebRouteEvent.postRouteEvent(RouteEvent(RouteEvent.RouteName.PushWebPath, category.path))
                    hide()
                    // The about item also starts the feedback coroutine after hide has been
                    // requested.
                    if (menuItem.product == "about") {
                        viewLifecycleOwner.lifecycleScope.launch {
                            ShowFeedbackCoroutine(this@HamburgerMenuFragment).run()
                        }
                    }
                } else if (bridgeEvent != null) {
                    viewModel.pushWebRouteEvent.postRouteEvent(RouteEvent(RouteEvent.RouteName.SendBridgeEvent, bridgeEvent.eventName))
                    hide()
                } else if (externalUrl != null) {
                    // This branch does not call hide, so the menu stays open while the custom tab
                    // opens.
                    viewModel.pushWebRouteEvent.postRouteEvent(RouteEvent(RouteEvent.RouteName.OpenInCustomTab, externalUrl))
                } else if (jsFunc != null) {
                    viewModel.pushWebRouteEvent.postRouteEvent(RouteEvent(RouteEvent.RouteName.JsTask, jsFunc))
                    hide()
                } else if (webPath != null) {
                    viewModel.pushWebRouteEvent.postRouteEvent(RouteEvent(RouteEvent.RouteName.PushWebPath, webPath))
                    hide()
                }
            }
        }
    }

    /**
     * The host must be MainActivity; the hard cast throws otherwise. The drawer close is animated.
     */
    fun hide() {
        (requireActivity() as MainActivity).binding.mainDrawerLayout.closeDrawer(GravityCompat.START, true)

        viewLifecycleOwner.lifecycleScope.launch {
            // Detaching waits 200 ms, so the list is not emptied while the close animation shows
            // it. The wait is cancelled along with the view scope.
            delay(200)
            // Dropping the adapter means the list comes back only when buildMenu finds the drawer
            // open and attaches a new one.
            binding.menuItemsContainer.adapter = null
            binding.menuItemsContainer.visibility = View.INVISIBLE
        }
    }

    fun closeMenu() {
        // The overlay-removal event is posted before hiding, so it goes out even though hide's
        // detach is delayed.
        viewModel.pushWebRouteEvent.postRouteEvent(RouteEvent.removeOverlayEvent)
        hide()
    }
}
