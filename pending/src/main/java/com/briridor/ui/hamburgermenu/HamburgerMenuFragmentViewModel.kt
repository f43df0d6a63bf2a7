package com.briridor.ui.hamburgermenu

import base.BaseViewModel
import coroutines.WorkDispatcher
import app.usecase.ObservePlayerStatusUseCase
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
    getPlayerStatus: ObservePlayerStatusUseCase,
    getPlayerAccountState: PlayerRepositoryHolderTwo,
    getPlayerPixelInfo: PlayerHolder2,
    val getBrandConfig: StateUseCase,
    val pushWebRouteEvent: WebRouteDispatcher,
    val translate: TextResolver,
    val getSupportConfig: StateHolder2,
    val hasTextKey: TranslationHolder2,
    val updateSupportConfig: StateRepositoryHolder,
    val isSportsbookHidden: RemoteConfigUseCase2,
    dispatcher: kotlinx.coroutines.scheduling.b_2
) : BaseViewModel() {
    /**
     * Stored as WorkDispatcher, so the b_2 argument must be assignable to that type.
     */
    val dispatcher: WorkDispatcher = dispatcher
    val playerAccountState = getPlayerAccountState.repository.accountState
    val playerPixelInfo = getPlayerPixelInfo.repository.pixelInfo
    /**
     * Invoked once at construction; every reader shares this single result.
     */
    val playerStatus = getPlayerStatus()
}
