/*
 * Pairs an event name with its argument list, and maps three enum constants to event type strings.
 */
package com.briridor.model

data class AuthEvent(
    val name: String,
    val args: List<Argument>
) {
    enum class EventType(val type: String) {
        LOGOUT("Logout"),
        ACCOUNT("Account"),
        PAYMENT_RESULT_CLOSED("paymentResultClosed"),
    }
}
