// Stand-in for an outside SDK's string channel (not served; the SDK is not named in the code): its
// listener hears each string value posted to it.
package callbacks

interface StringChannel {
    fun interface Listener {
        fun onValue(value: String?)
    }
}
