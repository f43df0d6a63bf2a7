// Stand-in for the Emarsys SDK (com.emarsys:emarsys-sdk, not served): the callback of its calls.
package com.emarsys.core.api.result

fun interface CompletionListener {
    fun onCompleted(errorCause: Throwable?)
}
