package com.briridor.ui.emptycontainer

import app.usecase.ObservePlayerStatusUseCase
import usecase.RemoteConfigHolder
import viewmodel.BaseViewModel

class EmptyFragmentViewModel(
    getPlayerStatusUseCase: ObservePlayerStatusUseCase,
    val isNativeLoginEnabled: RemoteConfigHolder,
) : BaseViewModel() {
    /**
     * Invoked once at construction, so every collector shares this one result.
     */
    val playerStatus = getPlayerStatusUseCase.invoke()
}
