/*
 * Holds a PreferencesRepository, as RemoveSessionIdUseCase does, and declares no methods.
 */
package app.usecase

import app.repository.PreferencesRepository

class GetSessionIdUseCase constructor(
    val preferencesRepository: PreferencesRepository,
)
