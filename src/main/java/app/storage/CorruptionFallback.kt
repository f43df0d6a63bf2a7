package app.storage

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

// Replaces unreadable stored preferences with a fresh preferences instance.
object CorruptionFallback : Function1<CorruptionException, Preferences> {
    /**
     * The exception is ignored; each call returns a new instance built from the same constant
     * arguments.
     */
    override fun invoke(exception: CorruptionException): Preferences {
        return emptyPreferences()
    }
}
