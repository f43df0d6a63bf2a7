package app.usecase

/**
 * Holds the error state repository and adds no behaviour of its own.
 */
class ErrorStateHolder(val errorStateRepository: com.briridor.repository.ErrorStateHolder)
