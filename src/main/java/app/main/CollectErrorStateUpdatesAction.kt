/*
 * Turns states from the error-state repository's flow into navigation events: invoke collects the
 * flow with an ErrorStateCollector, which sends a Navigate event carrying ActionShowError for each
 * state that passes its filter.
 */
package app.main

import app.di.ActionShowError
import viewmodel.BaseViewModel
import com.briridor.repository.ErrorState
import com.briridor.ui.main.MainActivityViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class CollectErrorStateUpdatesAction(
    private val viewModel: MainActivityViewModel
) {
    internal class ErrorStateCollector(
        private val viewModel: MainActivityViewModel
    ) : FlowCollector<ErrorState> {

        override suspend fun emit(value: ErrorState) {
            // GenericError and NoError are ignored. Every other state navigates via ActionShowError.
            if (value !is ErrorState.GenericError && value !is ErrorState.NoError) {
                val action = ActionShowError(errorState = value)
                viewModel.sendEvent(BaseViewModel.Event.Navigate(action))
            }
        }
    }

    /**
     * The Nothing return type means this call never completes normally; it ends only by
     * cancellation or an exception.
     */
    suspend operator fun invoke(): Nothing = viewModel.getErrorState.errorStateRepository.errorStateFlow.collect(
        collector = ErrorStateCollector(viewModel = viewModel)
    )
}
