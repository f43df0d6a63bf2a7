/*
 * Runs one credential login for the login view model: it sets the state to LOADING and awaits
 * loginWithCredentials, and on a null result it sets ERROR and stops. On success it posts a
 * JavaScript task to the web host that polls every 200 ms until ZHBridge.Core exists. After
 * another 200 ms that task passes the escaped email and session key to the handleLoginSuccess
 * handler. The coroutine then waits one second before asking the view model to navigate back.
 */
package app.login

import viewmodel.BaseViewModel
import com.briridor.model.RouteEvent
import com.briridor.ui.login.LoginFragmentViewModel
import kotlinx.coroutines.delay

internal class LoginRequestCoroutine(
    private val viewModel: LoginFragmentViewModel,
    private val email: String,
    private val password: String
) {
    suspend operator fun invoke() {
        viewModel.mutableState.value = LoginState.LOADING
        val result = viewModel.loginWithCredentials(email, password)
        result ?: run {
            viewModel.mutableState.value = LoginState.ERROR
            return
        }

        // Send message to the webhost to complete login
        viewModel.pushWebRouteEvent.postRouteEvent(
            RouteEvent(
                name = RouteEvent.RouteName.JsTask, param = """
                var checkForZHBridge = function() {
                    if (window.ZHBridge && window.ZHBridge.Core) {
                        clearInterval(ZHBridgeInterval);
                        setTimeout(function() {
                            ZHBridge.Core.callJsHandler({ name: 'handleLoginSuccess', args: [{ email: '${result.email.toJsStringContent()}', sessionKey: '${result.sessionKey.toJsStringContent()}' }], argsCount: 1 });
                            console.log('callJsHandler');
                         }, 200);
                    }
                };
                var ZHBridgeInterval = setInterval(checkForZHBridge, 200);
            """.trimIndent()
            )
        )

        delay(1000)

        viewModel.sendEvent(BaseViewModel.Event.NavigateBack)
    }
}

// Escapes a value for use inside a single-quoted JavaScript string
private fun String?.toJsStringContent(): String =
    toString().replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r")
