/*
 * Wraps a StateRepository as its only member, with no methods declared.
 */
package app.usecase

import app.repository.StateRepository

class GetBrandConfigUseCase constructor(
    val stateRepository: StateRepository,
)
