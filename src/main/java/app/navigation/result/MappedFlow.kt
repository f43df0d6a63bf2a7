/*
 * Maps each preference snapshot to the value stored under one key, emitting null for any snapshot
 * that lacks the key.
 */
package app.navigation.result

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow(
    private val flow: Flow<Preferences>,
    private val preferenceKey: Preferences.Key<*>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {

        flow.collect {
            collector.emit(it[preferenceKey])
        }
    }
}
