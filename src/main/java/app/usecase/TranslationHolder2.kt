package app.usecase

/**
 * Only carries the translation use case; no behavior of its own.
 */
class TranslationHolder2(
    val getTranslationUseCase: TranslationHolder
)
