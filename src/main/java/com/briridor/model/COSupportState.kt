/*
 * Moshi-mapped support settings with nested records for zendesk and ada options; every field at
 * each level is nullable and defaults to null.
 */
package com.briridor.model

import com.squareup.moshi.Json

data class COSupportState(
    @Json(name = "zendesk")
    val zendesk: ZendeskInfo? = null,
    @Json(name = "mail")
    val mail: String? = null,
    @Json(name = "subject")
    val subject: String? = null,
    @Json(name = "ada")
    val ada: AdaInfo? = null,
    @Json(name = "supportVIPTagEnabled")
    val supportVIPTagEnabled: Boolean? = null
) {
    /**
     * Both keys default to null, so ZendeskInfo() builds an empty instance.
     */
    data class ZendeskInfo(
        @Json(name = "zendeskKey")
        val zendeskKey: String? = null,
        @Json(name = "staticImport")
        val staticImport: Boolean? = null
    )

    data class AdaInfo(
        @Json(name = "botHandle")
        val botHandle: String? = null
    )
}
