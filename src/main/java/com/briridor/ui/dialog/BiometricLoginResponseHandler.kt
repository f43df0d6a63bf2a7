package com.briridor.ui.dialog

import app.dialog.CODialogResponse as DialogResponse
import app.navigation.result.setBackStackResult

class BiometricLoginResponseHandler(
    private val fragment: BiometricLoginDialogFragment,
) : (DialogResponse) -> Unit {
    /**
     * Sets the result under the dialog's request key, then dismisses the fragment.
     */
    override fun invoke(response: DialogResponse) {
        setBackStackResult(
            fragment,
            fragment.navArgs.configName.requestKey,
            response.enum
        )
        fragment.dismiss()
    }
}
