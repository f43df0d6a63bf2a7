/*
 * Holds a RemoteConfigRepository as a public property and adds no logic.
 */
package app.usecase

import app.repository.RemoteConfigRepository

class RemoteConfigHolder(val remoteConfigRepository: RemoteConfigRepository)
