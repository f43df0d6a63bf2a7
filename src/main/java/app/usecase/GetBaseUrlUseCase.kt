/*
 * Keeps the BaseUrlRepository it is given as a public property and declares no methods.
 */
package app.usecase

import app.repository.BaseUrlRepository

class GetBaseUrlUseCase(
    val baseUrlRepository: BaseUrlRepository,
)
