/*
 * Adapts a stored callback into a function object that calls it when invoked.
 */
package app.login

private class InvokeCallbackAction(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
