/*
 * Wraps a language tag source so that equality, hashing and printing all go by its language tag;
 * two instances wrapping different objects with the same tag are equal.
 */
package locale

class AppLocale(val platformLocale: LanguageTagSource) {
    override fun equals(other: Any?): Boolean {
        if (other == null || other !is AppLocale) {
            return false
        }

        if (this === other) {
            return true
        }

        val otherLocale = other.platformLocale

        val thisLanguageTag = this.platformLocale.languageTag()
        val otherLanguageTag = otherLocale.languageTag()

        return thisLanguageTag == otherLanguageTag
    }

    override fun hashCode(): Int {
        return platformLocale.languageTag().hashCode()
    }

    override fun toString(): String {
        return platformLocale.languageTag()
    }
}
