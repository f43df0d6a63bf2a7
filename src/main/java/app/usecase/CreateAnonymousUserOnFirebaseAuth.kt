/*
 * Holds the FirebaseAuth instance it is given and declares no methods of its own.
 */
package app.usecase

import com.google.firebase.auth.FirebaseAuth

class CreateAnonymousUserOnFirebaseAuth(
    val auth: FirebaseAuth
)
