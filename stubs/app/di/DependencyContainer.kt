// Stand-in for the Emarsys SDK (com.emarsys:emarsys-sdk, not served): its dependency container, with the
// parts that the setup reads when it registers the response handlers.
package app.di

import android.os.Handler

interface DependencyContainer {
    val primaryStore: Lazy<Any>
    val dataMapper: Lazy<Any>
    val refreshTokenStorage: Lazy<Any>
    val keyedStorageHandler: Lazy<Any>
    val eventSource: Lazy<Any>
    val tokenStorage: Lazy<Any>
    val handlerRegistry: Lazy<HandlerRegistry>
    val handler: Handler
    val sdkHandler: Handler

    fun requestHelper(): Any
    fun stringStorage(): Any
    fun stateProvider(): Any
    fun stateStorage(): Any
    fun responseProcessor(): Any
    fun eventRepository(): Any
    fun recordRepository(): Any
    fun eventTracker(): Any
    fun timeSource(): Any

    /** The response handlers, run in the order they were added. */
    class HandlerRegistry {
        val handlers: MutableList<Any> = ArrayList()
    }
}
