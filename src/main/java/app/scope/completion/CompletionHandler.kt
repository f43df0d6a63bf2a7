/*
 * Completion events keyed by request id: an exception, a failed response, or success.
 */
package app.scope.completion

import response.ResponseModel

interface CompletionHandler {

    fun onError(id: String, cause: Exception)

    fun onError(id: String, responseModel: ResponseModel)

    fun onSuccess(id: String, responseModel: ResponseModel)
}
