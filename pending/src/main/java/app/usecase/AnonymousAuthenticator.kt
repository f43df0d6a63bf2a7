package app.usecase

import authcore.SignInCallback
import authimpl.SignInResult
import authimpl.UserImpl
import com.google.android.gms.internal.firebase_auth_api.cf_2
import com.google.android.gms.internal.firebase_auth_api.dg_2
import tasks.TaskResults

class AnonymousAuthenticator(
    val getFirebaseAuthUser: GetFirebaseAuthUser,
    val createAnonymousUserOnFirebaseAuth: FirebaseAuthHolder,
) {

    fun signInAnonymously() {
        // Sign-in runs only when firebaseAuth.f is null.
        getFirebaseAuthUser.firebaseAuth.f ?: run {
            val holder = createAnonymousUserOnFirebaseAuth
            val auth = holder.auth
            val currentUser = auth.f
            // A signed-in anonymous user is reused instead of creating a new one
            val task = if (currentUser != null && currentUser.isAnonymous()) {
                val user = auth.f as UserImpl
                // Set to false so listeners see a returning user rather than a new one.
                user.newUser = false
                TaskResults.of(SignInResult(user))
            } else {
                val callback = SignInCallback(auth)
                val key = auth.i
                val service = auth.e
                val request: dg_2 = cf_2(key, 1)
                request.e(auth.a)
                request.d(callback)
                service.a(request)
            }
            // Both branches yield a task, so one listener handles either outcome.
            task.addListener(SignInListener(holder))
        }
    }
}
