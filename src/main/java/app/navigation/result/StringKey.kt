/*
 * Pairs each text key used by the app with an Android string resource, so one constant yields both
 * the key string and the local resource id. Every entry passes its own constant name as key, so
 * key equals name throughout, while stringResId values can repeat across entries. Declaration
 * order sets each ordinal and the order of entries(), so inserting a constant mid-list shifts the
 * ordinals of all later ones.
 */
package app.navigation.result

import androidx.annotation.StringRes
import com.briridor.lyllo.R

enum class StringKey(
    val key: String,
    @StringRes val stringResId: Int
) {
    //Disabled product
    BUTTON_CUSTOMER_SUPPORT("BUTTON_CUSTOMER_SUPPORT", R.string.disabled_product_dialog_btn_support),
    /**
     * The disabled-product dialog is split across two groups: its two buttons are here, and its
     * title and message are the PRODUCT_DISABLED_POPUP entries under Common.
     */
    BUTTON_CANCEL("BUTTON_CANCEL", R.string.disabled_product_dialog_btn_cancel),

    //Common
    MOBILEAPP_DONE("MOBILEAPP_DONE", R.string.mobile_app_done),
    PRODUCT_DISABLED_POPUP_TITLE("PRODUCT_DISABLED_POPUP_TITLE", R.string.disabled_product_dialog_title),
    PRODUCT_DISABLED_POPUP_DESCRIPTION("PRODUCT_DISABLED_POPUP_DESCRIPTION", R.string.disabled_product_dialog_message),
    /**
     * Denied and permanently denied camera-storage permission each have their own resource; this
     * enum holds no logic for picking between them.
     */
    MOBILEAPP_PERMISSION_DENIED_CAMERA_STORAGE("MOBILEAPP_PERMISSION_DENIED_CAMERA_STORAGE", R.string.permission_denied_camera_storage),
    MOBILEAPP_PERMISSION_PERMANENTLY_DENIED_CAMERA_STORAGE("MOBILEAPP_PERMISSION_PERMANENTLY_DENIED_CAMERA_STORAGE", R.string.permission_denied_permanently_camera_storage),

    //Main Menu
    MOBILE_MAIN_MENU_SPORTS("MOBILE_MAIN_MENU_SPORTS", R.string.hamburger_menu_sportsbook_title),
    /**
     * Its resource is the sportsbook subtitle, making it the partner of MOBILE_MAIN_MENU_SPORTS.
     * FILTER_BASED_ON_YOUR_PERSONAL_TASTE, YOU_DESERVE_A_BONUS and ANYTIME_AT_YOUR_CONVENIENCE are
     * likewise subtitles whose names lack a SUBTITLE suffix, so pairing entries by suffix misses
     * all four.
     */
    GET_RICH_OR_DIE_TRYIN("GET_RICH_OR_DIE_TRYIN", R.string.hamburger_menu_sportsbook_subtitle),
    MOBILE_MAIN_MENU_LIVEBETTING("MOBILE_MAIN_MENU_LIVEBETTING", R.string.hamburger_menu_live_betting_title),
    MOBILE_MAIN_MENU_LIVEBETTING_SUBTITLE("MOBILE_MAIN_MENU_LIVEBETTING_SUBTITLE", R.string.hamburger_menu_live_betting_subtitle),

    MOBILE_MAIN_MENU_CASINO("MOBILE_MAIN_MENU_CASINO", R.string.hamburger_menu_casino_title),
    FILTER_BASED_ON_YOUR_PERSONAL_TASTE("FILTER_BASED_ON_YOUR_PERSONAL_TASTE", R.string.hamburger_menu_casino_subtitle),
    /**
     * From here through TVBET each item is a title constant followed by its _SUBTITLE constant,
     * mapped to the matching hamburger_menu title and subtitle resources.
     */
    MOBILE_MAIN_MENU_LIVE_CASINO("MOBILE_MAIN_MENU_LIVE_CASINO", R.string.hamburger_menu_live_casino_title),
    MOBILE_MAIN_MENU_LIVE_CASINO_SUBTITLE("MOBILE_MAIN_MENU_LIVE_CASINO_SUBTITLE", R.string.hamburger_menu_live_casino_subtitle),
    MOBILE_MAIN_MENU_HIGHLIGHT_GAMES("MOBILE_MAIN_MENU_HIGHLIGHT_GAMES", R.string.hamburger_menu_highlight_games_title),
    MOBILE_MAIN_MENU_HIGHLIGHT_GAMES_SUBTITLE("MOBILE_MAIN_MENU_HIGHLIGHT_GAMES_SUBTITLE", R.string.hamburger_menu_highlight_games_subtitle),
    MOBILE_MAIN_MENU_WESPIN("MOBILE_MAIN_MENU_WESPIN", R.string.hamburger_menu_wespin_title),
    MOBILE_MAIN_MENU_WESPIN_SUBTITLE("MOBILE_MAIN_MENU_WESPIN_SUBTITLE", R.string.hamburger_menu_wespin_subtitle),
    MOBILE_MAIN_MENU_ODDS_DUEL("MOBILE_MAIN_MENU_ODDS_DUEL", R.string.hamburger_menu_odds_duel_title),
    MOBILE_MAIN_MENU_ODDS_DUEL_SUBTITLE("MOBILE_MAIN_MENU_ODDS_DUEL_SUBTITLE", R.string.hamburger_menu_odds_duel_subtitle),
    MOBILE_MAIN_MENU_TVBET("MOBILE_MAIN_MENU_TVBET", R.string.hamburger_menu_tvbet_title),
    MOBILE_MAIN_MENU_TVBET_SUBTITLE("MOBILE_MAIN_MENU_TVBET_SUBTITLE", R.string.hamburger_menu_tvbet_subtitle),

    RESPONSIVE_BLOG_TEXT("RESPONSIVE_BLOG_TEXT", R.string.hamburger_menu_blog_title),
    RESPONSIVE_BLOG_TEXT_SUBTITLE("RESPONSIVE_BLOG_TEXT_SUBTITLE", R.string.hamburger_menu_blog_subtitle),
    /**
     * Uses the same resource id as RESPONSIVE_BLOG_TEXT, so both keys resolve to the same text and
     * a lookup by stringResId cannot tell them apart.
     */
    RESPONSIVE_BLOG_LINK("RESPONSIVE_BLOG_LINK", R.string.hamburger_menu_blog_title),

    MOBILE_MAIN_MENU_SHOP("MOBILE_MAIN_MENU_SHOP", R.string.hamburger_menu_shop_title),
    /**
     * The external shop entry takes its title from this constant and its url resource from
     * RESPONSIVE_SHOP_LINK; YOU_DESERVE_A_BONUS between them maps to the shop subtitle.
     */
    MOBILE_MAIN_MENU_SHOP_EXTERNAL("MOBILE_MAIN_MENU_SHOP_EXTERNAL", R.string.hamburger_menu_shop_external_title),
    YOU_DESERVE_A_BONUS("YOU_DESERVE_A_BONUS", R.string.hamburger_menu_shop_subtitle),
    RESPONSIVE_SHOP_LINK("RESPONSIVE_SHOP_LINK", R.string.hamburger_menu_shop_external_url),

    /**
     * Uses a GLOBAL_MENU prefix and a _SUB_TITLE suffix, so searches for MAIN_MENU or _SUBTITLE do
     * not find this pair.
     */
    MOBILE_GLOBAL_MENU_PROMOTION_PAGE("MOBILE_GLOBAL_MENU_PROMOTION_PAGE", R.string.hamburger_menu_promotions_title),
    MOBILE_GLOBAL_MENU_PROMOTION_PAGE_SUB_TITLE("MOBILE_GLOBAL_MENU_PROMOTION_PAGE_SUB_TITLE", R.string.hamburger_menu_promotions_subtitle),

    MOBILE_MAIN_MENU_SUPPORT("MOBILE_MAIN_MENU_SUPPORT", R.string.hamburger_menu_support_title),
    ANYTIME_AT_YOUR_CONVENIENCE("ANYTIME_AT_YOUR_CONVENIENCE", R.string.hamburger_menu_support_subtitle),

    MOBILE_MAIN_MENU_FEEDBACK_TITLE("MOBILE_MAIN_MENU_FEEDBACK_TITLE", R.string.hamburger_menu_feedback_title),
    MOBILE_MAIN_MENU_FEEDBACK_SUBTITLE("MOBILE_MAIN_MENU_FEEDBACK_SUBTITLE", R.string.hamburger_menu_feedback_subtitle),
    /**
     * Shares its resource id with MOBILE_MAIN_MENU_FEEDBACK_TITLE, so the two constants resolve to
     * identical text.
     */
    FEEDBACK_NAVBAR_LINK_URL("FEEDBACK_NAVBAR_LINK_URL", R.string.hamburger_menu_feedback_title),

    /**
     * From here to the end of the group, entries are title-only, with no subtitle constants.
     */
    MOBILE_MAIN_MENU_SETTINGS("MOBILE_MAIN_MENU_SETTINGS", R.string.hamburger_menu_country_title),
    MOBILE_HELP_PAGE_SUBMENU_TERMS("MOBILE_HELP_PAGE_SUBMENU_TERMS", R.string.hamburger_menu_tc_title),
    SIDE_MENU_PRIVACY_POLICY("SIDE_MENU_PRIVACY_POLICY", R.string.hamburger_menu_privacy_policy_title),
    MOBILE_HELP_PAGE_SUBMENU_RESPONSIBLE_GAMING("MOBILE_HELP_PAGE_SUBMENU_RESPONSIBLE_GAMING", R.string.hamburger_menu_responsible_gaming_title),
    MOBILE_HELP_PAGE_SUBMENU_COOKIE_POLICY("MOBILE_HELP_PAGE_SUBMENU_COOKIE_POLICY", R.string.hamburger_menu_cookie_policy_title),
    MOBILE_HELP_PAGE_SUBHEADER_ABOUT("MOBILE_HELP_PAGE_SUBHEADER_ABOUT", R.string.hamburger_menu_about_title),

    MOBILE_MAIN_MENU_WORLD_CUP("MOBILE_MAIN_MENU_WORLD_CUP", R.string.hamburger_menu_world_cup_2022_title),
    MOBILE_MAIN_MENU_WORLD_CUP_SUBTITLE("MOBILE_MAIN_MENU_WORLD_CUP_SUBTITLE", R.string.hamburger_menu_world_cup_2022_subtitle),
    /**
     * The world cup item has title, subtitle and url resources, the same three-part shape as the
     * external shop entry.
     */
    WORLD_CUP_PRODUCT_URL("WORLD_CUP_PRODUCT_URL", R.string.hamburger_menu_world_cup_2022_url),

    //Headers
    MOBILEAPP_PROFILE("MOBILEAPP_PROFILE", R.string.account_menu_title),
    /**
     * BALANCE and POINTS have short unprefixed keys and map to label resources of the account
     * menu.
     */
    BALANCE("BALANCE", R.string.account_menu_balance_label),
    POINTS("POINTS", R.string.account_menu_points_label),

    /**
     * Header-bar keys map to account-menu button resources, so deposit, withdraw and logout texts
     * come from the account_menu resource set.
     */
    MOBILE_HEADER_BAR_DEPOSIT("MOBILE_HEADER_BAR_DEPOSIT", R.string.account_menu_deposit_button_text),
    MOBILE_HEADER_BAR_WITHDRAW("MOBILE_HEADER_BAR_WITHDRAW", R.string.account_menu_withdraw_button_text),
    MOBILE_HEADER_BAR_LOGOUT("MOBILE_HEADER_BAR_LOGOUT", R.string.account_menu_logout_button_text),

    //Account Menu
    MOBILEAPP_HEADER_PREFERENCES("MOBILEAPP_HEADER_PREFERENCES", R.string.account_menu_preferences_section_text),
    MOBILEAPP_HEADER_ABOUT("MOBILEAPP_HEADER_ABOUT", R.string.account_menu_about_section_text),
    MOBILE_MY_ACTIVE_BONUSES("MOBILE_MY_ACTIVE_BONUSES", R.string.account_menu_my_activities_item_text),
    CANCEL_PENDING_WITHDRAWALS("CANCEL_PENDING_WITHDRAWALS", R.string.account_menu_pending_withdrawals_item_text),
    MOBILE_TRANSACTION_HISTORY("MOBILE_TRANSACTION_HISTORY", R.string.account_menu_transaction_history_item_text),
    MY_NOTIFICATIONS_TITLE("MY_NOTIFICATIONS_TITLE", R.string.account_menu_notifications_item_text),
    MOBILE_PROFILE_MOBILE_NUMBER("MOBILE_PROFILE_MOBILE_NUMBER", R.string.account_menu_mobile_number_item_text),
    MOBILE_PROFILE_EMAIL_ADDRESS("MOBILE_PROFILE_EMAIL_ADDRESS", R.string.account_menu_email_item_text),
    MOBILE_UPLOAD_DOCUMENTS("MOBILE_UPLOAD_DOCUMENTS", R.string.account_menu_upload_documents_item_text),
    MOBILE_ACCOUNT_MY_LIMITS("MOBILE_ACCOUNT_MY_LIMITS", R.string.account_menu_my_limits_item_text),
    MOBILE_ACCOUNT_SETTINGS("MOBILE_ACCOUNT_SETTINGS", R.string.account_menu_account_settings_item_text),
    MOBILE_VOUCHER_CODE_LINK_TITLE("MOBILE_VOUCHER_CODE_LINK_TITLE", R.string.account_menu_bonus_code_item_text),
    /**
     * Verified and not verified are two separate resources; the enum carries no verification state
     * itself.
     */
    ACCOUNT_MENU_VERIFIED("ACCOUNT_MENU_VERIFIED", R.string.account_menu_verified_text),
    ACCOUNT_MENU_NOT_VERIFIED("ACCOUNT_MENU_NOT_VERIFIED", R.string.account_menu_not_verified_text),
    MOBILE_LAST_LOGIN_TEXT("MOBILE_LAST_LOGIN_TEXT", R.string.account_menu_last_login_text),

    /**
     * These two keys match their resource names apart from letter case.
     */
    MARKETPLACE_SPLASHTECH_ITEM_CARD_TITLE("MARKETPLACE_SPLASHTECH_ITEM_CARD_TITLE", R.string.marketplace_splashtech_item_card_title),
    MARKETPLACE_SPLASHTECH_ITEM_DESCRIPTION("MARKETPLACE_SPLASHTECH_ITEM_DESCRIPTION", R.string.marketplace_splashtech_item_description),

    //Account
    COMPLETE_VERIFICATIONS_TITLE("COMPLETE_VERIFICATIONS_TITLE", R.string.account_menu_verify),

    //Feedback
    MOBILEAPP_FEEDBACK_TITLE("MOBILEAPP_FEEDBACK_TITLE", R.string.feedback_title),
    MOBILEAPP_FEEDBACK_DESC("MOBILEAPP_FEEDBACK_DESC", R.string.feedback_description),
    MOBILEAPP_FEEDBACK_HINT("MOBILEAPP_FEEDBACK_HINT", R.string.feedback_hint),
    MOBILEAPP_FEEDBACK_SEND("MOBILEAPP_FEEDBACK_SEND", R.string.feedback_send),

    //Biometric
    MOBILEAPP_BIO_VERIFY_ERROR("MOBILEAPP_BIO_VERIFY_ERROR", R.string.biometric_verify_error),
    /**
     * Biometric keys are grouped by dialog: each dialog's title, message and button keys share a
     * prefix such as MOBILEAPP_BIO_ENROLL_ or MOBILEAPP_BIO_SETTINGS_, so showing one dialog takes
     * every key of its group.
     */
    MOBILEAPP_BIO_NO_BIOMETRIC("MOBILEAPP_BIO_NO_BIOMETRIC", R.string.biometric_no_biometrics),
    MOBILEAPP_BIO_ENROLL_TITLE("MOBILEAPP_BIO_ENROLL_TITLE", R.string.biometric_enroll_dialog_title),
    MOBILEAPP_BIO_ENROLL_MSG("MOBILEAPP_BIO_ENROLL_MSG", R.string.biometric_enroll_dialog_message),
    MOBILEAPP_BIO_ENROLL_ENABLE("MOBILEAPP_BIO_ENROLL_ENABLE", R.string.biometric_enroll_dialog_btn_enable),
    MOBILEAPP_BIO_ENROLL_LATER("MOBILEAPP_BIO_ENROLL_LATER", R.string.biometric_enroll_dialog_btn_later),
    MOBILEAPP_BIO_ENROLL_DENY("MOBILEAPP_BIO_ENROLL_DENY", R.string.biometric_enroll_dialog_btn_deny),
    MOBILEAPP_BIO_SETTINGS_TITLE("MOBILEAPP_BIO_SETTINGS_TITLE", R.string.biometric_settings_dialog_title),
    MOBILEAPP_BIO_SETTINGS_MSG("MOBILEAPP_BIO_SETTINGS_MSG", R.string.biometric_settings_dialog_message),
    MOBILEAPP_BIO_SETTINGS_OK("MOBILEAPP_BIO_SETTINGS_OK", R.string.biometric_settings_dialog_btn_ok),
    MOBILEAPP_BIO_SETTINGS_CANCEL("MOBILEAPP_BIO_SETTINGS_CANCEL", R.string.biometric_settings_dialog_btn_cancel),
    /**
     * Despite its ENROLL prefix, this key maps to a biometric prompt subtitle resource, not to the
     * enroll dialog resources above it.
     */
    MOBILEAPP_BIO_ENROLL_PROMPT("MOBILEAPP_BIO_ENROLL_PROMPT", R.string.biometric_prompt_enroll_subtitle),
    MOBILEAPP_BIO_DISABLE_TITLE("MOBILEAPP_BIO_DISABLE_TITLE", R.string.biometric_disable_dialog_title),
    MOBILEAPP_BIO_DISABLE_MSG("MOBILEAPP_BIO_DISABLE_MSG", R.string.biometric_disable_dialog_message),
    MOBILEAPP_BIO_DISABLE_DISABLE("MOBILEAPP_BIO_DISABLE_DISABLE", R.string.biometric_disable_dialog_btn_disable),
    MOBILEAPP_BIO_DISABLE_CANCEL("MOBILEAPP_BIO_DISABLE_CANCEL", R.string.biometric_disable_dialog_btn_cancel),
    /**
     * Title, subtitle and cancel text of the login prompt; the title resource has no login
     * qualifier in its name.
     */
    MOBILEAPP_BIO_LOGIN_TITLE("MOBILEAPP_BIO_LOGIN_TITLE", R.string.biometric_prompt_title),
    MOBILEAPP_BIO_LOGIN_MSG("MOBILEAPP_BIO_LOGIN_MSG", R.string.biometric_prompt_login_subtitle),
    MOBILEAPP_BIO_LOGIN_CANCEL("MOBILEAPP_BIO_LOGIN_CANCEL", R.string.biometric_prompt_login_cancel),
    MOBILEAPP_BIO_EXPIRED_TITLE("MOBILEAPP_BIO_EXPIRED_TITLE", R.string.biometric_expired_dialog_title),
    MOBILEAPP_BIO_EXPIRED_MSG("MOBILEAPP_BIO_EXPIRED_MSG", R.string.biometric_expired_dialog_message),
    MOBILEAPP_BIO_EXPIRED_OK("MOBILEAPP_BIO_EXPIRED_OK", R.string.biometric_expired_dialog_btn_ok),
    /**
     * The switch title and subtitle come from account-menu resources, not biometric ones.
     */
    MOBILEAPP_BIO_SWITCH_TITLE("MOBILEAPP_BIO_SWITCH_TITLE", R.string.account_menu_biometric_login_item_text),
    MOBILEAPP_BIO_SWITCH_SUBTITLE("MOBILEAPP_BIO_SWITCH_SUBTITLE", R.string.account_menu_biometric_login_item_subtitle_text),

    //regulation
    REGULATION_HEADER_CASINO_NET_POSITION("REGULATION_HEADER_CASINO_NET_POSITION", R.string.reg_header_net_position),
    /**
     * Net position and panic button texts both come from reg_header resources.
     */
    PANIC_BUTTON_TEXT("PANIC_BUTTON_TEXT", R.string.reg_header_panic_button_text),

    //responsible
    MOBILE_RESPONSIBLE_GAMING_DEPOSIT_LIMITS("MOBILE_RESPONSIBLE_GAMING_DEPOSIT_LIMITS", R.string.mobile_responsible_gaming_deposit_limits),
    /**
     * Daily, weekly and monthly limits each map to a resource of the same name in lower case.
     */
    MOBILE_RESPONSIBLE_DAILY_LIMIT("MOBILE_RESPONSIBLE_DAILY_LIMIT", R.string.mobile_responsible_daily_limit),
    MOBILE_RESPONSIBLE_WEEKLY_LIMIT("MOBILE_RESPONSIBLE_WEEKLY_LIMIT", R.string.mobile_responsible_weekly_limit),
    MOBILE_RESPONSIBLE_MONTHLY_LIMIT("MOBILE_RESPONSIBLE_MONTHLY_LIMIT", R.string.mobile_responsible_monthly_limit),
    /**
     * The key and its resource share one name apart from letter case.
     */
    SPELRESULTAT_LOST_ONE_YEAR("SPELRESULTAT_LOST_ONE_YEAR", R.string.spelresultat_lost_one_year),

    /**
     * Error page title and retry text are the last group.
     */
    SYSTEM_ERROR_HEADER("SYSTEM_ERROR_HEADER", R.string.error_page_title),
    /**
     * The final entry ends without a comma or semicolon, which is valid only while the enum has no
     * body; adding a member function requires a semicolon after this entry.
     */
    MOBILEAPP_TRY_AGAIN("MOBILEAPP_TRY_AGAIN", R.string.error_page_try_again)
}
