/*
 * Replaces the translation map in TranslationRepository with the result of a fetch made through
 * the state repository of GetTextKeyTranslationsUseCase.
 */
package app.usecase

import app.repository.TranslationRepository
import app.repository.TextKeyTranslationFetcher
import kotlinx.coroutines.withContext

class UpdateTranslationsUseCase(
    val getTextKeyTranslations: GetTextKeyTranslationsUseCase,
    val translationRepository: TranslationRepository,
) {
    suspend operator fun invoke() {
        // why: fetch translations on the repository's dispatcher and store only entries without "??"
        val raw: Map<String, String>? =
            withContext(getTextKeyTranslations.stateRepository.dispatcher) {
                TextKeyTranslationFetcher(
                    getTextKeyTranslations.stateRepository,
                ).getTextKeyTranslations()
            }
        // If the fetch returns null, the previous paramMap stays as it is. An empty result
        // replaces it with an empty map.
        raw?.let { data ->
            val clean =
                data.entries
                    .filterNot { entry -> entry.value.contains("??") }
                    .associate { pair -> pair.key to pair.value }
            // The map is replaced, not merged, so keys missing from this fetch are dropped. For
            // example, {a:"x", b:"??y"} stores only {a:"x"}.
            translationRepository.paramMap = clean
        }
    }
}
