/*
 * Runs one of five measurement and session jobs chosen by kind, casting source and extra per kind.
 * Kind 1 finishes a late service connection and notifies the hit dispatcher, kind 2 readies the
 * engine and reports an app start, and kind 3 answers a session id request through a
 * BundleReceiver. Any other kind sends an app launch to the remote service and then sends pending
 * data. The secondary constructor selects kind 0.
 */
package app.tasks

import android.os.RemoteException
import android.util.Log
import measurement.BundleReceiver
import measurement.MeasurementFlags
import com.google.android.gms.common.internal.Preconditions
import measurement.AppConfig
import measurement.ConsentType
import measurement.EventRecorder
import measurement.Flags
import measurement.MeasurementRuntime
import measurement.ServiceClient
import measurement.StartupRunner
import messaging.MessageContext
import notifications.SilentNotificationInformationListenerProvider
import threads.ThreadCheck
import tracking.AnalyticsService
import tracking.HitDispatcher
import tracking.ServiceConnectionWatcher

class SessionTask(val source: Any?, val kind: Int, val extra: Any?) : Runnable {

    /**
     * The provider is stored as source and the listener provider as extra, the reverse of the
     * parameter order.
     */
    constructor(silentNotificationInformationListenerProvider: SilentNotificationInformationListenerProvider, provider: MessageContext?) : this(provider, 0, silentNotificationInformationListenerProvider)

    override fun run() {
        when (kind) {
            0 -> {
                extra as SilentNotificationInformationListenerProvider
            }
            1 -> {
                (source as ServiceConnectionWatcher).run {
                    // Only a client that is still disconnected is updated, so a connection that
                    // completed in the meantime is left untouched.
                    if (!client.isConnected()) {
                        client.log(Log.DEBUG, "Connected to service after a timeout", null, null, null)
                        val service = extra as AnalyticsService?
                        ThreadCheck.checkMainThread()
                        client.service = service
                        client.onConnected()
                        val backend = client.backend()
                        ThreadCheck.checkMainThread()
                        (backend.dispatcher as HitDispatcher).onServiceConnected()
                    }
                }
            }
            2 -> {
                (source as StartupRunner).run {
                    // The engine is readied on every run before it receives the AppConfig, which
                    // may be null.
                    engine.ensureReady()
                    engine.onAppStarted(extra as AppConfig?)
                }
            }
            3 -> {
                val recorder = source as EventRecorder
                val sessions = (recorder.host as MeasurementRuntime).sessionManager
                MeasurementRuntime.requireService(sessions)
                MeasurementFlags.serviceUploadFlag()
                val runtime = sessions.host
                val sessionId: Long?
                if (runtime.config.isEnabled(null, Flags.sessionIdFlag)) {
                    val prefs = runtime.prefs
                    MeasurementRuntime.requireStore(prefs)
                    if (!prefs.consent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                        val logger = runtime.logger
                        MeasurementRuntime.requireComponent(logger)
                        logger.verbose.log("Analytics storage consent denied; will not get session id")
                        sessionId = null
                    } else {
                        val store = runtime.prefs
                        MeasurementRuntime.requireStore(store)
                        if (!store.isSessionExpired(System.currentTimeMillis())) {
                            MeasurementRuntime.requireStore(store)
                            if (store.lastSessionId.get() != 0L) {
                                MeasurementRuntime.requireStore(store)
                                sessionId = store.lastSessionId.get()
                            } else {
                                sessionId = null
                            }
                        } else {
                            sessionId = null
                        }
                    }
                } else {
                    val logger = runtime.logger
                    MeasurementRuntime.requireComponent(logger)
                    logger.verbose.log("getSessionId has been disabled.")
                    sessionId = null
                }
                val host = recorder.host
                if (sessionId != null) {
                    val utils = host.utils
                    MeasurementRuntime.requireStore(utils)
                    // A found id is delivered as a long; otherwise the receiver gets send(null),
                    // so it receives a reply either way, and a RemoteException there is only
                    // logged.
                    utils.deliverLong(extra as BundleReceiver?, sessionId)
                } else {
                    try {
                        (extra as BundleReceiver).send(null)
                    } catch (e: RemoteException) {
                        val logger = host.logger
                        MeasurementRuntime.requireComponent(logger)
                        logger.error.logValue(e, "getSessionId failed with exception")
                    }
                }
            }
            else -> {
                (source as ServiceClient).run {
                    val remoteService = service
                    // With no connected service the app launch data is dropped and only an error
                    // is logged.
                    if (remoteService == null) {
                        val logger = (host as MeasurementRuntime).logger
                        MeasurementRuntime.requireComponent(logger)
                        logger.error.log("Discarding data. Failed to send app launch")
                    } else {
                        try {
                            Preconditions.checkNotNull(extra as AppConfig?)
                            // The steps run in order: launch report, local store reset, pending
                            // send, touch; a RemoteException at any step skips the steps after it
                            // and is logged.
                            remoteService.appLaunched(extra)
                            (host as MeasurementRuntime).localStore().reset()
                            sendPending(remoteService, null, extra)
                            touch()
                        } catch (e: RemoteException) {
                            val logger = (host as MeasurementRuntime).logger
                            MeasurementRuntime.requireComponent(logger)
                            logger.error.logValue(e, "Failed to send app launch to the service")
                        }
                    }
                }
            }
        }
    }
}
