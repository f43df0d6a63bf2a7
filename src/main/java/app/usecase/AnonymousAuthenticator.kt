/*
 * Signs the app in anonymously through Firebase Auth, but only when no current user exists, so an
 * existing session is never replaced.
 */
package app.usecase


class AnonymousAuthenticator(
    val getFirebaseAuthUser: GetFirebaseAuthUser,
    val createAnonymousUserOnFirebaseAuth: CreateAnonymousUserOnFirebaseAuth,
) {

    fun signInAnonymously() {
        // Sign-in runs only when no user is signed in.
        getFirebaseAuthUser.auth.currentUser ?: run {
            val holder = createAnonymousUserOnFirebaseAuth
            val auth = holder.auth
            val task = auth.signInAnonymously()
            // The listener gets the same holder whose auth started this task.
            task.addOnCompleteListener(SignInListener(holder))
        }
    }
}
