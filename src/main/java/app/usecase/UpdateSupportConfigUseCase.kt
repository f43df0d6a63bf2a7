/*
 * Built through an @Inject constructor, it holds a StateRepository and its body declares nothing.
 */
package app.usecase

import app.repository.StateRepository
import javax.inject.Inject

class UpdateSupportConfigUseCase @Inject constructor(
    val stateRepository: StateRepository
) {
}
