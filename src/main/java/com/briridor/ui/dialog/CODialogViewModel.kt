/*
 * Holds the text resolver and force-update use case, which CODialogFragment reads directly when
 * building dialog configs.
 */
package com.briridor.ui.dialog

import viewmodel.BaseViewModel
import app.usecase.GetForceUpdateMessageUseCase
import app.usecase.TextResolver

class CODialogViewModel(
    val translate: TextResolver,
    val getForceUpdateMessage: GetForceUpdateMessageUseCase
) : BaseViewModel()
