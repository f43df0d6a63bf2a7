// Stand-in for the Google Analytics (v4) tracking service runtime (play-services-analytics
// internals, not served):
// the dispatcher of stored hits, which starts sending once the service is connected.
package tracking

class HitDispatcher {
    @Volatile
    var connected = false

    fun onServiceConnected() {
        connected = true
    }
}
