/*
 * Wraps another CompletionHandler so each event is passed to it inside a new coroutine launched in
 * the given scope, and the caller returns without waiting. The order in which the delegate sees
 * events depends on the scope's dispatcher, and once the scope is cancelled the events are not
 * delivered.
 */
package app.scope.completion

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import response.ResponseModel

internal class ScopeDelegatorCompletionHandler(
    private val completionHandler: CompletionHandler,
    private val scope: CoroutineScope,
) : CompletionHandler {

    override fun onError(id: String, cause: Exception) {
        scope.launch {
            completionHandler.onError(id, cause)
        }
    }

    override fun onError(id: String, responseModel: ResponseModel) {
        scope.launch {
            completionHandler.onError(id, responseModel)
        }
    }

    override fun onSuccess(id: String, responseModel: ResponseModel) {
        scope.launch {
            completionHandler.onSuccess(id, responseModel)
        }
    }
}
