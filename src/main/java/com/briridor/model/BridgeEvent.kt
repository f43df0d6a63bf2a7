package com.briridor.model

/**
 * The menu imports the bridge's events under this name: one enum of wire names, event.BridgeEvent,
 * which also holds the handlers of the page's products (SPORTSBOOK, LIVE_BETTING).
 */
typealias BridgeEvent = event.BridgeEvent
