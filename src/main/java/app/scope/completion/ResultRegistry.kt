/*
 * Contract for attaching an optional response callback to a pending request.
 */
package app.scope.completion

import callback.ResponseCallback
import request.PendingRequest

interface ResultRegistry<K, V> {

    fun register(pendingRequest: PendingRequest, callback: ResponseCallback?)
}
