/*
 * Wraps an API reply in a status, an optional error code and description, and a result of type T,
 * and reports whether the call succeeded.
 */
package com.briridor.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi pairs this class with COResponseJsonAdapter, which uses the type argument T to pick how
 * the result field is read.
 */
@JsonClass(generateAdapter = true)
data class COResponse<T>(
        @Json(name = "status")
        val status: Status,

        @Json(name = "errorCode")
        val errorCode: String?,

        @Json(name = "errorDescription")
        val errorDescription: String?,

        @Json(name = "result")
        val result: T
) {
    /**
     * With ignoreResultCheck set only the status is checked; otherwise the result must also be non-null.
     */
    fun isSuccessful(ignoreResultCheck: Boolean = false): Boolean =
            if (ignoreResultCheck) {
                status == Status.SUCCESS
            } else {
                (status == Status.SUCCESS && result != null)
            }

    @JsonClass(generateAdapter = false)
    enum class Status {
        SUCCESS,

        FAILURE
    }
}
