package app.usecase

import app.repository.PreferencesRepository

/**
 * Only exposes the preferences repository; reads are done by callers.
 */
class PreferencesReaderUseCase constructor(
    val preferencesRepository: PreferencesRepository,
)
