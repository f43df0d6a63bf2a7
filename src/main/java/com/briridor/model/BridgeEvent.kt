package com.briridor.model

/**
 * Bridge handlers of the page that open a product which the page itself renders; eventName is
 * the handler a SendBridgeEvent route event calls.
 */
enum class BridgeEvent(val eventName: String) {
    SPORTSBOOK("invokeSportsbookAction"),
    LIVE_BETTING("invokeLiveBettingAction")
}
