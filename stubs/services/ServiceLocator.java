// Stand-in for the Emarsys SDK (com.emarsys:emarsys-sdk, not served): where its parts find the
// event service that crash reports are logged to.
package services;

public final class ServiceLocator {

    private static final ServiceLocator INSTANCE = new ServiceLocator();

    private volatile Object eventService;

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    public Object getEventService() {
        return eventService;
    }

    public void setEventService(Object eventService) {
        this.eventService = eventService;
    }
}
