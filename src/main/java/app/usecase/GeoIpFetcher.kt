/*
 * Reads the configuration state on the state repository's dispatcher and returns its geo-IP value,
 * or null when no state exists.
 */
package app.usecase

import app.repository.StateRepository
import com.briridor.model.COGeoIp
import kotlinx.coroutines.withContext

class GeoIpFetcher(
    val stateRepository: StateRepository
) {
    suspend operator fun invoke(): COGeoIp? {
        val configurationState = withContext(stateRepository.dispatcher) {
            stateRepository.state()
        }
        return configurationState?.geoIp
    }
}
