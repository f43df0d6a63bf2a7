/*
 * Adapts a flow of nullable AccountBalance values into PlayerBalanceModel values. collect hands
 * the upstream a PlayerBalanceCollector wrapping the downstream collector, and each item is
 * converted and forwarded as it is emitted, with nothing buffered.
 */
package app.repository

import app.account.AccountBalance
import com.briridor.model.PlayerBalanceModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PlayerBalanceFlow(
    private val upstream: Flow<AccountBalance?>
) : Flow<PlayerBalanceModel?> {

    override suspend fun collect(collector: FlowCollector<PlayerBalanceModel?>) {
        upstream.collect(PlayerBalanceCollector(collector))
    }

    class PlayerBalanceCollector(
        private val collector: FlowCollector<PlayerBalanceModel?>
    ) : FlowCollector<AccountBalance?> {

        override suspend fun emit(value: AccountBalance?) {
            // Null stays null; otherwise currency, amount and formattedBalance pass through
            // unchanged, with no blank-to-null handling.
            collector.emit(
                value?.let { status ->
                    PlayerBalanceModel(
                        currency = status.currency,
                        amount = status.amount,
                        formattedBalance = status.formattedBalance
                    )
                }
            )
        }
    }
}
