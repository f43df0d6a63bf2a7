/*
 * Calling the instance returns the repository's errorStateFlow.
 */
package app.usecase

/**
 * Holds the error state repository and gives its state.
 */
class GetErrorStateUseCase(val errorStateRepository: com.briridor.repository.ErrorStateHolder) {
    operator fun invoke() = errorStateRepository.errorStateFlow
}
