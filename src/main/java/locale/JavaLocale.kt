/*
 * Adapts java.util.Locale to LanguageTagSource through its BCP 47 language tag.
 */
package locale

import java.util.Locale

class JavaLocale(val javaLocale: Locale) : LanguageTagSource {
    override fun languageTag(): String {
        return javaLocale.toLanguageTag()
    }
}
