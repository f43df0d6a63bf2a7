/*
 * Holds domain settings; isNotEmpty is true only when all three strings are non-null and
 * non-empty.
 */
package com.briridor.model

data class UrlConfig(
    val domain: String?, val domain_name: String?,
    val initial_product: String?
) {

    val isNotEmpty: Boolean
        get() = !domain.isNullOrEmpty() && !domain_name.isNullOrEmpty() && !initial_product.isNullOrEmpty()
}
