// Stand-in for compose-runtime's collectAsState body (a compiler-generated suspend lambda): it
// collects the flow into the state, in the given context unless that is empty.
package runtime

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class CollectFlowBlock(
    private val context: CoroutineContext?,
    private val flow: Flow<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) {
    suspend fun collectInto(state: MutableState<Any?>) {
        if (context == null || context == EmptyCoroutineContext) {
            flow.collect { state.value = it }
        } else {
            withContext(context) { flow.collect { state.value = it } }
        }
    }
}
