package app.main

import app.navigation.result.StringKey
import app.repository.StateRepository
import app.usecase.AccountStateUpdater
import app.usecase.GetBiometricLoginStatusUseCase
import app.usecase.IsBiometricLoginEnabledUseCase
import com.briridor.ui.main.MainActivity
import app.usecase.UpdateErrorStateUseCase
import app.usecase.GetErrorStateUseCase
import app.usecase.PlayerAccountUpdater
import app.usecase.GetBrandConfigUseCase
import app.usecase.WelcomeDialogLoader
import com.briridor.repository.ErrorState
import app.usecase.GetPlayerStatusUseCase
import app.usecase.TextResolver
import app.usecase.WebRouteDispatcher
import com.briridor.model.RouteEvent
import com.briridor.ui.main.MainActivityViewModel

/*
 * The main view model's use cases under the names and call forms the app/main parts use.
 */

internal val MainActivityViewModel.webRouteEventPusher: WebRouteDispatcher get() = pushWebRouteEvent

internal fun WebRouteDispatcher.push(event: RouteEvent) = postRouteEvent(event)

internal val MainActivityViewModel.playerStatusSource: GetPlayerStatusUseCase get() = getPlayerStatus

internal fun GetPlayerStatusUseCase.playerStatus() = invoke()

internal fun TextResolver.getString(key: StringKey): String = resolveText(key)

internal val GetErrorStateUseCase.repository get() = errorStateRepository

internal fun UpdateErrorStateUseCase.update(newValue: ErrorState) = postErrorState(newValue)

internal val GetBrandConfigUseCase.repository get() = stateRepository

internal val StateRepository.configFlow get() = brandConfig

internal suspend operator fun WelcomeDialogLoader.invoke() = loadWelcomeDialogModel()

internal suspend fun AccountStateUpdater.updateAccountState() = invoke()

internal suspend fun PlayerAccountUpdater.updatePlayerAccount() = invoke()

internal suspend fun updatePlayerAccountAction(viewModel: MainActivityViewModel) = UpdatePlayerAccountAction(viewModel)()

internal suspend fun updatePlayerBalanceAction(viewModel: MainActivityViewModel) = UpdatePlayerBalanceAction(viewModel)()

internal suspend fun updatePlayerPointAction(viewModel: MainActivityViewModel) = UpdatePlayerPointAction(viewModel)()

internal suspend fun MainActivityViewModel.updateBrandConfig() = UpdateBrandConfigAction(this)()

internal suspend fun MainActivityViewModel.updateAccountState() = UpdateAccountStateAction(this)()

internal suspend fun MainActivity.showWelcomeDialogAction() = ShowWelcomeDialogAction(this)()

internal val IsBiometricLoginEnabledUseCase.value get() = invoke()

internal fun GetBiometricLoginStatusUseCase.execute() = invoke()
