/*
 * Holds a RemoteConfigRepository plus one companion SimpleDateFormat for day/month/year strings,
 * shared by every instance.
 */
package app.usecase

import app.repository.RemoteConfigRepository
import java.text.SimpleDateFormat
import java.util.Locale

class RemoteConfigDateUseCase constructor(
    val remoteConfigRepository: RemoteConfigRepository,
) {
    companion object {
        val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
    }
}
