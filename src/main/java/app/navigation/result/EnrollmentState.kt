/*
 * Sealed, so a when over it covers both cases without an else branch.
 */
package app.navigation.result

/**
 * What a biometric prompt is for: enrolling the given session token, or logging in with the
 * stored one.
 */
sealed class EnrollmentState {
    data class Enroll(val token: String) : EnrollmentState()

    object Unenrolled : EnrollmentState()
}
