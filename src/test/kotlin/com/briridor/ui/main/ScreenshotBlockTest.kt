/*
 * Installs a shadow of Activity that records the argument of setRecentsScreenshotEnabled. It then
 * checks that a launched activity passed false on its first resume and again after a pause and
 * resume.
 */
package com.briridor.ui.main

import android.app.Activity
import com.briridor.DeviceHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowActivity

/** The block on screenshots of the app in the recents screen, as the app sets it on resume. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ScreenshotBlockTest.RecentsScreen::class])
class ScreenshotBlockTest {

    /** The system's recents screen: what it keeps of the activity's choice (Robolectric keeps nothing). */
    @Implements(Activity::class)
    class RecentsScreen : ShadowActivity() {
        /**
         * Null means no call since it was last cleared, so a false read back can only come from a
         * fresh call.
         */
        var screenshotEnabled: Boolean? = null

        @Implementation
        protected fun setRecentsScreenshotEnabled(enabled: Boolean) {
            screenshotEnabled = enabled
        }
    }

    @Test
    fun aResumedActivityKeepsItsScreenOutOfTheRecents() {
        val controller = DeviceHost.launchController()
        val recents = Shadow.extract<RecentsScreen>(controller.get())
        assertEquals(false, recents.screenshotEnabled)

        // Each return to the front sets it again.
        recents.screenshotEnabled = null
        controller.pause().resume()
        assertEquals(false, recents.screenshotEnabled)
    }
}
