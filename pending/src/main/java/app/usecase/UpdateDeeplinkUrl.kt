package app.usecase

import app.repository.DeepLinkRepository

class UpdateDeeplinkUrl(
    val deepLinkRepository: DeepLinkRepository,
)
