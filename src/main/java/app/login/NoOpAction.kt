/*
 * Provides a single function object whose invocation does nothing.
 */
package app.login

private object NoOpAction : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
