/*
 * Implements four unrelated callback interfaces with one object. Each method casts the stored
 * target to the one type its callback needs, so an instance only works for the callbacks that
 * match its target. A mismatched call throws ClassCastException.
 */
package app.callbacks

import android.database.Cursor
import android.location.Location
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.FirebaseApiNotAvailableException
import com.google.firebase.appcheck.interop.InteropAppCheckTokenProvider
import com.google.firebase.database.android.AndroidAppCheckTokenProvider
import com.google.firebase.database.core.TokenProvider
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.internal.api.FirebaseNoSignedInUserException
import java.util.function.Function

class CallbackDispatcher(private val target: Any) : OnSuccessListener<Any?>, Function<Any?, Any?>, Deferred.DeferredHandler<Any?>, OnFailureListener {

    /**
     * Reads each cursor row, taking column 0 as an int id and column 1 as a string, and records it
     * as a dropped log event with reason MAX_RETRIES_REACHED. An empty cursor records nothing, and
     * the method always returns null.
     */
    override fun apply(rows: Any?): Any? {
        val listener = target as SQLiteEventStore

        val cursor = rows as Cursor
        while (cursor.moveToNext()) {
            val id = cursor.getInt(0)
            val value = cursor.getString(1)

            listener.recordLogEventDropped(id.toLong(), LogEventDropped.Reason.MAX_RETRIES_REACHED, value)
        }

        return null
    }

    /**
     * Replaces the tracker's last location with the result. A null result makes the non-null cast
     * throw.
     */
    override fun onSuccess(result: Any?) {
        val listener = target as LocationTracker

        val location = result as Location

        listener.lastLocation = location
    }

    /**
     * Resolves the provider once it is available and stores the resolved App Check provider into
     * internalAppCheck.
     */
    override fun handle(provider: Provider<Any?>) {
        val listener = target as AndroidAppCheckTokenProvider

        val result = provider.get() as InteropAppCheckTokenProvider

        listener.internalAppCheck.set(result)
    }

    override fun onFailure(e: Exception) {
        val listener = target as TokenProvider.GetTokenCompletionListener

        // A missing API or no signed-in user counts as success with a null token, not as an error.
        // Any other exception passes its message, which may be null, to onError.
        when (e) {
            is FirebaseApiNotAvailableException, is FirebaseNoSignedInUserException -> {
                listener.onSuccess(null)
            }
            else -> {
                val message = e.message
                listener.onError(message)
            }
        }
    }
}
