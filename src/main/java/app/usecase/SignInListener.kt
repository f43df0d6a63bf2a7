/*
 * Logs the outcome of an anonymous Firebase sign-in task: the owner's current user on success, or
 * the task's exception on failure.
 */
package app.usecase

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import logging.Logger

class SignInListener(val owner: CreateAnonymousUserOnFirebaseAuth) : OnCompleteListener<AuthResult> {
    override fun onComplete(signInTask: Task<AuthResult>) {
        // The outcome is only logged, and nothing retries or rethrows after a failure.
        if (signInTask.isSuccessful) {
            Logger.log(
                "signInAnonymously:success " +
                        owner.auth.currentUser
            )
        } else {
            Logger.log("signInAnonymously:failure " + signInTask.exception)
        }
    }
}
