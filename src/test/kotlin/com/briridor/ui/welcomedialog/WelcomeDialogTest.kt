/*
 * Builds the dialog's view model by hand from a text resolver and a route dispatcher over a
 * RouteStateHolder that this test keeps. It sets that model on ViewModelHostActivity before
 * showing the dialog fragment with a WelcomeDialogModel of two deposit limits. The test counts the
 * tagged limit nodes and clicks responsible gaming. It then checks both that the dialog closed and
 * that the holder's route event now pushes the my-limits web path.
 */
package com.briridor.ui.welcomedialog

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.core.os.bundleOf
import app.repository.RouteStateHolder
import app.repository.TranslationRepository
import app.usecase.StringResourceProvider
import app.usecase.TextResolver
import app.usecase.TranslationHolder
import app.usecase.WebRouteDispatcher
import com.briridor.model.CODepositLimitInfo
import com.briridor.model.RouteEvent
import com.briridor.ui.ViewModelHostActivity
import com.briridor.ui.registerHostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The welcome dialog: the player's deposit limits, and responsible gaming opening my limits. */
@RunWith(RobolectricTestRunner::class)
class WelcomeDialogTest {
    val compose = createAndroidComposeRule<ViewModelHostActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(registerHostActivity()).around(compose)

    /**
     * Held here so the route the dialog dispatches can be read back after the click.
     */
    private val routes = RouteStateHolder()

    @Test
    fun theLimitsShowAndResponsibleGamingOpensMyLimits() {
        // In place before the fragment is shown, so the dialog gets this model with this test's
        // dispatcher.
        ViewModelHostActivity.viewModel = WelcomeDialogFragmentViewModel(
            TextResolver(StringResourceProvider(compose.activity), TranslationHolder(TranslationRepository())),
            WebRouteDispatcher(routes)
        )
        // Two limits, so two welcomepop_deposit-limit nodes are expected.
        val model = WelcomeDialogModel("sv-SE", "SEK", "1 200 kr", listOf(CODepositLimitInfo(5, 500.0), CODepositLimitInfo(7, 3000.0)))
        compose.runOnUiThread {
            WelcomeDialogFragment().apply { arguments = bundleOf("model" to model) }
                .show(compose.activity.supportFragmentManager, "welcome")
        }

        assertEquals(2, compose.onAllNodesWithTag("welcomepop_deposit-limit").fetchSemanticsNodes().size)
        compose.onNodeWithTag("responsible-gaming_welcompopup").performClick()
        // Waits up to five seconds for the fragment to leave the manager, which shows the click
        // dismissed it.
        compose.waitUntil(5_000) { compose.activity.supportFragmentManager.findFragmentByTag("welcome") == null }

        assertEquals(RouteEvent(RouteEvent.RouteName.PushWebPath, "/account/my-limits"), routes.routeEvent.value)
        assertNull(compose.activity.supportFragmentManager.findFragmentByTag("welcome"))
    }
}
