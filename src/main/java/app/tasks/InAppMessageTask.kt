/*
 * Runs one of three jobs chosen by kind. Kind 0 reads an in-app message from a push Intent, loads
 * its HTML from a local file or by download, and shows it through showMessage, which defers to the
 * UI thread when no activity is in front. Kind 1 turns a pending install referrer stored in prefs
 * into a campaign event, or a placeholder event when the cache has expired, and then clears the
 * stored state. Any other kind force-releases a TimedWakeLock that is still held when its timeout
 * runs.
 */
package app.tasks

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.text.format.DateUtils
import android.util.Pair
import com.fullstory.instrumentation.InstrumentInjector
import core.InAppComponent
import inapp.InAppPresenter
import loader.ContentLoader
import measurement.EventRecorder
import measurement.MeasurementRuntime
import org.json.JSONException
import org.json.JSONObject
import power.TimedWakeLock
import runnables.PostedTask
import util.JsonHelper
import java.io.BufferedReader
import java.io.File
import java.io.FileReader

class InAppMessageTask : Runnable {

    val kind: Int
    val source: Any?

    constructor(source: Any?, kind: Int) {
        this.kind = kind
        this.source = source
    }

    /**
     * The Intent constructor always selects kind 0, the in-app message path.
     */
    constructor(intent: Intent?) {
        kind = 0
        source = intent
    }

    override fun run() {
        when (kind) {
            0 -> {
                try {
                    // Each missing level of the payload (extras, the payload bundle, the ems
                    // string) ends the task quietly; the inapp value is itself a JSON string
                    // nested inside ems, which is why it is parsed twice.
                    val extras = (source as Intent).extras ?: return
                    val payload = extras.getBundle("payload") ?: return
                    val ems = payload.getString("ems") ?: return
                    val inApp = JSONObject(JSONObject(ems).getString("inapp"))
                    val campaignId: String? = inApp.getString("campaignId")
                    val url = JsonHelper.getStringOrNull("url", inApp)
                    val fileUrl = JsonHelper.getStringOrNull("fileUrl", inApp)
                    // The sid is optional: a missing u key, or u JSON without a sid, gives null
                    // instead of dropping the whole message.
                    val sid = if (payload.containsKey("u")) {
                        try {
                            JSONObject(payload.getString("u")!!).getString("sid")
                        } catch (e: JSONException) {
                            null
                        }
                    } else {
                        null
                    }
                    var html: String? = null
                    // A local file takes priority over the URL; it is read once and then deleted,
                    // so running the same payload again would fall back to downloading url.
                    if (fileUrl != null && File(fileUrl).exists()) {
                        InAppComponent.instance().contentLoader()
                        html = BufferedReader(FileReader(fileUrl)).use { reader ->
                            ContentLoader.readAll(reader)
                        }
                        File(fileUrl).delete()
                    }
                    if (html == null && url != null) {
                        InAppComponent.instance().contentLoader()
                        html = ContentLoader.download(url)
                    }
                    // Nothing is shown unless both the campaign id and the HTML are present; a
                    // JSONException raised anywhere above, such as a missing inapp or campaignId
                    // key, drops the message silently.
                    if (campaignId != null && html != null) {
                        showMessage(campaignId, html, sid, url)
                    }
                } catch (e: JSONException) {
                    // malformed payloads are ignored
                }
            }
            1 -> {
                val referrer = (source as EventRecorder).deferredReferrer
                val runtime = referrer.runtime
                val scheduler = runtime.scheduler
                MeasurementRuntime.requireComponent(scheduler)
                scheduler.checkOnWorker()
                if (referrer.hasPendingCheck()) {
                    val expired = referrer.isCacheExpired()
                    val recorder = runtime.recorder
                    val prefs = runtime.prefs
                    // An expired cache logs _cmpx with source and medium set to (not set) and _cc
                    // set to 1, and discards any stored referrer URL.
                    if (expired) {
                        MeasurementRuntime.requireStore(prefs)
                        prefs.pendingReferrer.set(null)
                        val params = Bundle()
                        params.putString("source", "(not set)")
                        params.putString("medium", "(not set)")
                        params.putString("_cis", "intent")
                        params.putLong("_cc", 1)
                        MeasurementRuntime.requireService(recorder)
                        recorder.logEvent("auto", "_cmpx", params)
                    } else {
                        MeasurementRuntime.requireStore(prefs)
                        val referrerUrl = prefs.pendingReferrer.get()
                        if (TextUtils.isEmpty(referrerUrl)) {
                            val logger = runtime.logger
                            MeasurementRuntime.requireComponent(logger)
                            logger.warning.log("Cache still valid but referrer not found")
                        } else {
                            // Rounds the stored timestamp down to a whole hour and steps back one
                            // hour; with HOUR_IN_MILLIS at 3,600,000, a timestamp of 7,500,000
                            // gives (2 - 1) * 3,600,000 = 3,600,000.
                            val cctime = (prefs.referrerTimestamp.get() / DateUtils.HOUR_IN_MILLIS - 1L) * DateUtils.HOUR_IN_MILLIS
                            val uri = Uri.parse(referrerUrl)
                            val params = Bundle()
                            // Every query parameter of the referrer URL becomes a string param,
                            // and the URI path becomes the event origin, with app used when the
                            // path is null.
                            val utmPair = Pair<String?, Bundle>(uri.path, params)
                            for (parameter in uri.queryParameterNames) {
                                params.putString(parameter, uri.getQueryParameter(parameter))
                            }
                            utmPair.second.putLong("_cc", cctime)
                            val origin = utmPair.first ?: "app"
                            MeasurementRuntime.requireService(recorder)
                            recorder.logEvent(
                                origin,
                                "_cmp",
                                utmPair.second
                            )
                        }
                        // The URL is cleared here and the timestamp just below after every check,
                        // so the same stored referrer is not processed a second time.
                        prefs.pendingReferrer.set(null)
                    }
                    MeasurementRuntime.requireStore(prefs)
                    prefs.referrerTimestamp.set(0L)
                }
            }
            else -> {
                val wakeLock = source as TimedWakeLock
                // The lock makes the held check and the releases a single step; if releaseTracked
                // leaves the lock held, heldCount is set to 1 before one more release() call.
                synchronized(wakeLock.lock) {
                    if (wakeLock.isHeld()) {
                        InstrumentInjector.log_e("WakeLock", "${wakeLock.tag} ** IS FORCE-RELEASED ON TIMEOUT **")
                        wakeLock.releaseTracked()
                        if (wakeLock.isHeld()) {
                            wakeLock.heldCount = 1
                            wakeLock.release()
                        }
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun showMessage(campaignId: String?, html: String?, sid: String?, url: String?) {
            val presenter = InAppPresenter(
                InAppComponent.instance().inAppHandler(),
                campaignId,
                html,
                sid,
                url,
                InAppComponent.instance().inAppCallbacks()
            )
            val activity: Activity? = InAppComponent.instance().activityProvider().currentActivity()
            if (activity == null) {
                // no activity in front yet, so show it from the UI thread later
                val poster = InAppComponent.instance().uiPoster()
                val task = PostedTask(poster, 1, presenter)
                (poster.handlerProvider.handler as Handler).post(task)
            } else {
                presenter.show(activity)
            }
        }
    }
}
