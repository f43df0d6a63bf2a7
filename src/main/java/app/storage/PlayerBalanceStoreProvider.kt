/*
 * Returns the DataStore file player_balance.pb, which lives in the app's files directory.
 */
package app.storage

import android.content.Context
import androidx.datastore.dataStoreFile

class PlayerBalanceStoreProvider(val context: Context) : Function0<Any> {
    override fun invoke(): Any {
        return context.dataStoreFile("player_balance.pb")
    }
}
