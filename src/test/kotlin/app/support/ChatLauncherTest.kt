/*
 * Drives ChatLauncher's help-center path inside a Robolectric activity and reads each started
 * intent through the shadow. The launcher uses the first department of the first brand. Both
 * pre-chat-form settings are tried, each through buildChatConfiguration and then showHelpCenter,
 * and each must open the help center with only the support engine. The contact-us flags are
 * collected and compared at the end, before the account provider is removed to show the help
 * center still opens.
 */
package app.support

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import zendesk.support.guide.HelpCenterActivity

/** Support chat: with the brand's department offline the help center opens on the support engine. */
@RunWith(RobolectricTestRunner::class)
class ChatLauncherTest {

    @Test
    fun anOfflineDepartmentOrNoAccountOpensTheHelpCenterAndHidesContactUsUntilThePlayerIsKnown() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The first value of the first brand's map, in the maps' iteration order.
        val launcher = ChatLauncher().apply { department = BrandLocales.brandDepartments.values.first().values.first() }

        val contactUs = listOf(true, false).map { preChatForm ->
            launcher.preChatFormEnabled = preChatForm
            launcher.buildChatConfiguration()
            runBlocking { launcher.showHelpCenter(activity) }
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(HelpCenterActivity::class.java.name, intent.component!!.className)
            assertEquals(listOf("support"), intent.getStringArrayExtra(HelpCenterActivity.EXTRA_ENGINES)!!.toList())
            // The default is true, so an intent without the extra reads as contact-us visible.
            intent.getBooleanExtra(HelpCenterActivity.EXTRA_CONTACT_US_VISIBLE, true)
        }

        assertEquals(listOf(false, true), contactUs)

        // With the chat SDK not started there is no account to ask; the help center opens all the same.
        ReflectionHelpers.setField(launcher, "accountProvider", null)
        // Dispatchers.Unconfined runs the coroutine in place. A true isCompleted shows that
        // showHelpCenter finished without suspending when there is no account provider.
        assertTrue(CoroutineScope(Dispatchers.Unconfined).launch { launcher.showHelpCenter(activity) }.isCompleted)
        assertEquals(HelpCenterActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
