/*
 * A single method returns the tag string; each implementation decides which locale it reflects.
 */
package locale

/**
 * A locale as its IETF language tag.
 */
interface LanguageTagSource {
    fun languageTag(): String
}
