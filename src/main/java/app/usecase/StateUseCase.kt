package app.usecase

import app.repository.StateRepository

/**
 * Only exposes the state repository to callers; no logic here.
 */
class StateUseCase constructor(
    val stateRepository: StateRepository,
)
