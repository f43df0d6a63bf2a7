package com.briridor.ui.error

import viewmodel.BaseViewModel
import app.usecase.ErrorStateUseCase
import app.usecase.NetworkConnectivityHolder
import app.usecase.TextResolver
import app.usecase.WebRoutingHolder

class ErrorFragmentViewModel(
    updateFirstLoadStatusOfWeb : WebRoutingHolder,
    getNetworkStatusState: NetworkConnectivityHolder,
    translate: TextResolver,
    resetErrorState: ErrorStateUseCase
) : BaseViewModel() {

    init {
        // Creating this view model always sets the shared first-load status of the web routing
        // repository to false.
        updateFirstLoadStatusOfWeb.webRoutingRepository.loggingInFlow.value = false
    }

    val networkStatusState = getNetworkStatusState
    val translator = translate
    val resetErrorState = resetErrorState
}
