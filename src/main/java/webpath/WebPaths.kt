/*
 * Appends the non-empty query parts to a path. "&&" leaves no rest, so the path comes back
 * unchanged.
 */
package webpath

/**
 * This path (already without its locale) with what is left of [query] appended: "/casino" and
 * "&sort=new" give "/casino?sort=new"; an empty rest gives the path alone.
 */
fun String?.withQuery(query: String?): String? {
    val rest = query?.split("&")?.filter { it.isNotEmpty() }?.joinToString("&")
    return if (rest.isNullOrEmpty()) this else "$this?$rest"
}
