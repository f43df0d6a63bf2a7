/*
 * Wraps a FirebaseAuth instance so other use cases can reach its current user.
 */
package app.usecase

import com.google.firebase.auth.FirebaseAuth

class GetFirebaseAuthUser(
    val auth: FirebaseAuth,
)
