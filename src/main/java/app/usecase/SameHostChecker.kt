package app.usecase

import java.net.URI

class SameHostChecker(
    val getBaseUrlUseCase: GetBaseUrlUseCase
) {
    fun isSameHost(url: String): Boolean {
        val baseUrl = getBaseUrlUseCase.baseUrlRepository.baseUrl
        return baseUrl?.let {
            try {
                URI.create(it).authority.replace("www.", "") ==
                        URI.create(url).authority.replace("www.", "")
            } catch (e: Exception) {
                // Malformed URLs, or ones without an authority, give false.
                false
            }
        } ?: false
    }
}
