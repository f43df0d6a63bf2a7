// Stand-in for Firebase Authentication's mapping of the auth backend's error messages to Status codes
// (com.google.firebase:firebase-auth, not served here), under the name the app calls it.
package app.errors

import com.google.android.gms.common.api.Status

object StatusErrors {
    private val codes = mapOf(
        "INVALID_CUSTOM_TOKEN" to 17000,
        "CREDENTIAL_MISMATCH" to 17002,
        "INVALID_IDP_RESPONSE" to 17004,
        "USER_DISABLED" to 17005,
        "OPERATION_NOT_ALLOWED" to 17006,
        "EMAIL_EXISTS" to 17007,
        "INVALID_EMAIL" to 17008,
        "INVALID_PASSWORD" to 17009,
        "TOO_MANY_ATTEMPTS_TRY_LATER" to 17010,
        "EMAIL_NOT_FOUND" to 17011,
        "USER_NOT_FOUND" to 17011,
        "CREDENTIAL_TOO_OLD_LOGIN_AGAIN" to 17014,
        "INVALID_ID_TOKEN" to 17017,
        "TOKEN_EXPIRED" to 17021,
        "INVALID_API_KEY" to 17023,
        "FEDERATED_USER_ID_ALREADY_LINKED" to 17025,
        "WEAK_PASSWORD" to 17026
    )

    /**
     * The Status for a backend error message ("CODE" or "CODE : detail"): the code's Firebase error code
     * with the detail as its message; an unknown code is an internal error (17499) carrying the whole message.
     */
    fun fromMessage(message: String?): Status {
        val text = message ?: return Status(17499)
        val key = text.substringBefore(':').trim()
        val detail = text.substringAfter(':', "").trim().ifEmpty { null }
        val code = codes[key] ?: return Status(17499, text)
        return Status(code, detail)
    }
}
