package com.briridor.ui.webcontainer

import android.net.Uri
import android.webkit.ValueCallback
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import app.garvevio.GarvevioCallback
import app.garvevio.GarvevioResult
import app.usecase.GetBaseUrlUseCase
import app.usecase.IsNetworkAvailableUseCase
import app.usecase.ParseJsonUseCase
import app.usecase.UpdateErrorStateUseCase
import app.usecase.GetUserAgentUseCase
import app.usecase.IsBiometricLoginEnabledUseCase
import app.usecase.LoginStatusChecker
import app.usecase.LogoutUseCase
import app.usecase.SerializeJsonUseCase
import app.usecase.GetPlayerStatusUseCase
import app.usecase.PlayerAccountUpdater
import app.usecase.UpdateCoolOffTimeUseCase
import app.usecase.UpdateNewNotificationCountUseCase
import app.usecase.UpdateCasinoNetPositionUseCase
import app.usecase.PreferencesFlagUseCase
import app.usecase.IsFeedbackFilledUseCase
import app.usecase.GetSuccessfulWithdrawStatusUseCase
import app.usecase.RemoteConfigParserUseCase
import app.usecase.IsAccountMenuEnabledUseCase
import app.usecase.SameHostChecker
import app.usecase.UpdateWebLoadingLayoutEnabledUseCase
import app.usecase.UpdateBrandConfigUseCase
import app.usecase.TextResolver
import app.usecase.OnNewGtmEventUseCase
import app.usecase.UpdateTranslationsUseCase
import app.usecase.WebRouteDispatcher
import app.usecase.IsWebLoadingLayoutEnabledUseCase
import app.usecase.UpdateFirstLoadStatusOfWebUseCase
import app.usecase.GetCurrentWebRouteEventUseCase
import app.usecase.SetBaseUrlUseCase
import com.briridor.lyllo.R
import com.briridor.model.AuthEvent
import com.briridor.model.RouteEvent
import com.briridor.model.isLoggedIn
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.bridge.hideWebLoadingLayout
import app.bridge.rememberWithdrawSuccess
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import app.navigation.result.putValue
import app.repository.PreferencesRepository
import viewmodel.BaseViewModel
import logging.Logger

/**
 * Backs the web container screen and receives Garvevio checkout callbacks. One-off actions reach
 * the fragment through eventFlowState. Most work is launched on the dispatcher injected as
 * dispatcher.
 */
class WebContainerFragmentViewModel(
    val translate: TextResolver, // this is for translatation purpose
    private val getPlayerStatus: GetPlayerStatusUseCase, //to get player status
    val checkUrlIsOurDomain: SameHostChecker, //  to get site audience.
    val onNewGtmEvent: OnNewGtmEventUseCase, // getting latest gtm event
    val deserializeStringToObject: ParseJsonUseCase, //to deserialize a string into an object
    private val serializeObjectToJsonString: SerializeJsonUseCase, //to serialize an object into a json string
    private val updateNewNotificationCountUseCase: UpdateNewNotificationCountUseCase, // to update notification count
    val updateCasinoNetPosition: UpdateCasinoNetPositionUseCase, //update casino net position
    val updateCoolOffTime: UpdateCoolOffTimeUseCase, //to update coolOff time
    val updateBrandConfigUseCase: UpdateBrandConfigUseCase, //update brand config
    private val logoutUseCase: LogoutUseCase, //logout the user
    private val updatePlayerAccountUseCase: PlayerAccountUpdater, //to update player account
    private val checkPlayerLoggedInStatusUseCase: LoginStatusChecker, //to check user is loggedIn or not
    val isNetworkAvailable: IsNetworkAvailableUseCase, // to check network availablity
    val updateTranslations: UpdateTranslationsUseCase, // to update translation value
    private val isAccountMenuEnabled: IsAccountMenuEnabledUseCase, // get account menu is enable or not
    val isBrowserUrl: RemoteConfigParserUseCase,
    val updateErrorState: UpdateErrorStateUseCase, //updating the error state
    val getCurrentWebRouteEvent: GetCurrentWebRouteEventUseCase, // to fetch current web route event
    val pushWebRouteEvent: WebRouteDispatcher, // to push web event
    private val updateFirstLoadStatusOfWeb: UpdateFirstLoadStatusOfWebUseCase, //to update the load status
    val isWebLoadingLayoutEnabled: IsWebLoadingLayoutEnabledUseCase, // whether web loading layout is enabled
    val updateWebLoadingLayoutEnabled: UpdateWebLoadingLayoutEnabledUseCase, // updating web layout
    val getUserAgentSuffix: GetUserAgentUseCase,    //fetch user agent
    val setBaseUrl: SetBaseUrlUseCase,    // to store base url
    val getBaseUrl: GetBaseUrlUseCase, // getting base url
    private val getSuccessfulWithdrawStatus: GetSuccessfulWithdrawStatusUseCase, //to fetch withdrawl status
    private val isFeedbackFilled: IsFeedbackFilledUseCase, //if feedback is filled or not
    private val setSuccessfulWithdrawStatus: PreferencesFlagUseCase,    //to set successful withdrawl status
    val isBiometricLoginFeatureEnabled: IsBiometricLoginEnabledUseCase,    // for biometric login
    val dispatcher: CoroutineDispatcher,
) : BaseViewModel(), GarvevioCallback {

    // Created with no replay and no buffer. An action emitted while nothing collects
    // eventFlowState is dropped, and emit suspends until every current collector has taken it.
    private val eventFlow = MutableSharedFlow<WebContainerAction>()
    val eventFlowState = eventFlow.asSharedFlow()
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    var currentUrl: String? = null

    override fun handleSuccess(result: GarvevioResult) {
        Logger.log("onGarvevioCheckoutSuccess")

    }

    override fun handleRedirect(result: GarvevioResult) {
        Logger.log("onGarvevioCheckoutRedirect")

        val redirectionUrl = result.data
        // The own-domain check comes first, so our URLs load in place even if they contain
        // "bankid" or "nordeamta". A URL containing both of those strings goes to BankId.
        val redirectionUrlIsSiteAudience = checkUrlIsOurDomain.isSameHost(redirectionUrl)

        if (redirectionUrlIsSiteAudience) {
            pushWebRouteEvent.postRouteEvent(
                RouteEvent(
                    RouteEvent.RouteName.LoadUrl,
                    redirectionUrl,
                )
            )
        } else if (redirectionUrl.contains("bankid")) {
            pushWebRouteEvent.postRouteEvent(
                RouteEvent(
                    RouteEvent.RouteName.RedirectToBankId,
                    redirectionUrl,
                )
            )
        } else if (redirectionUrl.contains("nordeamta")) {
            pushWebRouteEvent.postRouteEvent(
                RouteEvent(
                    RouteEvent.RouteName.RedirectToNordeaId,
                    redirectionUrl,
                )
            )
        } else {
            // For any other redirect, the result message is passed on as the package used to open
            // the URL.
            val packageNameOfGarvevio = result.message
            pushWebEvent(
                WebContainerAction.OpenURLSchemeWithGarvevioHandler(
                    packageNameOfGarvevio,
                    redirectionUrl
                )
            )
        }
    }

    override fun handleAbort(result: GarvevioResult) {
        Logger.log("onGarvevioCheckoutAbort")

    }

    override fun handleError(result: GarvevioResult) {
        Logger.log("onGarvevioCheckoutError")
    }

    // Shows the feedback dialog after a successful withdrawal, but only if feedback has not been
    // filled yet.
    fun handleWithdrawResult() {
        viewModelScope.launch(dispatcher) {
            // This check comes first, so once feedback is filled the dialog never shows, whatever
            // the withdraw status.
            val isFeedbackFilled = isFeedbackFilled.preferencesRepository.isFeedbackFilled()
            if (isFeedbackFilled) {
                return@launch
            }

            val isSuccessFullWithdraw = getSuccessfulWithdrawStatus.preferences.getSuccessfulWithdrawStatus()
            if (isSuccessFullWithdraw) {
                sendEvent(
                    Event.Navigate(
                        ActionOnlyNavDirections(
                            R.id.action_show_feedback_dialog
                        )
                    )
                )
            }
        }
    }

    fun onNewAuthEvent(authEvent: AuthEvent) {
        Logger.log("New authEvent found $authEvent")
        viewModelScope.launch(dispatcher) {
            // Matched against the raw event name string; any unrecognised name does nothing.
            when (authEvent.name) {
                AuthEvent.EventType.LOGOUT.type -> {
                    logoutUseCase(true)
                }

                AuthEvent.EventType.ACCOUNT.type -> updatePlayerAccountUseCase()
                else -> {}
            }
        }
    }

    fun pushWebEvent(event: WebContainerAction) {
        // Launching lets non-suspending callers, such as the Garvevio callbacks, push actions. The
        // emit may wait here until collectors receive it.
        viewModelScope.launch(dispatcher) {
            eventFlow.emit(event)
        }
    }

    fun updateNewNotificationCount(newNotificationCount: Int) {
        // Unlike the other launches, this one uses viewModelScope's default dispatcher instead of
        // the injected one.
        viewModelScope.launch {
            val isLoggedIn = getPlayerStatus().isLoggedIn()
            // While the player is not logged in, the new count is discarded.
            if (isLoggedIn) {
                updateNewNotificationCountUseCase.playerRepository
                    .newNotificationCount.value = newNotificationCount
            }
        }
    }

    fun updatePlayerAuthorizationStatus() {
        viewModelScope.launch(dispatcher) {
            checkPlayerLoggedInStatusUseCase.isLoggedIn()
        }
    }

    // What app/bridge and the fragment call on this view model, joined to the use cases above.
    @OptIn(ExperimentalStdlibApi::class)
    inline fun <reified T> deserializeStringToObject(json: String): T? = try {
        deserializeStringToObject.moshi.adapter<T>(typeOf<T>().javaType).fromJson(json)
    } catch (e: Exception) {
        null
    }

    fun serializeObjectToJsonString(value: Any): String = deserializeStringToObject.moshi.adapter(Any::class.java).toJson(value)

    fun isAccountMenuEnabled() = isAccountMenuEnabled.remoteConfigRepository.remoteConfig.getBoolean("native_account_menu_enabled")

    fun updateFirstLoadStatusOfWeb(loaded: Boolean) {
        updateFirstLoadStatusOfWeb.webRoutingRepository.firstLoadCompletedFlow.value = loaded
    }

    suspend fun setWithdrawSuccessful() =
        putValue(PreferencesRepository.successfulWithdrawKey, setSuccessfulWithdrawStatus.preferencesRepository.dataStore, true)

    // The page's LogoutUser: the same logout as its "Logout" auth event.
    fun initLogoutProcess() {
        viewModelScope.launch(dispatcher) { logoutUseCase(true) }
    }

    // A successful payment: the loading layout goes, and a withdrawal is remembered for feedback.
    fun onPaymentPostMessageReceived() {
        viewModelScope.launch(dispatcher) {
            hideWebLoadingLayout(this@WebContainerFragmentViewModel)
            rememberWithdrawSuccess(this@WebContainerFragmentViewModel)
        }
    }
}
