/*
 * Pairs an observable state, cast to Any, with its value read once at construction.
 */
package app.text.brush

import androidx.compose.runtime.State as ObservableState

class ResolveResultHolder(resolveResult: ObservableState<*>) {
    @Suppress("UNCHECKED_CAST")
    val result = resolveResult as ObservableState<Any>
    val value = resolveResult.value
}
