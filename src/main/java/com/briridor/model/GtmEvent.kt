/*
 * Moshi model of an event record whose Kotlin properties map to JSON keys such as "event",
 * "eventCategory" and "virtualPageviewUrl". Every property is nullable and defaults to null, so
 * any subset can be given.
 */
package com.briridor.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GtmEvent(
    @Json(name = "event")
    val name: EventName? = null,
    @Json(name = "eventCategory")
    val category: EventCategory? = null,
    @Json(name = "eventAction")
    val action: String? = null,
    @Json(name = "eventLabel")
    val label: String? = null,
    @Json(name = "eventValue")
    val value: String? = null,
    @Json(name = "virtualPageviewUrl")
    val pageViewUrl: String? = null
) {
    enum class EventName {
        @Json(name = "trackEvent")
        TRACK_EVENT,
        @Json(name = "virtualPageView")
        VIRTUAL_PAGE_VIEW
    }

    enum class EventCategory {
        @Json(name = "Login")
        LOGIN,
        @Json(name = "Registration")
        REGISTRATION,
        @Json(name = "Deposit")
        DEPOSIT
    }

    /**
     * No property has this type, since action is a String; callers pass the enum's action text,
     * and the enum itself is never serialised.
     */
    enum class EventAction(val action: String) {
        SUCCESSFUL("Successful"),
        FIRST_SUCCESSFUL("First - Successful"),
        RECURRING_SUCCESSFUL("Recurring - Successful")
    }
}
