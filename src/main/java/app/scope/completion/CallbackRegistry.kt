/*
 * Keeps response callbacks keyed by pending request id and notifies one when a completion for its
 * id arrives. Every completion path goes through complete, which passes null on success, or an
 * exception on failure that is either given directly or built from the failed response.
 */
package app.scope.completion

import callback.ResponseCallback
import com.emarsys.core.api.ResponseErrorException
import request.PendingRequest
import response.ResponseModel

internal class CallbackRegistry(
    private val callbacks: MutableMap<String, ResponseCallback>,
) : CompletionHandler, ResultRegistry<PendingRequest, ResponseCallback> {

    override fun onError(id: String, cause: Exception) {
        complete(id, cause)
    }

    override fun register(pendingRequest: PendingRequest, callback: ResponseCallback?) {
        if (callback != null) {
            // A second registration under the same id replaces the earlier callback, and a null
            // callback registers nothing.
            callbacks[pendingRequest.id] = callback
        }
    }

    override fun onError(id: String, responseModel: ResponseModel) {
        complete(id, responseModel.asError())
    }

    override fun onSuccess(id: String, responseModel: ResponseModel) {
        complete(id, null)
    }

    // Notifies and drops the callback registered for the id; a null cause means success.
    fun complete(id: String, cause: Exception?) {
        // An id with no stored callback, because none was given or it already completed, returns
        // without effect.
        val call = callbacks[id] ?: return
        call.onError(cause)
        // Removal comes after notification, so a repeated completion for the same id finds nothing
        // and is ignored.
        callbacks.remove(id)
    }
}

private fun ResponseModel.asError(): Exception = ResponseErrorException(statusCode, message, body)
