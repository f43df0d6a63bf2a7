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

public class CrashReporter implements ResponseCallback {

    public CrashReporter() {
    }

    @Override
    public void onError(Throwable throwable) {
        if (throwable != null) {
            CrashEvent event = new CrashEvent(null, throwable);
            // The check looks at the analytics singleton, but the event goes to the service
            // locator's event service, so both must be set up.
            if (AnalyticsSingleton.Instance.service != null)
                EventLogger.log(ServiceLocator.getInstance().getEventService(), Log.WARN, event);
        }
    }
}
