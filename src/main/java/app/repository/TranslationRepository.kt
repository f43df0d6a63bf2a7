/*
 * The map type is read-only, so an update replaces the whole map.
 */
package app.repository

/**
 * Mutable holder; paramMap stays null until something assigns it.
 */
class TranslationRepository {
    var paramMap: Map<String, String>? = null

}
