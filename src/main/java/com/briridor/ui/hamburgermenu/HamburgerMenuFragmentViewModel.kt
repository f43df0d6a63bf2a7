package com.briridor.ui.hamburgermenu

import viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher
import app.usecase.GetPlayerStatusUseCase
import app.usecase.PlayerHolder2
import app.usecase.PlayerRepositoryHolderTwo
import app.usecase.RemoteConfigUseCase2
import app.usecase.StateHolder2
import app.usecase.StateRepositoryHolder
import app.usecase.StateUseCase
import app.usecase.TextResolver
import app.usecase.TranslationHolder2
import app.usecase.WebRouteDispatcher

class HamburgerMenuFragmentViewModel(
    getPlayerStatus: GetPlayerStatusUseCase,
    getPlayerAccountState: PlayerRepositoryHolderTwo,
    getPlayerPixelInfo: PlayerHolder2,
    val getBrandConfig: StateUseCase,
    val pushWebRouteEvent: WebRouteDispatcher,
    val translate: TextResolver,
    val getSupportConfig: StateHolder2,
    val hasTextKey: TranslationHolder2,
    val updateSupportConfig: StateRepositoryHolder,
    val isSportsbookHidden: RemoteConfigUseCase2,
    dispatcher: CoroutineDispatcher
) : BaseViewModel() {
    /**
     * The registry passes its background dispatcher.
     */
    val dispatcher: CoroutineDispatcher = dispatcher
    val playerAccountState = getPlayerAccountState.playerRepository.accountState
    val playerPixelInfo = getPlayerPixelInfo.playerRepository.pixelInfo
    /**
     * Invoked once at construction; every reader shares this single result.
     */
    val playerStatus = getPlayerStatus()
}
