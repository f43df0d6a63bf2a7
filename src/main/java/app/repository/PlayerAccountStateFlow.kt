/*
 * Adapts a flow of nullable UserLocale values into PlayerAccountStateModel values without flow
 * operators. collect wraps the downstream collector in PlayerAccountStateCollector, which converts
 * each item inside the upstream's own collect call, so nothing is buffered.
 */
package app.repository

import app.account.UserLocale
import com.briridor.model.PlayerAccountStateModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PlayerAccountStateFlow(
    private val upstream: Flow<UserLocale?>
) : Flow<PlayerAccountStateModel?> {

    override suspend fun collect(collector: FlowCollector<PlayerAccountStateModel?>) {
        upstream.collect(PlayerAccountStateCollector(collector))
    }

    class PlayerAccountStateCollector(
        private val collector: FlowCollector<PlayerAccountStateModel?>
    ) : FlowCollector<UserLocale?> {

        override suspend fun emit(value: UserLocale?) {
            // A null upstream value is passed on as null, and blank currency or locale strings
            // become null, so "" never reaches the model.
            collector.emit(
                value?.let { status ->
                    PlayerAccountStateModel(
                        currency = status.currency.ifBlank { null },
                        locale = status.locale.ifBlank { null },
                        useMyActivities = status.useMyActivities
                    )
                }
            )
        }
    }
}
