/*
 * Hands FCM tokens to PushTokenHandler through completed tasks. A token given before MOBILE_ENGAGE
 * is registered leaves Emarsys with no push token; one given after register is kept.
 */
package app.di

import app.feature.register
import app.flags.FeatureId
import com.emarsys.Emarsys
import com.google.android.gms.tasks.Tasks
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The FCM token handover as MainActivity starts it: the token reaches mobile engage's push client
 * once the SDK's setup has registered mobile engage, and only its logging client before.
 */
@RunWith(RobolectricTestRunner::class)
class PushTokenHandlerTest {
    @Test
    fun theTokenReachesMobileEngagesPushClientOnlyOnceMobileEngageIsRegistered() {
        // Tasks.forResult gives an already finished task, so onComplete sees the token at once.
        PushTokenHandler().onComplete(Tasks.forResult("fcm-token-before-setup"))
        assertNull(Emarsys.pushToken)

        register(FeatureId.MOBILE_ENGAGE)
        PushTokenHandler().onComplete(Tasks.forResult("fcm-token"))

        assertEquals("fcm-token", Emarsys.pushToken)
    }
}
