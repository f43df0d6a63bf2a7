/*
 * Exposes the FirebaseAuth instance that LogoutUseCase uses to sign out.
 */
package app.usecase

import com.google.firebase.auth.FirebaseAuth

class LogoutOnFirebaseAuth(
    val auth: FirebaseAuth,
)
