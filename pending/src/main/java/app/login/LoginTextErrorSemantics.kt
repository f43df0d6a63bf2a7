package app.login

import o1.s_2
import o1.u_2

/**
 * Passes each received u_2 to s_2.b together with the fixed key "login-text-error".
 */
private val LoginTextErrorSemantics: (u_2) -> Unit = {
    s_2.b(it, "login-text-error")
}
