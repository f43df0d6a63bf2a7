package app.dispatch

import android.content.Context
import android.os.Handler
import app.analytics.StatusEvent
import app.callbacks.GeofenceCallback
import app.client.ClientUpdateAction
import app.event.TriggeredGeofence
import app.gauge.GaugeCollector
import app.geofence.TriggerType
import app.log.Logger
import app.perf.PreferenceCache
import app.proxy.AsyncInvocationHandler
import app.proxy.WrappingInvocationHandler
import platform.compat.DependencyInjection
import app.timing.SampleTime
import app.util.CallerInfo
import com.emarsys.mobileengage.client.ClientServiceInternal
import com.google.android.gms.location.GeofencingEvent
import java.lang.reflect.Proxy

/**
 * The type picks the branch in run(). Original and finished must be the types that branch casts
 * to, or run() throws ClassCastException. Any type other than 1, 2 or 3 runs the gauge branch.
 */
class EventDispatchRunnable(
    val original: Any?,
    val type: Int,
    val finished: Any?
) : Runnable {

    override fun run() {
        when (this.type) {
            1 -> {
                val dynamicTypes = original as ClientUpdateAction
                val initialized = finished as Handler
                val storedValue = dynamicTypes.storedValue
                // Updates the client only when no value is stored yet, or when the stored value
                // differs from what the provider now returns.
                if (storedValue.get() == null || storedValue.get() != dynamicTypes.valueProvider.provide()) {
                    val onNext = dynamicTypes.clientService
                    val proxy = Proxy.newProxyInstance(
                        onNext::class.java.classLoader,
                        onNext::class.java.interfaces,
                        WrappingInvocationHandler(onNext)
                    )

                    val wrap = proxy as ClientServiceInternal
                    // The async handler wraps the first proxy, so a() passes through both
                    // handlers. Only interfaces the class implements directly are exposed, and the
                    // casts require ClientServiceInternal among them.
                    val result = Proxy.newProxyInstance(
                        wrap::class.java.classLoader,
                        wrap::class.java.interfaces,
                        AsyncInvocationHandler(wrap, initialized)
                    )
                    (result as ClientServiceInternal).trackDeviceInfo()
                }
            }

            3 -> {
                val dynamicTypes = original as PreferenceCache
                val nextProxy = finished as Context?
                if (dynamicTypes.sharedPreferences != null || nextProxy == null) {
                    return
                }

                // Mode 0 is Context.MODE_PRIVATE.
                dynamicTypes.sharedPreferences = nextProxy.getSharedPreferences(
                    "FirebasePerfSharedPrefs",
                    0
                )
            }

            2 -> {
                val geofenceCallback = this.original as GeofenceCallback
                val geofencingEvent = this.finished as GeofencingEvent
                val triggerStore = DependencyInjection.container().geofenceTriggerStore()
                val triggeredGeofences = geofencingEvent.triggeringGeofences.orEmpty().map { geofence ->
                    val requestId = geofence.requestId
                    var eventType = TriggerType.ENTER
                    // 1, 2 and 4 are the geofence enter, exit and dwell transitions. Any other
                    // code is recorded as ENTER.
                    when (geofencingEvent.geofenceTransition) {
                        2 -> {
                            eventType = TriggerType.EXIT
                        }
                        1 -> {}

                        4 -> {
                            eventType = TriggerType.DWELLING
                        }
                    }
                    TriggeredGeofence(requestId, eventType)
                }
                // All triggers are stored in one call before any of them is logged.
                triggerStore.store(triggeredGeofences)

                for (geofence in triggeredGeofences) {
                    val status = mapOf(
                        "triggerType" to geofence.triggerType,
                        "geofenceId" to geofence.geofenceId
                    )
                    val method = CallerInfo.getCallerMethodName()

                    val bridgeMessage = StatusEvent(
                        GeofenceCallback::class.java,
                        method,
                        emptyMap(),
                        status
                    )
                    Logger.log(bridgeMessage, false)
                }
            }
            else -> {
                val dynamicTypes = this.original as GaugeCollector
                // Null readings are skipped.
                val topologyCreateCounter = dynamicTypes.collect(finished as SampleTime)
                if (topologyCreateCounter != null) {
                    dynamicTypes.collected.add(topologyCreateCounter)
                }
            }
        }
    }
}
