/*
 * Gathers the use cases the hamburger menu screen needs and exposes three player values read once,
 * when the view model is built. Account state and pixel info come straight from each use case's
 * player repository. Status is the result of calling the status use case.
 */
package com.briridor.ui.hamburgermenu

import viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher
import app.usecase.GetPlayerStatusUseCase
import app.usecase.GetPlayerPixelInfoUseCase
import app.usecase.GetPlayerAccountStateUseCase
import app.usecase.IsSportsbookHiddenUseCase
import app.usecase.GetSupportUseCase
import app.usecase.UpdateSupportConfigUseCase
import app.usecase.GetBrandConfigUseCase
import app.usecase.TextResolver
import app.usecase.HasTextKeyUseCase
import app.usecase.WebRouteDispatcher

class HamburgerMenuFragmentViewModel(
    getPlayerStatus: GetPlayerStatusUseCase,
    getPlayerAccountState: GetPlayerAccountStateUseCase,
    getPlayerPixelInfo: GetPlayerPixelInfoUseCase,
    val getBrandConfig: GetBrandConfigUseCase,
    val pushWebRouteEvent: WebRouteDispatcher,
    val translate: TextResolver,
    val getSupportConfig: GetSupportUseCase,
    val hasTextKey: HasTextKeyUseCase,
    val updateSupportConfig: UpdateSupportConfigUseCase,
    val isSportsbookHidden: IsSportsbookHiddenUseCase,
    dispatcher: CoroutineDispatcher
) : BaseViewModel() {
    /**
     * The registry passes its background dispatcher.
     */
    val dispatcher: CoroutineDispatcher = dispatcher
    val playerAccountState = getPlayerAccountState.playerRepository.playerAccountState
    val playerPixelInfo = getPlayerPixelInfo.playerRepository.pixelInfo
    /**
     * The use case is invoked once, at construction, not on each read of playerStatus.
     */
    val playerStatus = getPlayerStatus()
}
