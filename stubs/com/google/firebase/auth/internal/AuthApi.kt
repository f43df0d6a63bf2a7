// Stand-in for Firebase Authentication's internal API client and callbacks (com.google.firebase:firebase-auth,
// not served here): the backend's sign-in responses, the token they carry, and the hand-over of the
// signed-in user to the caller's callbacks.
package com.google.firebase.auth.internal

import com.google.android.gms.common.api.Status
import com.google.firebase.auth.FirebaseUser

/** A response of the auth backend. */
interface AuthApiResponse

/** Gets a backend call's response, or the backend's error message. */
interface AuthApiCallback {
    fun onSuccess(response: AuthApiResponse)

    fun onFailure(message: String?)
}

/** What wraps the caller's callbacks for the API client (with its log of failed deliveries). */
interface AuthCallbacksWrapper {
    fun wrappedCallbacks(): AuthCallbacks?
}

/** The caller's callbacks: the signed-in user, or why the sign-in failed. */
interface AuthCallbacks {
    fun onSignedIn(token: GetTokenResponse, user: FirebaseUser, isNewUser: Boolean, providerId: String?)

    fun onFailure(status: Status)

    fun onFailure(status: Status, credential: Any?)

    fun onMultiFactorRequired(required: MultiFactorRequired)
}

/** The tokens of a signed-in user: refresh token, ID token, lifetime in seconds and token type. */
class GetTokenResponse(val refreshToken: String?, val idToken: String?, val expiresIn: Long?, val tokenType: String)

/** A sign-in that needs a second factor: its pending credential, the user's factors and the credential used. */
class MultiFactorRequired(val pendingCredential: String?, val factors: List<*>?, val credential: Any?)

/** The answer to a sign-in with e-mail and password. */
class VerifyPasswordResponse(
    val refreshToken: String?,
    val idToken: String?,
    val expiresIn: Long?,
    val factors: List<*>?,
    val pendingCredential: String?
) : AuthApiResponse

/** The answer to a sign-in with a verified phone number; a temporary proof stands for a number already in use. */
class VerifyPhoneNumberResponse(
    val refreshToken: String?,
    val idToken: String?,
    val expiresIn: Long?,
    val isNewUser: Boolean,
    val temporaryProof: String?,
    val phoneNumber: String?
) : AuthApiResponse

/** The answer to a sign-in with an identity provider's credential. */
class VerifyAssertionResponse(
    val refreshToken: String?,
    val idToken: String?,
    val expiresIn: Long?,
    val isNewUser: Boolean,
    val providerId: String?,
    val factors: List<*>?,
    val pendingCredential: String?,
    private val credential: Any?
) : AuthApiResponse {
    fun defaultOAuthCredential(): Any? = credential
}

/**
 * Reads the account that an ID token belongs to and hands the signed-in user to the caller's wrapped
 * callbacks.
 */
class AuthApiClient {
    /** The user an ID token was issued to: the user id it carries. */
    fun accountOf(idToken: String?): FirebaseUser? {
        val parts = idToken?.split('.') ?: return null
        val payload = if (parts.size >= 2) parts[1] else parts[0]
        val json = try {
            String(java.util.Base64.getUrlDecoder().decode(payload))
        } catch (e: IllegalArgumentException) {
            return null
        }
        val uid = Regex("\"user_id\"\\s*:\\s*\"([^\"]*)\"").find(json)?.groupValues?.get(1) ?: return null
        return FirebaseUser(uid, false)
    }

    companion object {
        /**
         * Completes a sign-in whose tokens are known: the user is read from the ID token and handed to the
         * callbacks, or the listener hears why not.
         */
        @JvmStatic
        fun finishSignIn(
            callbacks: AuthCallbacksWrapper,
            client: AuthApiClient,
            listener: AuthApiCallback,
            token: GetTokenResponse,
            isNewUser: Boolean,
            providerId: String?
        ) {
            val user = client.accountOf(token.idToken)
            if (user == null) {
                listener.onFailure("INVALID_ID_TOKEN")
                return
            }
            callbacks.wrappedCallbacks()?.onSignedIn(token, user, isNewUser, providerId)
        }

        /** Completes a sign-in with an identity provider's credential. */
        @JvmStatic
        fun finishAssertion(
            client: AuthApiClient?,
            response: VerifyAssertionResponse,
            callbacks: AuthCallbacksWrapper?,
            listener: AuthApiCallback
        ) {
            if (callbacks == null) return
            val token = GetTokenResponse(response.refreshToken, response.idToken, response.expiresIn, "Bearer")
            finishSignIn(callbacks, client ?: AuthApiClient(), listener, token, response.isNewUser, response.providerId)
        }
    }
}
