// Stand-in for firebase-components' OptionalProvider (served, but package-private with private
// fields): a provider that is set once; a handler waiting for it is told when it is set.
package app.deferred

import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider

class DeferredProvider {
    @Volatile
    var delegate: Provider<Any?> = EMPTY_PROVIDER

    var pendingHandler: Deferred.DeferredHandler<Any?>? = null

    companion object {
        val EMPTY_PROVIDER: Provider<Any?> = Provider { null }
    }
}
