/*
 * A plain mutable field; readers see null until the first write.
 */
package app.repository

/**
 * The origin of the web site the app shows. The web view writes it as its origin changes; the API
 * calls and the web cookies follow it.
 */
class BaseUrlRepository {
    var baseUrl: String? = null
}
