/*
 * Groups the state API, the brand and support stores, and a dispatcher. The config flows wrap the
 * store flows once at construction, while accountState and state build a new fetcher on each call.
 */
package app.repository

import brand.BrandDataSource
import kotlinx.coroutines.CoroutineDispatcher
import network.api.StateApi
import support.datastore.SupportDataSource

class StateRepository(val configService: StateApi, val brandStore: BrandDataSource, val supportStore: SupportDataSource, val dispatcher: CoroutineDispatcher) {

    val brandConfigFlow = BrandConfigFlow(brandStore.brandFlow)

    val supportConfigFlow = SupportConfigFlow(supportStore.supportFlow)

    suspend fun accountState() = AccountStateFetcher(this).getAccountState()

    suspend fun state() = ConfigurationStateFetcher(this).getConfigurationState()

}
