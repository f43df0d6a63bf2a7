// Stand-in for Google Analytics for Firebase's measurement runtime (play-services-measurement
// internals, not callable):
// the bound measurement service.
package measurement

import android.os.RemoteException

fun interface IMeasurementService {
    @Throws(RemoteException::class)
    fun send(event: MeasurementEvent)
}
