package com.briridor.ui.dialog

import app.dialog.DialogResponse
import app.navigation.result.setBackStackResult

class BiometricLoginResponseHandler(
    private val fragment: BiometricLoginDialogFragment,
) : (DialogResponse) -> Unit {
    /**
     * Sets the result under the dialog's request key, then dismisses the fragment.
     */
    override fun invoke(response: DialogResponse) {
        fragment.setBackStackResult(
            fragment.navArgs.configName.requestKey,
            response.response
        )
        fragment.dismiss()
    }
}
