/*
 * Holds a BaseUrlRepository reference and declares no methods or other state.
 */
package app.usecase

import app.repository.BaseUrlRepository

class SetBaseUrlUseCase(
    val baseUrlRepository: BaseUrlRepository,
)
