/*
 * Adapts a flow of nullable BalanceChange values into PlayerPointModel values. collect wraps the
 * downstream collector in PlayerPointCollector, which converts each upstream item inside the
 * upstream's collect call.
 */
package app.repository

import app.account.BalanceChange
import com.briridor.model.PlayerPointModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PlayerPointFlow(
    private val upstream: Flow<BalanceChange?>
) : Flow<PlayerPointModel?> {

    override suspend fun collect(collector: FlowCollector<PlayerPointModel?>) {
        upstream.collect(PlayerPointCollector(collector))
    }

    class PlayerPointCollector(
        private val collector: FlowCollector<PlayerPointModel?>
    ) : FlowCollector<BalanceChange?> {

        override suspend fun emit(value: BalanceChange?) {
            // Null stays null; lastChange and amount pass through unchanged.
            collector.emit(
                value?.let { status ->
                    PlayerPointModel(
                        lastChange = status.lastChange,
                        amount = status.amount
                    )
                }
            )
        }
    }
}
