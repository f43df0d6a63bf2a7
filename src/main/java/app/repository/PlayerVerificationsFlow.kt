/*
 * Adapts a flow of nullable VerificationStatus values into PlayerVerificationsModel values.
 * collect wraps the downstream collector in PlayerVerificationsCollector, which converts each
 * upstream item and forwards it within the upstream's collect call, so nothing is buffered.
 */
package app.repository

import app.account.VerificationStatus
import com.briridor.model.PlayerVerificationsModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PlayerVerificationsFlow(
    private val upstream: Flow<VerificationStatus?>
) : Flow<PlayerVerificationsModel?> {

    override suspend fun collect(collector: FlowCollector<PlayerVerificationsModel?>) {
        upstream.collect(PlayerVerificationsCollector(collector))
    }

    class PlayerVerificationsCollector(
        private val collector: FlowCollector<PlayerVerificationsModel?>
    ) : FlowCollector<VerificationStatus?> {

        override suspend fun emit(value: VerificationStatus?) {
            // Null stays null; the email, mobile, nemId, mitId and checkin statuses pass through
            // unchanged.
            collector.emit(
                value?.let { status ->
                    PlayerVerificationsModel(
                        emailStatus = status.emailStatus,
                        mobileStatus = status.mobileStatus,
                        nemIdStatus = status.nemIdStatus,
                        mitIdStatus = status.mitIdStatus,
                        checkinStatus = status.checkinStatus
                    )
                }
            )
        }
    }
}
