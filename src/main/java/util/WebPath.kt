/*
 * Each path starts with a slash so it can follow a locale prefix: "/sv" and CASINO give
 * "/sv/casino". Constant names need not match their paths; DEGA_CASINO is "/slots".
 */
package util

/**
 * Web paths the hamburger menu pushes to the site, relative to the locale root.
 */
enum class WebPath(val path: String) {
    DEGA_CASINO("/slots"),
    CASINO("/casino"),
    LIVE_CASINO("/live-casino"),
    TVBET("/tvbet"),
    WESPIN("/wespin"),
    ODDS_DUEL("/odds-duel"),
    HIGHLIGHT_GAMES("/highlight-games"),
    SHOP("/shop"),
    PROMOTIONS("/promotions"),
    SUPPORT_MAIL("/support"),
    FEEDBACK("/feedback"),
    TERMS("/terms-and-conditions"),
    PRIVACY_POLICY("/privacy-policy"),
    RESPONSIBLE_GAMING("/responsible-gaming"),
    COOKIE_POLICY("/cookie-policy"),
    ABOUT("/about")
}
