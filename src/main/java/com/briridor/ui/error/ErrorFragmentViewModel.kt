/*
 * Holds the use cases the error screen needs and exposes network status, text resolution and
 * error-state reset as public properties. Creating it marks the web view's first load as not
 * completed.
 */
package com.briridor.ui.error

import viewmodel.BaseViewModel
import app.usecase.ResetErrorStateUseCase
import app.usecase.GetNetworkStatusStateUseCase
import app.usecase.TextResolver
import app.usecase.UpdateFirstLoadStatusOfWebUseCase

class ErrorFragmentViewModel(
    updateFirstLoadStatusOfWeb : UpdateFirstLoadStatusOfWebUseCase,
    getNetworkStatusState: GetNetworkStatusStateUseCase,
    translate: TextResolver,
    resetErrorState: ResetErrorStateUseCase
) : BaseViewModel() {

    init {
        // This runs at construction, before any property below can be read.
        updateFirstLoadStatusOfWeb.webRoutingRepository.firstLoadCompletedFlow.value = false
    }

    val networkStatusState = getNetworkStatusState
    val translator = translate
    val resetErrorState = resetErrorState
}
