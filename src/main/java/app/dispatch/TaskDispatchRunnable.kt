/*
 * Runs one of several unrelated jobs picked by an integer type, casting the stored first and
 * second values to the types that job needs. Type 0 logs and rethrows a fragment strict-mode
 * violation. Type 1 builds the SDK's response handlers and registers them. Type 2 tells the job
 * scheduler service that a job is done, type 3 hands a provider to a DeferredProvider, type 4
 * delivers a message to a subscriber, type 5 logs a notification open, and any other type takes
 * one gauge reading. The secondary constructor fixes type 4 and stores the message in first and
 * the subscriber in second, the reverse of the order in which they are passed.
 */
package app.dispatch

import android.app.job.JobParameters
import android.content.Intent
import androidx.fragment.app.strictmode.Violation
import app.config.SdkConfig
import app.deferred.DeferredProvider
import app.di.DependencyContainer
import app.gauge.GaugeCollector
import com.google.firebase.inject.Provider as ValueProvider
import app.lifecycle.ApplicationWatcher
import app.pubsub.MessageChannel
import app.response.KeyedStorageHandler
import app.response.ObserverResponseHandler
import app.response.ProcessorResponseHandler
import app.response.RepositoryResponseHandler
import app.response.RepositorySyncHandler
import app.response.StateResponseHandler
import app.response.StorageResponseHandler
import app.response.StringStorageHandler
import app.setup.SdkSetup
import app.store.StoreHandler
import app.store.StoreSyncHandler
import app.timing.SampleTime
import com.fullstory.instrumentation.InstrumentInjector
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.messaging.MessagingAnalytics

class TaskDispatchRunnable : Runnable {

    val first: Any?

    val second: Any?

    val type: Int

    /**
     * Callers must pass first and second in the types the chosen branch casts to; a mismatch shows
     * up as ClassCastException only when run() executes.
     */
    constructor(first: Any?, type: Int, second: Any?) {
        this.type = type
        this.first = first
        this.second = second
    }

    constructor(subscriber: MessageChannel.Subscriber, message: String?) {
        this.type = 4
        this.second = subscriber
        this.first = message
    }

    override fun run() {
        when (this.type) {
            0 -> {
                val violation = this.second as Violation
                InstrumentInjector.log_e(
                    "FragmentStrictMode",
                    "Policy violation with PENALTY_DEATH in " + (this.first as String?),
                    violation
                )
                // The violation is thrown after it is logged, so running this task ends with that
                // exception on whichever thread runs it.
                throw violation
            }

            1 -> {
                val setup = this.first as SdkSetup
                val config = this.second as SdkConfig
                val container = setup.container as DependencyContainer
                // Handlers are gathered in a local list and added to the registry with one addAll,
                // so they keep the order in which they are built here.
                val handlers = ArrayList<Any>()
                handlers.add(StoreHandler(container.primaryStore.value, container.dataMapper.value))
                handlers.add(StoreSyncHandler(container.primaryStore.value, container.dataMapper.value))
                handlers.add(
                    KeyedStorageHandler(
                        "refreshToken",
                        container.refreshTokenStorage.value,
                        container.requestHelper()
                    )
                )
                handlers.add(container.keyedStorageHandler.value)
                handlers.add(StringStorageHandler(container.stringStorage(), container.requestHelper()))
                handlers.add(StateResponseHandler(container.stateProvider(), container.stateStorage()))
                handlers.add(ProcessorResponseHandler(container.responseProcessor()))
                handlers.add(
                    RepositoryResponseHandler(
                        container.eventRepository(),
                        container.recordRepository(),
                        container.requestHelper()
                    )
                )
                handlers.add(
                    RepositorySyncHandler(
                        container.eventRepository(),
                        container.recordRepository(),
                        container.requestHelper()
                    )
                )
                // The watcher is built here only to be passed to ObserverResponseHandler.
                val watcher = ApplicationWatcher(
                    config.application,
                    container.eventTracker(),
                    container.eventSource.value,
                    container.handler
                )
                handlers.add(
                    ObserverResponseHandler(
                        watcher,
                        container.eventRepository(),
                        container.eventTracker(),
                        container.timeSource(),
                        container.sdkHandler
                    )
                )
                handlers.add(StorageResponseHandler(container.tokenStorage.value, container.requestHelper()))
                container.handlerRegistry.value.handlers.addAll(handlers)
            }

            // The false argument is the needsReschedule flag of JobService.jobFinished, so the
            // finished job is not rescheduled.
            2 -> {
                (this.first as JobInfoSchedulerService).jobFinished(
                    this.second as JobParameters?,
                    false
                )
            }

            3 -> {
                val deferred = this.first as DeferredProvider
                val provider = this.second as ValueProvider<Any?>
                // A provider can be set only once: after delegate stops being EMPTY_PROVIDER, a
                // second call throws before it changes any state.
                if (deferred.delegate !== DeferredProvider.EMPTY_PROVIDER) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // Under the DeferredProvider's lock, the pending handler is taken, the field is
                // cleared and the delegate is set as one step. The handler is then called outside
                // the lock with the new provider.
                val pending = synchronized(deferred) {
                    val handler = deferred.pendingHandler
                    deferred.pendingHandler = null
                    deferred.delegate = provider
                    handler
                }
                pending!!.handle(provider)
            }

            4 -> {
                (this.second as MessageChannel.Subscriber).receive(this.first as String?)
            }

            5 -> {
                // A null intent, missing extras or a missing analytics bundle gives null, and that
                // null is passed on to shouldUploadScionMetrics.
                val analyticsData = (this.second as Intent?)?.extras?.getBundle("gcm.n.analytics_data")
                if (MessagingAnalytics.shouldUploadScionMetrics(analyticsData)) MessagingAnalytics.logNotificationOpen(analyticsData)
            }

            else -> {
                val collector = this.first as GaugeCollector
                // Works like the gauge branch of EventDispatchRunnable: only non-null readings are
                // added to collected.
                val reading = collector.collect(this.second as SampleTime)
                if (reading != null) {
                    collector.collected.add(reading)
                }
            }
        }
    }
}
