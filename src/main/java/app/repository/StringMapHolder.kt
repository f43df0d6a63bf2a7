package app.repository

/**
 * Mutable holder; params stays null until something assigns it.
 */
class StringMapHolder {
    var paramMap: Map<String, String>? = null

}
