/*
 * Parses the base URL's cookie string into a name-to-value map and returns one cookie's value, or
 * null when that name or any cookie is absent.
 */
package app.usecase

class GetWebCookieValue(
    private val getAllWebCookies: BaseUrlCookieReader,
) {
    operator fun invoke(key: String): String? {
        val cookieMap = mutableMapOf<String, String>()
        val baseUrlCookie = getAllWebCookies.getBaseUrlCookie()

        // Dropping trailing empty segments ignores a final ";", and a repeated name keeps its last
        // value.
        baseUrlCookie?.split(";".toRegex())?.dropLastWhile { it.isEmpty() }?.forEach {
            val values = it.split("=".toRegex()).dropLastWhile { value -> value.isEmpty() }
            val currentKey = values[0].trim()
            // Only the text between the first and second "=" is kept, so "a=b=c" yields "b". Names
            // are trimmed but values are not.
            if (values.size >= 2) {
                cookieMap[currentKey] = values[1]
            } else if (values.size == 1) {
                cookieMap[currentKey] = ""
            }
        }
        return cookieMap[key]
    }
}
