package locale

import android.net.Uri

/**
 * The locale prefix of this URL's path, "/sv" of "https://host/sv/casino", or null when the first
 * path segment is no language code.
 */
val Uri.currentLocale: String?
    get() = pathSegments.firstOrNull()
        ?.takeIf { Regex("[a-z]{2}(-[a-z]{2})?").matches(it) }
        ?.let { "/$it" }
