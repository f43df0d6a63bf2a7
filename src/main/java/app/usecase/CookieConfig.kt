package app.usecase

import android.webkit.CookieManager

/**
 * Holds the same dependencies as CookieWriter but defines no behaviour.
 */
class CookieConfig constructor(
    val cookieManager: CookieManager,
    val getBaseUrl: BaseUrlRepositoryHolder
)
