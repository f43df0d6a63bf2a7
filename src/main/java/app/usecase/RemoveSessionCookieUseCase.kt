/*
 * Holds a CookieManager and a GetBaseUrlUseCase, the same pair SetWebSessionCookieUseCase holds.
 */
package app.usecase

import android.webkit.CookieManager

class RemoveSessionCookieUseCase(
    val cookieManager: CookieManager,
    val getBaseUrl: GetBaseUrlUseCase,
)
