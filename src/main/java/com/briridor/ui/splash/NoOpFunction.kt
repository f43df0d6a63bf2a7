/*
 * A shared do-nothing callback, usable wherever a () -> Unit is expected.
 */
package com.briridor.ui.splash

object NoOpFunction : () -> Unit {
    override fun invoke() = Unit
}
