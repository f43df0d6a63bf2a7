// Stand-in for Google Analytics for Firebase's connection to the measurement service
// (play-services-measurement internals, not callable): events go to the service once connected.
package measurement

class EventBridge(@JvmField val delegate: Connection) {
    interface Connection {
        fun connect()
        fun dispatch(callback: ServiceCallback, eventName: String)
    }
}
