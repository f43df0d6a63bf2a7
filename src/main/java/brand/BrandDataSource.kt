package brand

import app.account.SiteConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import androidx.datastore.core.DataStore

class BrandDataSource(val dataStore: DataStore<SiteConfig>) {

    /**
     * Emits each stored [SiteConfig], or null where it has no license.
     **/
    val brandFlow: Flow<SiteConfig?> = dataStore.data.map {
        // A config without a license is emitted as null, not filtered out.
        if (!it.hasLicense()) return@map null
        it
    }
}
