// Stand-in for play-services-cloud-messaging's Rpc messenger path (com.google.android.gms.cloudmessaging, served,
// but these members are private there): sends a request bundle to Google Play services' messaging service and
// completes with the bundle it replies with.
package app.messaging

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Messenger
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class RequestSender(private val context: Context) {
    private val pending = ConcurrentHashMap<String, TaskCompletionSource<Bundle>>()

    private val replies = Messenger(Handler(Looper.getMainLooper()) { message ->
        val reply = message.data
        // Every reply with a known id completes its task with the reply bundle, even a reply that
        // carries an error. The Play services Rpc fails such a request instead, and also fails it
        // after a timeout, which this stub never sets.
        reply.getString(KEY_ID)?.let { pending.remove(it)?.trySetResult(reply) }
        true
    })

    /** Fails with MISSING_INSTANCEID_SERVICE where no Play services messaging service is installed. */
    fun sendViaMessenger(data: Bundle): Task<Bundle> {
        val intent = Intent(ACTION_REGISTER).setPackage(GMS_PACKAGE)
        if (context.packageManager.resolveService(intent, 0) == null) {
            return Tasks.forException(IOException("MISSING_INSTANCEID_SERVICE"))
        }
        val id = nextId.incrementAndGet().toString()
        val source = TaskCompletionSource<Bundle>()
        pending[id] = source
        intent.putExtras(data)
        intent.putExtra(KEY_ID, id)
        intent.putExtra("google.messenger", replies)
        context.startService(intent)
        return source.task
    }

    companion object {
        private const val ACTION_REGISTER = "com.google.android.c2dm.intent.REGISTER"
        private const val GMS_PACKAGE = "com.google.android.gms"
        private const val KEY_ID = "kid"
        private val nextId = AtomicInteger()

        /** The reply of a messenger request: the task's bundle, or its failure as an IOException. */
        @JvmField
        val REPLY = Continuation<Bundle, Bundle> { task -> task.getResult(IOException::class.java) }
    }
}
