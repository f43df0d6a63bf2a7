package app.main

import com.briridor.ui.main.MainActivity

class BiometricEnrollmentContinuation(
    private val activity: MainActivity
) {
    /**
     * Suspends for as long as the activity's startBiometricEnrollment does.
     */
    suspend operator fun invoke() = activity.startBiometricEnrollment()
}
