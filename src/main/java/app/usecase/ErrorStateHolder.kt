package app.usecase

/**
 * Holds the error state repository and gives its state.
 */
class ErrorStateHolder(val errorStateRepository: com.briridor.repository.ErrorStateHolder) {
    operator fun invoke() = errorStateRepository.errorStateFlow
}
