package app.usecase

import android.webkit.CookieManager

/**
 * Holds the same dependencies as SetWebCookieUseCase but defines no behaviour.
 */
class SetWebSessionCookieUseCase constructor(
    val cookieManager: CookieManager,
    val getBaseUrl: GetBaseUrlUseCase
)
