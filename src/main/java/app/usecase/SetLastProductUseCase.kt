/*
 * Holds a PreferencesRepository; OnNewGtmEventUseCase takes an instance of this class as
 * setLastProduct.
 */
package app.usecase

import app.repository.PreferencesRepository

class SetLastProductUseCase(
    val preferencesRepository: PreferencesRepository,
)
