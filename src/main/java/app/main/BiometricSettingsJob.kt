package app.main

import com.briridor.ui.main.MainActivity

internal class BiometricSettingsJob(private val activity: MainActivity) {
    suspend operator fun invoke() {
        // The job ends when startBiometricEnrollment returns; it adds no state of its own.
        activity.startBiometricEnrollment()
    }
}
