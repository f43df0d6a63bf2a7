/*
 * Holds the state repository passed in; declares no behaviour of its own.
 */
package app.usecase

import app.repository.StateRepository

class GetSupportUseCase(val state : StateRepository)
