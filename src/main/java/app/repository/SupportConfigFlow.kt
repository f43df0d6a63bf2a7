/*
 * Maps a flow of SupportSettings into a flow of SupportConfigModel through a wrapping collector.
 * Each collect call collects the source, and every emitted value is converted and passed
 * downstream, with null staying null.
 */
package app.repository

import app.account.SupportSettings
import com.briridor.model.SupportConfigModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SupportConfigFlow(private val source: Flow<SupportSettings?>) : Flow<SupportConfigModel?> {
  override suspend fun collect(collector: FlowCollector<SupportConfigModel?>) = source.collect(
    SupportConfigCollector(collector)
  )

  private class SupportConfigCollector<T>(private val downstream: FlowCollector<SupportConfigModel?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
      val supportConfig = (value as SupportSettings?)?.let {
        // The nested Zendesk and Ada bot settings count only when their key field is present and
        // not blank; otherwise the model field is null. For example, zendeskKey "  " gives zendesk
        // = null, and a blank mail becomes null.
        SupportConfigModel(
          zendesk = it.zendesk.takeIf { settings -> settings.hasZendeskKey() && settings.zendeskKey.isNotBlank() }?.let { settings ->
            SupportConfigModel.Zendesk(zendeskKey = settings.zendeskKey)
          },
          mail = it.mail.takeIf(String::isNotBlank),
          adaBot = it.adaBot.takeIf { settings -> settings.hasBotHandle() && settings.botHandle.isNotBlank() }?.let { settings ->
            SupportConfigModel.AdaBot(botHandle = settings.botHandle)
          },
          supportVIPTagEnabled = it.isSupportVIPTagEnabled(),
        )
      }

      downstream.emit(supportConfig)
    }
  }
}
