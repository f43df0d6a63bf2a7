/*
 * Outcomes of a login attempt, passed to AnalyticsTracker.logBiometricLogin.
 */
package app.analytics

enum class LoginResult {
    Success,
    Failure,
    PostLoginActionNeeded
}
