package app.usecase

/**
 * The web address of a product page: the site's base url followed by the product's path.
 */
fun generateUrl(baseUrl: String?, prefix: String?): String = "${baseUrl.orEmpty()}/${prefix.orEmpty()}"
