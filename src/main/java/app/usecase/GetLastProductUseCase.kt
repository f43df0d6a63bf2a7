/*
 * Holds a PreferencesRepository, the same type SetLastProductUseCase holds, and declares no
 * methods.
 */
package app.usecase

import app.repository.PreferencesRepository

class GetLastProductUseCase(val preferencesRepository: PreferencesRepository)
