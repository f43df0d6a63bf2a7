/*
 * Takes the amount as text and parses it as BigDecimal, so no Double rounding enters the
 * formatting.
 */
package localization

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * Formats an amount given as text in the currency and locale the player's account uses,
 * for example "500.0" with "sv-SE" and "SEK" gives "500,00 kr".
 */
class CurrencyFormatter(
    private val localeCode: String,
    private val currencyCode: String,
    private val value: String
) {
    fun format(): String {
        // Underscore codes such as "sv_SE" become "sv-SE" so that forLanguageTag reads them. An
        // unknown currency code throws in Currency.getInstance, and non-numeric text throws in
        // toBigDecimal.
        val format = NumberFormat.getCurrencyInstance(Locale.forLanguageTag(localeCode.replace('_', '-')))
        format.currency = Currency.getInstance(currencyCode)
        return format.format(value.toBigDecimal())
    }
}
