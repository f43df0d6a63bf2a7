// Stand-in for firebase-messaging's SharedPreferencesQueue (served, but package-private with
// private fields): a queue of strings kept in shared preferences under one name, each item
// followed by the separator.
package messaging

import android.content.SharedPreferences
import java.util.ArrayDeque

class PreferencesQueue(
    val sharedPreferences: SharedPreferences,
    val queueName: String,
    val itemSeparator: String
) {
    val internalQueue = ArrayDeque<String>()
}
