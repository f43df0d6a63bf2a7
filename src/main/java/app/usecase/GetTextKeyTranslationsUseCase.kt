/*
 * Wraps a StateRepository, as GetBrandConfigUseCase does, and declares no methods.
 */
package app.usecase

import app.repository.StateRepository

class GetTextKeyTranslationsUseCase(val stateRepository: StateRepository)
