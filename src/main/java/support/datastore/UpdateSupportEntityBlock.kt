/*
 * Serves as a DataStore update function that rebuilds the whole record from the fetched state,
 * ignoring what is already stored.
 */
package support.datastore

import app.account.BotHandle
import app.account.SupportSettings
import app.account.ZendeskConfig
import com.briridor.model.COSupportState

/**
 * Builds the stored [SupportSettings] from a fetched [COSupportState]; absent strings are stored
 * as empty.
 */
class UpdateSupportEntityBlock(private val state: COSupportState) : suspend (SupportSettings) -> SupportSettings {
    /**
     * current is never read, so any field not set here returns to its default. A null VIP flag is
     * stored as false.
     */
    override suspend fun invoke(current: SupportSettings): SupportSettings = SupportSettings.newBuilder()
        .setZendesk(ZendeskConfig.newBuilder().setZendeskKey(state.zendesk?.zendeskKey.orEmpty()).build())
        .setMail(state.mail.orEmpty())
        .setAdaBot(BotHandle.newBuilder().setBotHandle(state.ada?.botHandle.orEmpty()).build())
        .setSupportVIPTagEnabled(state.supportVIPTagEnabled ?: false)
        .build()
}
