// Stand-in for the Emarsys SDK (com.emarsys:emarsys-sdk, not served): the callback of a request; a null
// cause means the request succeeded.
package callback

fun interface ResponseCallback {
    fun onError(cause: Throwable?)
}
