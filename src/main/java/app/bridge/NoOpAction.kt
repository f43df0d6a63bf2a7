/*
 * An action of type () -> Unit whose invocation does nothing.
 */
package app.bridge

internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
