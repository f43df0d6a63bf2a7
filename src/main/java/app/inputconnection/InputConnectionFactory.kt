/*
 * Each call builds a new non-full-editor BaseInputConnection on the host's view.
 */
package app.inputconnection

import android.view.inputmethod.BaseInputConnection

class InputConnectionFactory(private val owner: InputHost) : Function0<Any?> {
    override fun invoke(): BaseInputConnection {
        return BaseInputConnection(owner.view, false)
    }

}
