/*
 * Supplies the account menu with player verifications, balance, points, account state and new
 * notification count, each read straight from its use case's player repository, plus a Boolean
 * flow of biometric enrollment. The other injected use cases are kept unchanged in public
 * properties, so the caller invokes them directly. The only value the class derives is that
 * enrollment mapping; the only state it holds is a nullable source path.
 */
package com.briridor.ui.accountmenu

import kotlinx.coroutines.flow.map
import app.navigation.result.EnrollmentStatus
import app.usecase.BiometricReset
import app.usecase.GetBiometricLoginStatusUseCase
import app.usecase.GenerateWebUrlUseCase
import app.usecase.GetPlayerStatusUseCase
import app.usecase.IsBiometricLoginEnabledUseCase
import app.usecase.GetNewNotificationCountUseCase
import app.usecase.GetPlayerPointsUseCase
import app.usecase.GetPlayerBalanceUseCase
import app.usecase.GetPlayerAccountStateUseCase
import app.usecase.GetPlayerVerificationsUseCase
import app.usecase.SetBiometricLoginStatusUseCase
import app.usecase.GetBrandConfigUseCase
import app.usecase.TextResolver
import app.usecase.LogDepositButtonClickedToAnalyticsUseCase
import app.usecase.WebRouteDispatcher
import viewmodel.BaseViewModel

internal class AccountMenuFragmentViewModel(
    getPlayerVerifications: GetPlayerVerificationsUseCase,
    getPlayerBalance: GetPlayerBalanceUseCase,
    getPlayerPoint: GetPlayerPointsUseCase,
    getPlayerAccountState: GetPlayerAccountStateUseCase,
    getNewNotificationCount: GetNewNotificationCountUseCase,
    getBiometricLoginStatusUseCase: GetBiometricLoginStatusUseCase,
    logDepositButtonClickedToAnalytics: LogDepositButtonClickedToAnalyticsUseCase,
    getPlayerStatus: GetPlayerStatusUseCase,
    getBrandConfig: GetBrandConfigUseCase,
    generateWebUrl: GenerateWebUrlUseCase,
    resetAllBiometricDataUseCase: BiometricReset,
    setBiometricLoginStatus: SetBiometricLoginStatusUseCase,
    pushWebRouteEvent: WebRouteDispatcher,
    translate: TextResolver,
    isBiometricLoginFeatureEnabled: IsBiometricLoginEnabledUseCase
) : BaseViewModel() {

    /**
     * Read once, at construction, from the repository reachable through the use case; whatever
     * that property holds is exposed as it is, with no call on the use case itself.
     */
    val playerVerifications = getPlayerVerifications.playerRepository.playerVerifications

    val playerBalance = getPlayerBalance.playerRepository.playerBalance

    val playerPoints = getPlayerPoint.playerRepository.playerPoint

    val playerAccountState = getPlayerAccountState.playerRepository.playerAccountState

    // True only for the enrolled status, false for every other status
    val biometricLoginStatus = getBiometricLoginStatusUseCase.observeBiometricEnabled().map {
        when (it) {
            EnrollmentStatus.ENROLLED -> true
            else -> false
        }
    }

    val newNotificationCount = getNewNotificationCount.playerRepository.newNotificationCount

    /**
     * From here on, each property only renames a constructor parameter and returns the same
     * object, without wrapping.
     */
    val logDepositClickAnalytics = logDepositButtonClickedToAnalytics

    val playerStatusUseCase = getPlayerStatus

    val brandConfigUseCase = getBrandConfig

    val webUrlGenerator = generateWebUrl

    val resetBiometricDataUseCase = resetAllBiometricDataUseCase

    val setBiometricLoginStatusUseCase = setBiometricLoginStatus

    val webRouteEventPusher = pushWebRouteEvent

    val translator = translate

    val biometricLoginFeatureFlag = isBiometricLoginFeatureEnabled

    /**
     * Starts as null and is public and mutable; nothing in this class reads or writes it.
     */
    var sourcePath: String? = null
}
