/*
 * Holds a DeepLinkConfig under the property name deepLinkRepository and declares no methods.
 */
package app.usecase

import app.repository.DeepLinkConfig

class GetDeepLinkUrlUseCase(val deepLinkRepository: DeepLinkConfig)
