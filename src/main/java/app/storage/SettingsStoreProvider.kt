package app.storage

import android.content.Context
import androidx.datastore.dataStoreFile

class SettingsStoreProvider(val context: Context) : Function0<Any> {
    override fun invoke(): Any {
        // The name is joined from two fixed parts; changing either gives the file a different name.
        return context.dataStoreFile("comeon_settings" + ".preferences_pb")
    }
}
