/*
 * Publishes a new error state to the error state holder, replacing its current value for
 * collectors.
 */
package app.usecase

import com.briridor.repository.ErrorState
import com.briridor.repository.ErrorStateHolder

class UpdateErrorStateUseCase(
    val errorStateRepository: ErrorStateHolder
) {

    /**
     * Writes the given state into the holder's errorState through setValue.
     */
    fun postErrorState(errorState: ErrorState) {
        errorStateRepository.errorStateFlow.value = errorState
    }
}
