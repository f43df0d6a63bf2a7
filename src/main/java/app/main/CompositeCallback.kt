/*
 * Bundles four unrelated callback roles into one class, choosing behavior from the constructor's
 * payload and integer kind. As an activity-result callback it checks biometric availability on the
 * main activity. As a store function it either sends one gzipped JSON POST and maps the outcome to
 * a backend response (kind 1) or resets dropped-event and upload-time rows in a SQLite database.
 * As a success listener it forwards an installation result or a fetch-activated flag, and as a
 * deferred handler it wires an analytics connector into the analytics proxy. Each role casts
 * payload to the type it expects, so the kind and the entry point used must match the payload
 * given at construction.
 */
package app.main

import android.database.sqlite.SQLiteDatabase
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.biometric.BiometricManager
import com.google.firebase.crashlytics.internal.analytics.BreadcrumbAnalyticsEventReceiver
import com.briridor.ui.main.MainActivity
import com.fullstory.instrumentation.InstrumentInjector
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.analytics.CrashlyticsOriginAnalyticsEventLogger
import com.google.firebase.encoders.EncodingException
import com.google.firebase.perf.config.RemoteConfigManager
import com.google.firebase.analytics.connector.AnalyticsConnector
import com.google.firebase.analytics.connector.AnalyticsConnector.AnalyticsConnectorHandle
import androidx.lifecycle.lifecycleScope
import crashanalytics.AnalyticsProxy
import crashanalytics.OriginListener
import logging.Logger as DebugLog
import com.google.firebase.crashlytics.internal.analytics.BlockingAnalyticsEventLogger
import eventstore.EventStore
import ids.IdCallback
import ids.IdSource
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import installations.InstallationResult
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import logging.TransportLog
import com.google.android.datatransport.cct.internal.LogResponse
import kotlinx.coroutines.launch
import com.google.android.gms.tasks.OnSuccessListener
import transport.BackendClient

/**
 * payload holds the object each entry point acts on, and kind selects the branch in apply and
 * onSuccess; onActivityResult and handle ignore kind.
 */
internal class CompositeCallback(
    private val payload: Any?,
    private val kind: Int
) : ActivityResultCallback<ActivityResult?>,
    EventStore.Function<Any?, Any?>,
    Deferred.DeferredHandler<AnalyticsConnector>,
    OnSuccessListener<Any?> {

    /**
     * The result itself is never inspected; only the device's current biometric capability decides
     * which path runs.
     */
    override fun onActivityResult(result: ActivityResult?) {
        val activity = payload as MainActivity

        val canAuth = BiometricManager.from(activity).canAuthenticate()
        // Three-way mapping: success gives true, no enrolled biometrics gives false, and any other
        // status, such as missing hardware, gives null.
        val available: Boolean? = when (canAuth) {
            BiometricManager.BIOMETRIC_SUCCESS -> {
                DebugLog.log("App can authenticate using biometrics.")
                true
            }
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> false
            else -> null
        }

        // Both false and null take the no-biometrics path, so only BIOMETRIC_SUCCESS launches the
        // settings job, on the activity's lifecycle scope so it is cancelled when that lifecycle
        // is destroyed.
        if (available == true) {
            DebugLog.log("biometric canAuthenticate true")
            activity.lifecycleScope.launch { BiometricSettingsJob(activity)() }
        } else {
            DebugLog.log("biometric canAuthenticate false")
            activity.handleNoRegisteredBiometrics()
        }
    }

    /**
     * Kind 1 performs the transport upload and returns a response object; every other kind runs
     * the database maintenance and returns null.
     */
    override fun apply(input: Any?): Any? {
        return when (kind) {
            1 -> {
                val transport = payload as BackendClient
                val request = input as BackendClient.Request
                val url = request.url

                val tag = TransportLog.getTag("CctTransportBackend")
                if (Log.isLoggable(tag, Log.INFO))
                    InstrumentInjector.log_i(tag, String.format("Making request to: %s", url))

                // Redirects are not followed automatically, so the 3xx handling below can hand the
                // next URL back to the caller instead.
                val conn: HttpURLConnection = InstrumentInjector.urlconnection_wrapInstance(request.url.openConnection()) as HttpURLConnection
                // The connect timeout is fixed at 30 seconds, while the read timeout comes from
                // the transport client.
                conn.connectTimeout = 30_000
                conn.readTimeout = transport.readTimeout
                conn.doOutput = true
                conn.instanceFollowRedirects = false
                conn.requestMethod = "POST"
                conn.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.8"))
                // The request body goes out as gzip-compressed JSON, and a gzip response is
                // accepted and decoded further down.
                conn.setRequestProperty("Content-Encoding", "gzip")
                conn.setRequestProperty("Content-Type", "application/json")
                conn.setRequestProperty("Accept-Encoding", "gzip")
                val apiKey = request.apiKey
                // The API key header is sent only when the request carries one.
                if (apiKey != null) conn.setRequestProperty("X-Goog-Api-Key", apiKey)

                // Only the connect-and-write phase is guarded here; failures while reading the
                // status or body below propagate to the caller.
                try {
                    // The inner use closes the gzip stream first, which writes its trailer before
                    // the connection's output stream is closed.
                    conn.outputStream.use { outputStream ->
                        GZIPOutputStream(outputStream).use { os ->
                            transport.dataEncoder.encode(
                                request.requestBody,
                                BufferedWriter(OutputStreamWriter(os))
                            )
                        }
                    }
                } catch (e: ConnectException) {
                    // Connection failures become status 500 with no redirect and zero wait; these
                    // two catches must stay ahead of the IOException catch, since both exceptions
                    // subclass it and would otherwise map to 400.
                    TransportLog.e("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    return BackendClient.Response(500, null, 0L)
                } catch (e: UnknownHostException) {
                    TransportLog.e("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    return BackendClient.Response(500, null, 0L)
                } catch (e: EncodingException) {
                    // Encoding failures and other I/O failures while writing become status 400.
                    TransportLog.e("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                    return BackendClient.Response(400, null, 0L)
                } catch (e: IOException) {
                    TransportLog.e("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                    return BackendClient.Response(400, null, 0L)
                }

                val status = conn.responseCode
                val statusTag = TransportLog.getTag("CctTransportBackend")
                if (Log.isLoggable(statusTag, Log.INFO))
                    InstrumentInjector.log_i(statusTag, String.format("Status Code: %d", status))

                TransportLog.d(conn.getHeaderField("Content-Type"), // may be null
                    "CctTransportBackend", "Content-Type: %s")
                TransportLog.d(conn.getHeaderField("Content-Encoding"), // may be null
                    "CctTransportBackend", "Content-Encoding: %s")

                // 301, 302 and 307 count as redirects: the Location header becomes the next URL
                // with zero wait, and no body is read.
                if (status == HttpURLConnection.HTTP_MOVED_PERM ||
                    status == HttpURLConnection.HTTP_MOVED_TEMP ||
                    status == 307
                ) {
                    val nextUrl = URL(conn.getHeaderField("Location"))
                    return BackendClient.Response(status, nextUrl, 0L)
                }

                // Any other non-200 status, for example 503, returns Response(503, null, 0)
                // without reading the body.
                if (status != HttpURLConnection.HTTP_OK) {
                    return BackendClient.Response(status, null, 0L)
                }

                // This local stream shadows the apply parameter named input for the rest of the
                // branch.
                val input = conn.inputStream
                input.use {
                    // The body is gunzipped only when Content-Encoding is exactly gzip; the nested
                    // use blocks close both streams.
                    val body: InputStream =
                        if ("gzip" == conn.getHeaderField("Content-Encoding"))
                            GZIPInputStream(input)
                        else input

                    body.use {
                        // On 200 the parsed JSON supplies the wait before the next request,
                        // returned as the response's last field.
                        val response = LogResponse.fromJson(BufferedReader(InputStreamReader(body)))
                        BackendClient.Response(status, null, response.nextRequestWaitMillis)
                    }
                }
            }

            else -> {
                // Any kind other than 1 expects an EventStore payload and a SQLiteDatabase input.
                val eventStore = payload as EventStore
                val db: SQLiteDatabase = input as SQLiteDatabase
                // Removes every dropped-event row, then stamps the global state with the store
                // clock's current time as the last metrics upload.
                db.compileStatement("DELETE FROM log_event_dropped")
                    .execute()

                db.compileStatement(
                    "UPDATE global_log_event_state SET last_metrics_upload_ms=" +
                            eventStore.clock.time()
                ).execute()
                // This branch produces no result value.
                null
            }
        }
    }

    /**
     * Kind 4 delivers the installation result's value to the ID callback; every other kind treats
     * input as a nullable Boolean for the remote-config manager.
     */
    override fun onSuccess(input: Any?) {
        when (kind) {
            4 -> {
                val callback = payload as IdSource.Callback
                val resultJson = (input as InstallationResult).value()
                (callback as IdCallback).onIdReady(resultJson)
            }

            else -> (payload as RemoteConfigManager).onFetchActivated(input as Boolean?)
        }
    }

    /**
     * Runs once the deferred analytics connector is available, registering a Crashlytics listener
     * and routing the proxy's events through it.
     */
    override fun handle(provider: Provider<AnalyticsConnector>?) {
        val analyticsProxy = payload as AnalyticsProxy
        val logger = Logger.getLogger()
        logger.d("AnalyticsConnector now available.")

        val connector = provider?.get() as AnalyticsConnector
        val originLogger = CrashlyticsOriginAnalyticsEventLogger(connector)
        val listener = OriginListener()

        // Registration is tried first under the clx origin; a null handle means it was refused.
        var listenerHandle: AnalyticsConnectorHandle? = connector.registerAnalyticsConnectorListener("clx", listener)

        if (listenerHandle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                InstrumentInjector.log_d(
                    "FirebaseCrashlytics",
                    "Could not register AnalyticsConnectorListener with Crashlytics origin.",
                    null
                )
            }
            // Fall back to the "crash" origin
            listenerHandle = connector.registerAnalyticsConnectorListener("crash", listener)
            // This warning is logged only when the fallback registration succeeds.
            if (listenerHandle != null) {
                InstrumentInjector.log_w(
                    "FirebaseCrashlytics",
                    "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                    null
                )
            }
        }

        // With no handle after both attempts, the proxy keeps its current receiver and logger, and
        // only a warning is logged.
        if (listenerHandle != null) {
            logger.d("Registered Firebase Analytics listener.")
            val breadcrumbReceiver = BreadcrumbAnalyticsEventReceiver()
            // Events are logged through the origin logger wrapped in a blocking logger given 500
            // milliseconds.
            val blockingLogger = BlockingAnalyticsEventLogger(originLogger, 500, TimeUnit.MILLISECONDS)
            // Replay and receiver swap share one lock on analyticsProxy, so code also locking it sees
            // either the old receivers or the new ones with queued events already replayed. The
            // pending list itself is not cleared here.
            synchronized(analyticsProxy) {
                // Each queued event is handed to the new breadcrumb receiver before the listener
                // and proxy start pointing at it.
                for (pendingEvent in analyticsProxy.pendingEvents) {
                    breadcrumbReceiver.registerBreadcrumbHandler(pendingEvent)
                }
                listener.eventReceiver = breadcrumbReceiver
                listener.eventLogger = blockingLogger
                analyticsProxy.eventReceiver = breadcrumbReceiver
                analyticsProxy.eventLogger = blockingLogger
            }
        } else {
            logger.w(
                "Could not register Firebase Analytics listener; a listener is already registered.",
                null
            )
        }
    }
}
