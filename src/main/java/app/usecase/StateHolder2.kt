package app.usecase

import app.repository.StateRepository

/**
 * Exposes the state repository as a property and adds no behavior.
 */
class StateHolder2(val state : StateRepository)
