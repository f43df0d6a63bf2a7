/*
 * Maps a flow of nullable player identities to a flow of nullable pixel info models, one emission
 * per upstream value. collect wraps the downstream collector in PixelInfoCollector, which converts
 * each value and forwards it at once, keeping no state between emissions.
 */
package app.repository

import app.account.PlayerIdentity
import com.briridor.model.PlayerPixelInfoModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PlayerPixelInfoFlow(
    private val source: Flow<PlayerIdentity?>,
) : Flow<PlayerPixelInfoModel?> {

    override suspend fun collect(collector: FlowCollector<PlayerPixelInfoModel?>) {
        source.collect(PixelInfoCollector(collector))
    }

    // Maps each player identity to pixel info, treating blank values as absent.
    private class PixelInfoCollector(
        private val collector: FlowCollector<PlayerPixelInfoModel?>,
    ) : FlowCollector<PlayerIdentity?> {
        override suspend fun emit(value: PlayerIdentity?) {
            // A null identity is emitted as null rather than as a model with empty fields.
            val result = value?.let {
                PlayerPixelInfoModel(
                    pid = it.pid.takeIf { pid -> pid.isNotBlank() },
                    cv = it.cv.takeIf { cv -> cv.isNotBlank() },
                )
            }
            collector.emit(result)
        }
    }
}
