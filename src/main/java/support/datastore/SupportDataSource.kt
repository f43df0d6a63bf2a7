/*
 * Exposes the stored support settings as a flow, mapping a record without mail to null; each
 * DataStore update emits again.
 */
package support.datastore

import androidx.datastore.core.DataStore
import app.account.SupportSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SupportDataSource(val store: DataStore<SupportSettings>) {

    /**
     * Emits each stored [SupportSettings], or null while nothing has been stored.
     */
    val supportFlow: Flow<SupportSettings?> = store.data.map {
        if (!it.hasMail()) return@map null
        it
    }
}
