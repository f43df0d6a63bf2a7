/*
 * Stored data depends on these codes, not on declaration order.
 */
package app.navigation.result

/**
 * Biometric login enrolment, stored by [code]; a code that matches none reads as PENDING.
 */
enum class EnrollmentStatus(val code: Int) {
    PENDING(0),
    ENROLLED(1),
    DISABLED(2)
}
