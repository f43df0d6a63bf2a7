package app.usecase

import app.repository.StringMapHolder

/**
 * Holds the string map holder; no lookup logic is done here.
 */
class TranslationHolder(val translationRepository: StringMapHolder)
