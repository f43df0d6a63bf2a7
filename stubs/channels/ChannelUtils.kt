// Stand-in for kotlinx.coroutines' cancelConsumed (kotlinx.coroutines.channels, internal): a
// channel that its consumer is done with is cancelled, with the consumer's failure as the cause.
package channels

import kotlinx.coroutines.channels.ReceiveChannel
import java.util.concurrent.CancellationException

object ChannelUtils {
    fun cancelConsumed(channel: ReceiveChannel<*>, cause: Throwable?) {
        channel.cancel(
            cause?.let {
                it as? CancellationException ?: CancellationException("The channel's consumer failed").apply { initCause(it) }
            }
        )
    }
}
