package app.storage2

import androidx.datastore.core.CorruptionException
import app.prefs.MutablePreferences

// Replaces unreadable stored preferences with a fresh preferences instance.
object CorruptionFallback : Function1<CorruptionException, MutablePreferences> {
    /**
     * The exception is ignored; each call returns a new instance built from the same constant
     * arguments.
     */
    override fun invoke(exception: CorruptionException): MutablePreferences {
        return MutablePreferences(true, 1);
    }
}
