/*
 * Only wraps a TranslationHolder and declares no methods of its own.
 */
package app.usecase

class HasTextKeyUseCase(
    val getTranslationUseCase: TranslationHolder
)
