// Stand-in for the outside SDK's message channel (not served; the SDK is not named in the code)
// whose subscriber receives the message of a failed task.
package app.pubsub

interface MessageChannel {
    fun interface Subscriber {
        fun receive(message: String?)
    }
}
