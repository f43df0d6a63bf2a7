/*
 * Callback for the biometric login dialog that publishes the response's enum on the back stack
 * under the dialog's request key, then dismisses it.
 */
package com.briridor.ui.dialog

import app.dialog.CODialogResponse
import app.navigation.result.setBackStackResult

class BiometricLoginResponseHandler(
    private val fragment: BiometricLoginDialogFragment,
) : (CODialogResponse) -> Unit {
    override fun invoke(response: CODialogResponse) {
        setBackStackResult(
            fragment,
            fragment.navArgs.configName.requestKey,
            response.enum
        )
        fragment.dismiss()
    }
}
