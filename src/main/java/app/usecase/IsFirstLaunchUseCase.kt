/*
 * Holds a PreferencesRepository, the same type SetFirstLaunchUseCase holds, and declares no
 * methods.
 */
package app.usecase

import app.repository.PreferencesRepository

class IsFirstLaunchUseCase constructor(
    val preferencesRepository: PreferencesRepository,
)
