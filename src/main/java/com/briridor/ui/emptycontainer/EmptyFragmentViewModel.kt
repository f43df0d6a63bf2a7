/*
 * Supplies the empty screen with the player status stream and the remote config holder for its
 * login button.
 */
package com.briridor.ui.emptycontainer

import app.usecase.GetPlayerStatusUseCase
import app.usecase.RemoteConfigHolder
import viewmodel.BaseViewModel

class EmptyFragmentViewModel(
    getPlayerStatusUseCase: GetPlayerStatusUseCase,
    val isNativeLoginEnabled: RemoteConfigHolder,
) : BaseViewModel() {
    val playerStatus = getPlayerStatusUseCase.invoke()
}
