/*
 * Lazily resolves, on first access, a Firebase Realtime Database reference to the Android feedback
 * node.
 */
package app.usecase

import com.google.firebase.database.FirebaseDatabase
import javax.inject.Inject

class FeedbackDatabaseProvider @Inject constructor(
    private val firebaseDatabase: FirebaseDatabase
) {
    val feedbackReference by lazy {
        firebaseDatabase.getReference("feedbacks/android")
    }
}
