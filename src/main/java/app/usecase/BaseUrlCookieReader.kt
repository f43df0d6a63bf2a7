package app.usecase

import android.webkit.CookieManager
import javax.inject.Inject

class BaseUrlCookieReader @Inject constructor(
    private val cookieManager: CookieManager,
    private val getBaseUrl: GetBaseUrlUseCase
) {
    /**
     * Reads the cookie string for the base url.
     *
     * @return cookie string for the base url if it exists; null otherwise
     */
    fun getBaseUrlCookie(): String? {
        val baseUrl = getBaseUrl.baseUrlRepository.baseUrl
        // A null or empty base url returns null without querying the cookie manager.
        return if (baseUrl.isNullOrEmpty()) null
        else cookieManager.getCookie(baseUrl)
    }
}
