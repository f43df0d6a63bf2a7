/*
 * Records a push-click event for a button when run, tagged with the button id, the origin "button"
 * and the session id. It is built up front and run later, so all values are captured when the task
 * is constructed.
 */
package app.tasks;

import java.util.HashMap;

import events.EventServiceInternal;

import com.emarsys.core.util.Assert;

public final class ButtonClickTask implements Runnable {

    public final EventServiceInternal eventService;
    public final String buttonId;
    public final String sessionId;

    public ButtonClickTask(EventServiceInternal eventService, String buttonId, String sessionId) {
        // Only the event service is checked, so buttonId and sessionId may be null and are passed
        // on as null map values.
        Assert.notNull(eventService, "EventServiceInternal must not be null!");
        this.eventService = eventService;
        this.buttonId = buttonId;
        this.sessionId = sessionId;
    }

    @Override
    public void run() {
        final HashMap<String, String> extras = new HashMap<>();
        extras.put("button_id", buttonId);
        extras.put("origin", "button");
        extras.put("sid", sessionId);

        // The third argument, which is null here, is passed straight to track.
        eventService.track("push:click", extras, null);
    }
}
