package app.usecase

import javax.inject.Inject

class FeedbackDatabaseProvider @Inject constructor(
    private val firebaseDatabase: se.e_2
) {
    val feedbackReference by lazy {
        // Creates the database repo on first use, then references the feedback path
        synchronized(firebaseDatabase) {
            // Locking on firebaseDatabase keeps concurrent callers from assigning c twice.
            if (firebaseDatabase.c == null) {
                firebaseDatabase.c = xe.v_2.a(firebaseDatabase.b, firebaseDatabase.a)
            }
        }
        af.m_2.b("feedbacks/android")
        se.c_2(firebaseDatabase.c, xe.i_2("feedbacks/android"))
    }
}
