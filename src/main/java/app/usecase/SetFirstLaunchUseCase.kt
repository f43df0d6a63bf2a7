/*
 * Holds a PreferencesRepository, as IsFirstLaunchUseCase does, and declares no methods.
 */
package app.usecase

import app.repository.PreferencesRepository

class SetFirstLaunchUseCase constructor(
    val preferencesRepository: PreferencesRepository,
)
