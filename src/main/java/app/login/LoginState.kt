package app.login

/**
 * LoginRequestCoroutine sets LOADING before the request and ERROR on a null result. It never sets
 * IDLE.
 */
enum class LoginState {
    IDLE,
    LOADING, // Request is active
    ERROR, // Request failed
}
