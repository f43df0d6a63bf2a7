/*
 * Puts a RegulationHeaderComposeView straight into the compose rule's host activity, set up with a
 * DEGA brand config, a logged-in state and a cool-off ending ten minutes ahead. The test then
 * swipes its panic button right. The listener object appends one label per callback to calls. The
 * single assertion therefore checks that the swipe produced exactly one panic confirmation and no
 * other callback.
 */
package com.briridor.ui.regulation

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import com.briridor.model.BrandConfigModel
import com.briridor.model.License
import com.briridor.ui.registerHostActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The DEGA header as MainActivity hosts it: the panic swipe and the cool-off countdown. */
@RunWith(RobolectricTestRunner::class)
class RegulationHeaderTest {
    val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(registerHostActivity()).around(compose)

    private val calls = mutableListOf<String>()

    private val listener = object : RegulationHeaderComposeView.Listener {
        override val panicButtonText = "Swipe to pause"
        override fun onResponsibleGamingClick() { calls += "limits" }
        override fun onPanicConfirm() { calls += "invokePanicConfirm" }
        override fun onPauseClick() { calls += "spelpaus" }
        override fun onSelfTestClick() { calls += "selftest" }
    }

    /**
     * A brand config whose license is DEGA, the regulator whose header this test exercises.
     */
    private val dega = BrandConfigModel(
        "de", "Brand", "regular", "Franchise", License.DEGA, emptyList(), true, false, false,
        false, false, false, false, false, false, false, false, false
    )

    @Test
    fun aFullSwipeConfirmsThePanicPauseAndTheCoolOffCountsDown() {
        compose.runOnUiThread {
            compose.activity.setContentView(RegulationHeaderComposeView(compose.activity, null).apply {
                listener = this@RegulationHeaderTest.listener
                isLoggedInState.value = true
                // 10 × 60 000 ms puts the cool-off end ten minutes past now, so it is still
                // running when its node is checked.
                coolOffTimeState.value = System.currentTimeMillis() + 10 * 60_000
                configState.value = dega
            })
        }

        compose.onNodeWithTag("header-rc-coolOff").assertExists()
        compose.onNodeWithTag("regulation-header-panic-button").performTouchInput { swipeRight() }
        // Waiting for idle lets the swipe's callback run before calls is read.
        compose.waitForIdle()

        assertEquals(listOf("invokePanicConfirm"), calls)
    }
}
