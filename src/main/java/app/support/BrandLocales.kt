/*
 * Holds static lookup tables for customer support: per-brand Zendesk departments and display
 * language tags. Both tables are keyed by a locale code in "xx_YY" form. normalizeLocale turns raw
 * locale strings into that same form, so its output can be used directly as a key.
 */
package app.support

import java.util.Locale

/**
 * Brand keys are lowercase names, and each brand lists only some locales; es_CL under comeon
 * reuses the English department. A brand and locale pair that is not listed has no entry.
 */
object BrandLocales {

    // Zendesk departments per brand, keyed by locale.
    val brandDepartments = mapOf(
        "comeon" to mapOf(
            "en_XX" to ZendeskDepartmentModel("ComeOn! EN", arrayListOf("comeonen")),
            "es_CL" to ZendeskDepartmentModel("ComeOn! EN", arrayListOf("comeonen")),
            "no_NO" to ZendeskDepartmentModel("ComeOn! NOR", arrayListOf("comeonnor")),
            "en_CA" to ZendeskDepartmentModel("ComeOn! CA", arrayListOf("comeonca")),
            "en_IN" to ZendeskDepartmentModel("ComeOn! IN", arrayListOf("comeonin")),
            "da_DK" to ZendeskDepartmentModel("ComeOn! DK", arrayListOf("comeondk")),
            "de_DE" to ZendeskDepartmentModel("ComeOn! DE", arrayListOf("comeonde")),
            "fi_FI" to ZendeskDepartmentModel("ComeOn! FI", arrayListOf("comeonfi")),
            "sv_SE" to ZendeskDepartmentModel("ComeOn! SE", arrayListOf("comeonse"))
        ),
        "mobilebet" to mapOf(
            "no_NO" to ZendeskDepartmentModel("Mobilebet NOR", arrayListOf("mobilebetnor")),
            "en_XX" to ZendeskDepartmentModel("Mobilebet EN", arrayListOf("mobilebeten")),
            "en_NZ" to ZendeskDepartmentModel("Mobilebet NZ", arrayListOf("mobilebetnz")),
            "de_DE" to ZendeskDepartmentModel("Mobilebet DE", arrayListOf("mobilebetde")),
            "fi_FI" to ZendeskDepartmentModel("Mobilebet FI", arrayListOf("mobilebetfi"))
        ),
        "suomikasino" to mapOf(
            "fi_FI" to ZendeskDepartmentModel("Suomikasino FI", arrayListOf("suomikasinofi"))
        ),
        "nopeampi" to mapOf(
            "fi_FI" to ZendeskDepartmentModel("Nopeampi FI", arrayListOf("nopeampifi"))
        ),
        "blitzino" to mapOf(
            "de_DE" to ZendeskDepartmentModel("Blitzino DE", arrayListOf("blitzino"))
        ),
        "galaksino" to mapOf(
            "fi_FI" to ZendeskDepartmentModel("Galaksino FI", arrayListOf("galaksino"))
        ),
        "getlucky" to mapOf(
            "en_XX" to ZendeskDepartmentModel("Getlucky EN", arrayListOf("getluckyen")),
            "no_NO" to ZendeskDepartmentModel("Getlucky NOR", arrayListOf("getluckynor"))
        ),
        "mobilautomaten" to mapOf(
            "sv_SE" to ZendeskDepartmentModel("Mobilautomaten SE", arrayListOf("mobilautomatense")),
            "no_NO" to ZendeskDepartmentModel("Mobilautomaten NOR", arrayListOf("mobilautomatennor")),
            "de_DE" to ZendeskDepartmentModel("Mobilautomaten DE", arrayListOf("mobilautomatende"))
        ),
        "casinostugan" to mapOf(
            "sv_SE" to ZendeskDepartmentModel("Casinostugan SE", arrayListOf("casinostuganse"))
        ),
        "snabbare" to mapOf(
            "sv_SE" to ZendeskDepartmentModel("Snabbare SE", arrayListOf("snabbarese"))
        ),
        "hajper" to mapOf(
            "sv_SE" to ZendeskDepartmentModel("Hajper SE", arrayListOf("hajperse"))
        ),
        "pzbuk" to mapOf(
            "pl_PL" to ZendeskDepartmentModel("PZBuk", arrayListOf("pzbuk"))
        ),
        "folkeriket" to mapOf(
            "no_NO" to ZendeskDepartmentModel("Folkeriket NOR", arrayListOf("folkeriketnor"))
        ),
        "folkeautomaten" to mapOf(
            "no_NO" to ZendeskDepartmentModel("Folkeautomaten NOR", arrayListOf("folkeautomatennor"))
        ),
        "lyllo" to mapOf(
            "sv_SE" to ZendeskDepartmentModel("Lyllo SE", arrayListOf("lyllose"))
        ),
        "sunmaker" to mapOf(
            "de_DE" to ZendeskDepartmentModel("Sunmaker DE", arrayListOf("sunmakerde"))
        )
    )

    /**
     * Maps each normalized locale to a lowercase language tag, and several codes share a tag, such
     * as sv_SE and sv_GU both giving "sv". It includes en_EU, sv_GU and fi_GU, which no brand
     * lists, while en_CA, listed for comeon, has no tag here.
     */
    val localeTags = mapOf(
        "en_XX" to "en-us",
        "en_EU" to "en-us",
        "en_IN" to "en-in",
        "da_DK" to "da",
        "de_DE" to "de",
        "es_CL" to "es",
        "fi_FI" to "fi",
        "no_NO" to "no",
        "pl_PL" to "pl",
        "sv_GU" to "sv",
        "sv_SE" to "sv",
        "en_NZ" to "en-nz",
        "fi_GU" to "fi"
    )

    // Turns a five-character code into "xx_YY"; anything else falls back to "sv_SE".
    fun normalizeLocale(locale: String?): String {
        // Null, empty and any string whose length is not exactly five skip to the default, for
        // example "en" or "en_US_POSIX".
        if (locale != null) {
            if (locale.length == 5) {
                // The third character is dropped whatever it is, so "EN-gb", "en_GB" and "enxgb"
                // all give "en_GB"; Locale.ROOT keeps case mapping independent of the device
                // language.
                return locale.substring(0, 2).lowercase(Locale.ROOT) + "_" + locale.substring(3, 5).uppercase(Locale.ROOT)
            }
        }
        // The fallback is returned for malformed input only; a well-formed code absent from both
        // maps, like "fr_FR", is still returned as is.
        return "sv_SE"
    }
}
