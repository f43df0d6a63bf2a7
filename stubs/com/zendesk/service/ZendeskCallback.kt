// Stand-in for the Zendesk SDK's callback types (com.zendesk.service, not served here):
// the result callback the chat providers answer through, and its error.
package com.zendesk.service

abstract class ZendeskCallback<T> {
    abstract fun onSuccess(result: T)
    abstract fun onError(error: ErrorResponse)
}

data class ErrorResponse(val reason: String)
