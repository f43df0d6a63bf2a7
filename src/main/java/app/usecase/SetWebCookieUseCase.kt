/*
 * Writes a cookie for the base URL's domain, optionally with a lifetime given in days and sent as
 * Max-Age seconds.
 */
package app.usecase

import android.webkit.CookieManager
import kotlin.time.Duration.Companion.days

class SetWebCookieUseCase constructor(
    val cookieManager: CookieManager,
    val getBaseUrl: GetBaseUrlUseCase
) {
    fun setCookieWithMaxAge(maxAge: Int?, cookie: String) {
        val domain = (getBaseUrl.baseUrlRepository.baseUrl ?: return)
            .replace("mobile.", "")
            .replace("www.", "")
            .replace("https://", ".")

        // maxAge is in days, so 2 gives Max-Age=172800 seconds. Null adds no attribute.
        val finalCookie = if (maxAge != null)
            "$cookie; Max-Age=${maxAge.days.inWholeSeconds}"
        else
            cookie

        cookieManager.setCookie(domain, finalCookie)
    }
}
