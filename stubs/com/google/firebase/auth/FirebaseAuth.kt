// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, not served here):
// anonymous sign-in, the signed-in user, an ID token and sign-out, kept in this process. The token comes
// as firebase-auth-interop's GetTokenResult (served).
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseAuth private constructor() {
    var currentUser: FirebaseUser? = null
        private set

    /**
     * Signs in as a new anonymous user, or keeps the anonymous user already signed in.
     */
    fun signInAnonymously(): Task<AuthResult> {
        val user = currentUser?.takeIf { it.isAnonymous } ?: FirebaseUser(java.util.UUID.randomUUID().toString(), true)
        currentUser = user
        return Tasks.forResult(AuthResult(user))
    }

    fun signOut() {
        currentUser = null
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}

class FirebaseUser(val uid: String, val isAnonymous: Boolean) {
    private var token: GetTokenResult? = null

    /**
     * The user's ID token: the user id and the time it was issued; a forced refresh issues a new one.
     */
    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> {
        val current = token
        if (current != null && !forceRefresh) return Tasks.forResult(current)
        val issued = System.currentTimeMillis() / 1000
        val payload = "{\"user_id\":\"$uid\",\"iat\":$issued}"
        // Only the URL-safe Base64 of this JSON, with no header or signature and an empty claims
        // map, reused until a forced refresh; Firebase issues signed JWTs that expire.
        val fresh = GetTokenResult(java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(payload.toByteArray()), emptyMap())
        token = fresh
        return Tasks.forResult(fresh)
    }

    override fun toString(): String = "FirebaseUser($uid)"
}

class AuthResult(val user: FirebaseUser?)
