package app.repository

/**
 * Mutable holder; params stays null until something assigns it.
 */
class StringMapHolder {
    var params: Map<String, String>? = null

}
