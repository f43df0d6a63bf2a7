package app.login

import o1.s_2
import o1.u_2

/**
 * Passes each received u_2 to s_2.b together with the fixed key "close-button-login".
 */
private val CloseButtonSemantics: (u_2) -> Unit = {
    s_2.b(it, "close-button-login")
}
