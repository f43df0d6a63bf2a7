// Stand-in for the Emarsys SDK (com.emarsys:emarsys-sdk, not served): the error that a failed response
// completes its request with.
package com.emarsys.core.api

class ResponseErrorException(
    val statusCode: Int,
    val statusMessage: String,
    val body: String?
) : Exception(statusMessage)
