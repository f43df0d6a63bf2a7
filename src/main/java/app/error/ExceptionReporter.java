/*
 * Reports a non-null throwable as a warning-level crash event, and only when the analytics
 * singleton holds a service.
 */
package app.error;

import android.util.Log;
import app.analytics.CrashEvent;

import logging.EventLogger;
import services.ServiceLocator;
import tracking.AnalyticsSingleton;
import callback.ResponseCallback;

public class ExceptionReporter implements ResponseCallback {

    public ExceptionReporter() {
    }

    @Override
    public void onError(Throwable throwable) {
        if (throwable != null) {
            CrashEvent event = new CrashEvent(null, throwable);
            // A null analytics service drops the event silently, and the throwable is not rethrown
            // or logged anywhere else.
            if (AnalyticsSingleton.Instance.service != null)
                EventLogger.log(ServiceLocator.getInstance().getEventService(), Log.WARN, event);
        }
    }
}
