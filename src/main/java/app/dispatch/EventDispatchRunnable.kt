/*
 * Runs one of four jobs picked by the type code, with target and argument cast to the types that
 * job needs. Type 1 sends device info through a pair of ClientServiceInternal proxies, but only
 * when no value is stored yet or the stored value differs from the provider's value. Type 3 fills
 * a PreferenceCache's shared preferences once. Type 2 turns a geofencing event into
 * triggered-geofence records, stores them and logs one status event per record. Any other type
 * takes one gauge reading. The runnable holds no mutable state of its own, so each branch changes
 * only the objects it was given.
 */
package app.dispatch

import android.content.Context
import android.os.Handler
import com.google.android.gms.location.Geofence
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
 * The type picks the branch in run(). Target and argument must be the types that branch casts
 * to, or run() throws ClassCastException. Any type other than 1, 2 or 3 runs the gauge branch.
 */
class EventDispatchRunnable(
    val target: Any?,
    val type: Int,
    val argument: Any?
) : Runnable {

    override fun run() {
        when (this.type) {
            1 -> {
                val action = target as ClientUpdateAction
                val handler = argument as Handler
                val storedValue = action.storedValue
                // Device info is sent when nothing is stored yet or when the stored value no
                // longer equals what valueProvider returns; equal values make the branch do
                // nothing. Nothing in this branch writes storedValue.
                if (storedValue.get() == null || storedValue.get() != action.valueProvider.provide()) {
                    val clientService = action.clientService
                    // The inner proxy sends calls through WrappingInvocationHandler to
                    // clientService, using the class loader and the directly implemented
                    // interfaces of its runtime class.
                    val proxy = Proxy.newProxyInstance(
                        clientService::class.java.classLoader,
                        clientService::class.java.interfaces,
                        WrappingInvocationHandler(clientService)
                    )

                    val wrapped = proxy as ClientServiceInternal
                    // The async handler wraps the first proxy, so trackDeviceInfo() passes through both
                    // handlers. Only interfaces the class implements directly are exposed, and the
                    // casts require ClientServiceInternal among them.
                    val result = Proxy.newProxyInstance(
                        wrapped::class.java.classLoader,
                        wrapped::class.java.interfaces,
                        AsyncInvocationHandler(wrapped, handler)
                    )
                    (result as ClientServiceInternal).trackDeviceInfo()
                }
            }

            3 -> {
                val cache = target as PreferenceCache
                val context = argument as Context?
                if (cache.sharedPreferences != null || context == null) {
                    return
                }

                cache.sharedPreferences = context.getSharedPreferences(
                    "FirebasePerfSharedPrefs",
                    Context.MODE_PRIVATE
                )
            }

            2 -> {
                val geofenceCallback = this.target as GeofenceCallback
                val geofencingEvent = this.argument as GeofencingEvent
                val triggerStore = DependencyInjection.container().geofenceTriggerStore()
                // A null list of triggering geofences becomes an empty list, so the store receives
                // an empty batch and no status events are logged.
                val triggeredGeofences = geofencingEvent.triggeringGeofences.orEmpty().map { geofence ->
                    val requestId = geofence.requestId
                    var eventType = TriggerType.ENTER
                    // ENTER is the default, so any transition code other than exit or dwell yields
                    // ENTER. For example, a dwell event with two geofences yields two DWELLING
                    // records.
                    when (geofencingEvent.geofenceTransition) {
                        Geofence.GEOFENCE_TRANSITION_EXIT -> {
                            eventType = TriggerType.EXIT
                        }
                        Geofence.GEOFENCE_TRANSITION_ENTER -> {}

                        Geofence.GEOFENCE_TRANSITION_DWELL -> {
                            eventType = TriggerType.DWELLING
                        }
                    }
                    TriggeredGeofence(requestId, eventType)
                }
                // The whole batch is stored before any status event is logged.
                triggerStore.store(triggeredGeofences)

                for (geofence in triggeredGeofences) {
                    val status = mapOf(
                        "triggerType" to geofence.triggerType,
                        "geofenceId" to geofence.geofenceId
                    )
                    val method = CallerInfo.getCallerMethodName()

                    // Each event names GeofenceCallback as its class, passes an empty map as the
                    // third argument and puts the trigger type and geofence id in the status map.
                    val event = StatusEvent(
                        GeofenceCallback::class.java,
                        method,
                        emptyMap(),
                        status
                    )
                    Logger.log(event, false)
                }
            }
            else -> {
                val collector = this.target as GaugeCollector
                // A null reading is dropped, so collected grows only by non-null readings.
                val reading = collector.collect(argument as SampleTime)
                if (reading != null) {
                    collector.collected.add(reading)
                }
            }
        }
    }
}
