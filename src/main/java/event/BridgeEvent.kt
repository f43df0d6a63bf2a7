/*
 * Each constant pairs with the exact string sent over the bridge. Most strings equal the constant
 * name, but AuthLogout, SPORTSBOOK and LIVE_BETTING do not. Matching and sending must therefore go
 * by eventName, never by name.
 */
package event

/**
 * The names of the page's bridge messages (PostMessage.name) that BridgeMessageHandler answers,
 * and of the page's handlers that native menu items call (SendBridgeEvent).
 */
enum class BridgeEvent(val eventName: String) {
    Init("Init"),
    IntercomUpdate("IntercomUpdate"),
    IntercomTrackEvent("IntercomTrackEvent"),
    WebLoaded("WebLoaded"),
    NotifyPopup("NotifyPopup"),
    UnreadNotificationCountUpdate("UnreadNotificationCountUpdate"),
    LogoutUser("LogoutUser"),
    GoBack("GoBack"),
    CnpUpdated("CnpUpdated"),
    CoolOffNotification("CoolOffNotification"),
    AuthSuccess("AuthSuccess"),
    AuthFail("AuthFail"),
    // The view model tells a logout by this name (AuthEvent.EventType.LOGOUT).
    AuthLogout("Logout"),
    AuthSessionRefreshed("AuthSessionRefreshed"),
    AuthError("AuthError"),
    AuthMaintenance("AuthMaintenance"),
    OverlayNotification("OverlayNotification"),
    PaymentStarted("PaymentStarted"),
    PaymentUpdate("PaymentUpdate"),
    ClientStatus("ClientStatus"),
    BalanceUrlHandler("BalanceUrlHandler"),
    GoToResponsibleGaming("GoToResponsibleGaming"),
    ShowSidebar("ShowSidebar"),
    QuickDepositPlayerAmount("QuickDepositPlayerAmount"),
    LogoutPaymentAbility("LogoutPaymentAbility"),
    QuickDepositUserStatus("QuickDepositUserStatus"),
    ToLoginBalance("ToLoginBalance"),
    MeterPulledBalance("MeterPulledBalance"),
    LogoutUserSession("LogoutUserSession"),
    OpenContactOptions("OpenContactOptions"),
    OpenPrivacyHub("OpenPrivacyHub"),
    SportsbookAction("SportsbookAction"),
    RedirectToBrowser("RedirectToBrowser"),
    /**
     * SPORTSBOOK and LIVE_BETTING carry page handler names rather than message names. Their
     * strings differ from SportsbookAction's string "SportsbookAction", so the three never
     * collide.
     */
    SPORTSBOOK("invokeSportsbookAction"),
    LIVE_BETTING("invokeLiveBettingAction"),
}
