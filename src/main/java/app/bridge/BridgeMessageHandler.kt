/*
 * Turns a JSON batch of post messages from the web container into calls on the web container view
 * model, and returns a serialized BridgeResponse as the reply. invoke parses the string into a
 * list of PostMessage and matches each message name against BridgeEvent. It returns from inside
 * the loop as soon as a returning branch is reached, so later messages in the batch are not
 * handled. Every reply is built by the same view model's serializer, and that view model is read
 * from the shared WebState.
 */
package app.bridge

import android.content.Context
import app.navigation.result.getAppVersionName
import com.briridor.lyllo.R
import com.briridor.model.AuthEvent
import com.briridor.model.BridgeResponse
import com.briridor.model.PostMessage
import com.briridor.model.RouteEvent
import com.briridor.ui.webcontainer.WebContainerAction
import com.briridor.ui.webcontainer.WebContainerFragmentViewModel
import event.BridgeEvent

// Handles the JSON post messages sent by the web container and answers with a serialized BridgeResponse.
class BridgeMessageHandler(private val webState: WebState) : (String) -> String {
    /**
     * Returns a reply for the first message whose branch returns. If parsing fails, the list is
     * empty, or every message falls into a non-returning branch, the result is the failed response
     * at the end.
     */
    override operator fun invoke(message: String): String {
        val viewModel = webState.viewModel
        val context = webState.context
        val isHybridAvailable = true
        // These three values are read from the context on every call, even though only the Init
        // branch uses them.
        val bundleVersion = context.getAppVersionName()
        val bundleId = context.packageName
        val urlScheme = context.resources.getString(R.string.deeplinkScheme)

        // A null result from parsing skips the whole loop and leads straight to the failed
        // response.
        val messageList = viewModel.deserializeStringToObject<List<PostMessage>>(message)
        messageList?.run {
            forEach { postMessage ->

                when (BridgeEvent.values().firstOrNull { it.eventName == postMessage.name }) {
                    // Unknown message names are answered with a failed response.
                    null -> {
                        return viewModel.serializeObjectToJsonString(BridgeResponse(success = false))
                    }

                    BridgeEvent.Init -> {
                        // Read once and sent under two keys, so the sidebar animation flag and the
                        // spinner flag always carry the same value.
                        val accountMenuEnabled = viewModel.isAccountMenuEnabled()
                        return viewModel.serializeObjectToJsonString(
                            BridgeResponse(
                                success = true,
                                args = listOf(
                                    mutableMapOf(
                                        "nativeComponents" to isHybridAvailable,
                                        "nativeRegHeaderEnabled" to true,
                                        "version" to bundleVersion,
                                        "bundleId" to bundleId,
                                        "urlScheme" to urlScheme,
                                        "disableSidebarAnimation" to accountMenuEnabled,
                                        "showSpinnerInsteadOfAccountMenu" to accountMenuEnabled,
                                        "isSwishAppSupported" to true,
                                        "mitIdV2Enabled" to viewModel.isBiometricLoginFeatureEnabled()
                                    )
                                )
                            )
                        )
                    }

                    // Empty branches such as this one do not return, so the loop moves on to the
                    // next message in the batch.
                    BridgeEvent.IntercomUpdate -> {
                    }

                    BridgeEvent.IntercomTrackEvent -> {

                    }

                    BridgeEvent.WebLoaded -> {
                        // Marks the first web load as done before the success reply is sent.
                        viewModel.updateFirstLoadStatusOfWeb(true)
                        return viewModel.serializeObjectToJsonString(BridgeResponse(true))
                    }

                    BridgeEvent.NotifyPopup -> {
                        val args = postMessage.args.firstOrNull()
                        // Only a paymentType of exactly "withdraw" triggers the withdraw handling;
                        // any other value, or no args, still gets success.
                        if (args?.paymentType == "withdraw") viewModel.handleWithdrawResult()
                        return viewModel.serializeObjectToJsonString(BridgeResponse(true))
                    }


                    BridgeEvent.UnreadNotificationCountUpdate -> {
                        val notificationUnreadCount = postMessage.args.firstOrNull()?.unreadCount
                        // A missing unreadCount leaves the stored count unchanged, but the reply
                        // is still success.
                        if (notificationUnreadCount != null) {
                            viewModel.updateNewNotificationCount(notificationUnreadCount)
                        }
                        return viewModel.serializeObjectToJsonString(BridgeResponse(true))
                    }

                    BridgeEvent.LogoutUser -> {
                        viewModel.initLogoutProcess()
                        return viewModel.serializeObjectToJsonString(BridgeResponse(true))
                    }

                    BridgeEvent.GoBack -> {
                        val show = postMessage.args.firstOrNull()?.show
                        // Drawers close only on an explicit true; a false or missing show value is
                        // still answered with success.
                        if (show == true) {
                            viewModel.pushWebEvent(WebContainerAction.CloseDrawers)
                        }
                        return viewModel.serializeObjectToJsonString(BridgeResponse(true))
                    }

                    BridgeEvent.CnpUpdated -> {
                        // Missing args or cnp default to 0.0. For example, an empty args list
                        // passes 0.0 to updateCasinoNetPosition.
                        val casinoNetPosition = postMessage.args.firstOrNull()?.cnp ?: 0.0
                        viewModel.updateCasinoNetPosition.updateCasinoNetPosition(casinoNetPosition)
                        return viewModel.serializeObjectToJsonString(BridgeResponse(true))
                    }

                    BridgeEvent.CoolOffNotification -> {
                        // A missing payload counts as cool-off off.
                        val isCoolOffPeriodOn =
                            postMessage.args.firstOrNull()?.payload?.coolOffPeriodOn ?: false
                        // The timestamp is forwarded only while cool-off is on. For example,
                        // coolOffPeriodOn = false with a timestamp present still passes null to
                        // updateCoolOffTime.
                        val coolTimeStamp =
                            if (isCoolOffPeriodOn) postMessage.args.firstOrNull()?.payload?.coolOffTimeStamp else null
                        viewModel.updateCoolOffTime.updateCoolOffTime(coolTimeStamp)

                        return viewModel.serializeObjectToJsonString(BridgeResponse(true))
                    }

                    BridgeEvent.AuthSuccess,
                    BridgeEvent.AuthFail,
                    BridgeEvent.AuthLogout,
                    BridgeEvent.AuthSessionRefreshed,
                    BridgeEvent.AuthError,
                    BridgeEvent.AuthMaintenance -> {
                        // All six auth events share this path. The raw message name and the full
                        // args list are passed on, so the view model tells the events apart by
                        // name.
                        viewModel.onNewAuthEvent(
                            AuthEvent(
                                postMessage.name,
                                postMessage.args
                            )
                        )
                        return viewModel.serializeObjectToJsonString(BridgeResponse(true))
                    }

                    BridgeEvent.OverlayNotification -> {
                        val overlayStatus = postMessage.args.firstOrNull()?.type
                        // Only the exact type string "SESSION_ENDED" refreshes the player
                        // authorization status; other overlay types are just acknowledged.
                        if (overlayStatus == "SESSION_ENDED") {
                            viewModel.updatePlayerAuthorizationStatus()
                        }
                        return viewModel.serializeObjectToJsonString(BridgeResponse(true))
                    }

                    BridgeEvent.PaymentStarted -> {
                    }

                    // This branch does not return, even when the payment callback fires, so a lone
                    // PaymentUpdate message is answered with success = false.
                    BridgeEvent.PaymentUpdate -> {
                        val success = postMessage.args.firstOrNull()?.success
                        // The payment callback runs only when success is exactly true.
                        if (success == true) viewModel.onPaymentPostMessageReceived()
                    }

                    BridgeEvent.ClientStatus -> {}

                    BridgeEvent.BalanceUrlHandler -> {}

                    BridgeEvent.GoToResponsibleGaming -> {}

                    BridgeEvent.ShowSidebar -> {}

                    BridgeEvent.QuickDepositPlayerAmount -> {}

                    BridgeEvent.LogoutPaymentAbility -> {}

                    BridgeEvent.QuickDepositUserStatus -> {}

                    BridgeEvent.ToLoginBalance -> {}

                    BridgeEvent.MeterPulledBalance -> {}

                    BridgeEvent.LogoutUserSession -> {}

                    BridgeEvent.OpenContactOptions -> {}

                    BridgeEvent.OpenPrivacyHub -> {}

                    BridgeEvent.SportsbookAction -> {
                    }

                    BridgeEvent.RedirectToBrowser -> {
                        // With a url present, a RedirectToBrowser route event carrying that url is
                        // posted. This branch has no return either, so when it is the last message
                        // handled the reply is the failed response.
                        val url = postMessage.args.firstOrNull()?.url
                        if (url != null) {
                            viewModel.pushWebRouteEvent.postRouteEvent(
                                RouteEvent(
                                    name = RouteEvent.RouteName.RedirectToBrowser,
                                    param = url
                                )
                            )
                        }
                    }

                    else -> {}
                }
            }
        }
        // Reached only when no branch returned. For example, the batch [IntercomUpdate, Init] is
        // answered by Init, while [IntercomUpdate] alone ends here.
        return viewModel.serializeObjectToJsonString(BridgeResponse(success = false))
    }
}
