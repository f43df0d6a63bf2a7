/*
 * Sealed, so a when over a log can cover Event and Device exhaustively. Moshi adapters are
 * generated for both.
 */
package com.briridor.model

import com.squareup.moshi.JsonClass

/**
 * What the analytics trackers queue: named events with their values, and the device they ran on.
 */
sealed class AnalyticsLog {
    @JsonClass(generateAdapter = true)
    data class Event(val name: String, val value: Map<String, Any?>? = null) : AnalyticsLog()

    @JsonClass(generateAdapter = true)
    data class Device(val platform: String, val version: String) : AnalyticsLog()
}
