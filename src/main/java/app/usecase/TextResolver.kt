package app.usecase

import app.navigation.result.StringKey

/**
 * Resolves a [StringKey] from the loaded translations first, falling back
 * to the localized string from [StringResourceProvider] when no translation is present.
 */
class TextResolver(
    val stringResource: StringResourceProvider,
    val translation: TranslationHolder,
) {
    fun resolveText(textKey: StringKey): String {
        val key = textKey.key
        // A null translation map counts as no translation for the key.
        val translated = translation.translationRepository
            .paramMap?.get(key)
        // An empty translated string is treated as missing and falls back to the string resource.
        return if (!translated.isNullOrEmpty()) translated
        else stringResource.getLocalizedString(textKey.stringResId)
    }
}
