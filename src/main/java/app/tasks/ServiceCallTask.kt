/*
 * Runs one of three service-facing actions chosen by kind, with each public constructor fixing the
 * kind and the order of the arguments. UPDATE_FCM_TOKEN stores a new token on the runtime identity
 * and invalidates the identity when an already set token changes. RESET_DATA asks the connected
 * remote service to reset data for an AppConfig.
 */
package app.tasks

import android.os.RemoteException
import com.google.android.gms.common.internal.Preconditions
import measurement.AppConfig
import measurement.EventRecorder
import measurement.MeasurementRuntime
import measurement.ServiceClient
import messaging.MessageContext
import notifications.NotificationInformationListenerProvider

class ServiceCallTask private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Runnable {
    // To add or reorder a task, add a new element to the Kind, like below. Don't forget to
    // add a run() block too.
    object Kind {
        val ON_SESSION_STARTED = 0
        val UPDATE_FCM_TOKEN = 1
        val RESET_DATA = 2
    }

    constructor(listener: NotificationInformationListenerProvider, provider: MessageContext?) : this(Kind.ON_SESSION_STARTED, listener, provider)

    constructor(target: EventRecorder?, token: String?) : this(Kind.UPDATE_FCM_TOKEN, target, token)

    /**
     * The arguments are stored swapped, config in first and client in second, which is how the
     * RESET_DATA branch reads them.
     */
    constructor(client: ServiceClient?, config: AppConfig?) : this(Kind.RESET_DATA, config, client)


    override fun run() {
        when (kind) {
            Kind.ON_SESSION_STARTED -> {
                first as NotificationInformationListenerProvider
            }
            Kind.UPDATE_FCM_TOKEN -> {
                (first as EventRecorder).run {
                    val identity = (host as MeasurementRuntime).identity()
                    // changed is true only when an old token exists and differs from the new one;
                    // for example null to abc keeps the identity, while abc to xyz invalidates it.
                    val changed = identity.token != null && identity.token != second as String?
                    identity.token = (second as String?)
                    if (changed) {
                        host.identity().invalidate()
                    }
                }
            }
            else -> {
                (second as ServiceClient).run {
                    val remoteService = service
                    if (remoteService == null) {
                        val logger = (host as MeasurementRuntime).logger
                        MeasurementRuntime.requireComponent(logger)
                        logger.error.log("Failed to reset data on the service: not connected to service")
                    } else {
                        try {
                            Preconditions.checkNotNull(first as AppConfig?)
                            // touch() runs after any attempt on a connected service, even when the
                            // remote call throws and the error is logged.
                            remoteService.resetData(first)
                        } catch (e: RemoteException) {
                            val logger = (host as MeasurementRuntime).logger
                            MeasurementRuntime.requireComponent(logger)
                            logger.error.logValue(e, "Failed to reset data on the service: remote exception")
                        }
                        touch()
                    }
                }
            }
        }
    }
}
