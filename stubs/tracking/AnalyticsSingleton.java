// Stand-in for the Emarsys SDK (com.emarsys:emarsys-sdk, not served): the holder of its analytics
// service; crash reports are logged while one is set.
package tracking;

public final class AnalyticsSingleton {

    private AnalyticsSingleton() {
    }

    public static final class Instance {
        public static volatile Object service;

        private Instance() {
        }
    }
}
