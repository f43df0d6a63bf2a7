/*
 * Adapts one object to three unrelated callback interfaces. Each entry point casts the same
 * constructor-supplied target to the type that entry point needs, so an instance works only
 * through the interface that matches what it was built with, and any other call throws a
 * ClassCastException.
 */
package app.splash

import android.app.Activity
import android.database.Cursor
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.briridor.ui.splash.SplashFragment
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import eventstore.EventStore
import scheduling.WorkInitializer

/**
 * Shared callback whose [target] is the splash fragment, a metadata index or a work
 * initializer, depending on which of the implemented interfaces is invoked.
 */
class SplashCallbackAdapter(private val target: Any?) :
    ActivityResultCallback<ActivityResult>, SynchronizationGuard.CriticalSection<Any?>, EventStore.Function<Cursor, Any?> {

    override fun onActivityResult(result: ActivityResult) {
        val fragment = target as SplashFragment
        // Any result code other than RESULT_OK, such as RESULT_CANCELED, ends the update step; an
        // OK result does nothing here.
        if (result.resultCode != Activity.RESULT_OK) {
            fragment.updateStateDone()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Cursor): Any? {
        val metadataIndex = target as MutableMap<Long, MutableSet<EventStore.Metadata>>
        // Groups rows by the event ID in column 0, making columns 1 and 2 a Metadata entry; two
        // rows with ID 7 end in one set under key 7.
        while (input.moveToNext()) {
            val eventId = input.getLong(0)
            var metadata = metadataIndex[eventId]
            if (metadata == null) {
                metadata = HashSet()
                metadataIndex[eventId] = metadata
            }
            metadata.add(EventStore.Metadata(input.getString(1), input.getString(2)))
        }
        return null
    }

    override fun execute(): Any? {
        val initializer = target as WorkInitializer
        for (transportContext in initializer.store.loadActiveContexts()) {
            initializer.scheduler.schedule(transportContext, 1)
        }
        return null
    }
}
