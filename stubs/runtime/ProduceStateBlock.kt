// Stand-in for compose-runtime's produceState body (a compiler-generated suspend lambda): it runs
// the producer against the state.
package runtime

import androidx.compose.runtime.MutableState

class ProduceStateBlock(
    private val producer: CollectFlowBlock,
    private val state: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) {
    suspend fun run() = producer.collectInto(state)
}
