/*
 * Support settings: an optional Zendesk key, mail and AdaBot handle, plus a VIP-tag flag.
 */
package com.briridor.model

data class SupportConfigModel(
    val zendesk: Zendesk?,
    val mail: String?,
    val adaBot: AdaBot?,
    val supportVIPTagEnabled: Boolean
) {
    data class Zendesk(
        val zendeskKey: String
    )

    data class AdaBot(
        val botHandle: String
    )
}
