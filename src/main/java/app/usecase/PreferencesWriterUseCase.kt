/*
 * Holds a PreferencesRepository as its only property and defines no behavior.
 */
package app.usecase

import app.repository.PreferencesRepository

class PreferencesWriterUseCase constructor(
    val preferencesRepository: PreferencesRepository,
)
