package app.usecase

import app.repository.TranslationRepository

/**
 * Holds the translation repository; no lookup logic is done here.
 */
class TranslationHolder(val translationRepository: TranslationRepository)
