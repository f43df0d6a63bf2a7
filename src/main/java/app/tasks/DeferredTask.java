/*
 * Holds one of two deferred actions and performs it when run. It either tracks a named event with
 * extras on an event service, or connects an event bridge's delegate and dispatches the event name
 * to a callback. The constructor used sets kind, and the fields target and data are reused with a
 * different type for each kind.
 */
package app.tasks;

import java.util.Map;

import events.EventServiceInternal;

import com.emarsys.core.util.Assert;

import measurement.EventBridge;
import measurement.ServiceCallback;

public final class DeferredTask implements Runnable {

    /**
     * 0 means event-service tracking. Any other value means bridge dispatch, and run casts target
     * and data to match.
     */
    public final int kind;
    public final Object target;
    public final String eventName;
    public final Object data;

    public DeferredTask(EventServiceInternal eventService, String eventName,
                        Map extras) {
        kind = 0;
        Assert.notNull(eventService, "EventServiceInternal must not be null!");
        Assert.notNull(eventName, "EventName must not be null!");
        this.target = eventService;
        this.eventName = eventName;
        data = extras;
    }

    /**
     * Unlike the first constructor, no argument is null-checked here, so a null bridge fails only
     * when run.
     */
    public DeferredTask(EventBridge eventBridge, ServiceCallback serviceCallback,
                        String eventName) {
        kind = 1;
        data = eventBridge;
        target = serviceCallback;
        this.eventName = eventName;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((EventServiceInternal) target).trackEvent(eventName, (Map) data);
                break;
            default:
                EventBridge bridge = (EventBridge) data;
                // connect is always called before dispatch on the same delegate.
                bridge.delegate.connect();
                bridge.delegate.dispatch((ServiceCallback) target, eventName);
                break;
        }
    }
}
