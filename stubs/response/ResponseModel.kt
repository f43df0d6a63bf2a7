// Stand-in for the Emarsys SDK (com.emarsys:emarsys-sdk, not served): the response to one of its requests.
package response

class ResponseModel(
    val statusCode: Int,
    val message: String,
    val body: String?,
    val requestId: String? = null
)
