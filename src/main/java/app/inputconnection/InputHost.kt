/*
 * Implementers supply the view; the interface holds no other state.
 */
package app.inputconnection

import android.view.View

/**
 * The owner of the view that [InputConnectionFactory] opens input connections on.
 */
interface InputHost {
    val view: View
}
