/*
 * Exposes the deep link config so HandleDeeplinkUseCase can store a pending URL.
 */
package app.usecase

import app.repository.DeepLinkConfig

class UpdateDeeplinkUrl(
    val deepLinkRepository: DeepLinkConfig,
)
