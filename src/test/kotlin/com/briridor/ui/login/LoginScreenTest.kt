package com.briridor.ui.login

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.login.LoginScreen
import app.repository.BackendFixture
import app.repository.RouteStateHolder
import app.usecase.AnonymousAuthenticator
import app.usecase.FirebaseAuthHolder
import app.usecase.GetFirebaseAuthIdTokenUseCase
import app.usecase.GetFirebaseAuthUser
import app.usecase.LoginWithCredentialsUseCase
import app.usecase.StringResourceProvider
import app.usecase.WebRouteDispatcher
import com.briridor.model.RouteEvent
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.Dispatchers
import navevents.NavigationViewModel.NavEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.rules.RuleChain
import com.briridor.ui.registerHostActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The login screen as LoginFragment composes it, logging in against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {
    val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(registerHostActivity()).around(compose)

    private val app = BackendFixture()
    private val routes = RouteStateHolder()
    private val auth = FirebaseAuth.getInstance()
    private val viewModel = LoginFragmentViewModel(
        WebRouteDispatcher(routes),
        AnonymousAuthenticator(GetFirebaseAuthUser(auth), FirebaseAuthHolder(auth)),
        LoginWithCredentialsUseCase(app.authRepository, StringResourceProvider(app.context), GetFirebaseAuthIdTokenUseCase(GetFirebaseAuthUser(auth))),
        Dispatchers.IO
    )

    @After
    fun tearDown() = app.close()

    private fun login(email: String, password: String) {
        viewModel.checkFirebaseAuthUser.signInAnonymously()
        compose.setContent {
            val state by viewModel.state.collectAsState()
            LoginScreen(state, NavigateBackAction(viewModel), ResetStateAction(viewModel), LoginWithUsernamePassAction(viewModel))
        }
        compose.onNodeWithTag("login-field-email").performTextInput(email)
        compose.onNodeWithTag("login-field-pass").performTextInput(password)
        compose.onNodeWithTag("login-button-login").performClick()
    }

    @Test
    fun aLoginHandsTheSessionToThePageAndClosesTheScreen() {
        login("player@example.com", "secret")
        compose.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); viewModel.navEvents.value == NavEvent.Back }

        val event = routes.routeEvent.value
        assertEquals(RouteEvent.RouteName.JsTask, event.name)
        assertTrue(event.param!!.contains("handleLoginSuccess") && event.param!!.contains("player@example.com"))
    }

    @Test
    fun aWrongPasswordShowsTheErrorAndSendsNothing() {
        login("player@example.com", "wrong")
        compose.waitUntil(5_000) { compose.onAllNodesWithTagExists("login-error-text") }

        assertEquals(RouteEvent.RouteName.Empty, routes.routeEvent.value.name)
        assertEquals(null, viewModel.navEvents.value)
    }

    private fun androidx.compose.ui.test.junit4.AndroidComposeTestRule<*, *>.onAllNodesWithTagExists(tag: String) =
        onAllNodes(androidx.compose.ui.test.hasTestTag(tag), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
}
