package app.bridge

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WebBridgeTest {

    @Test
    fun thePagesInitMessageIsAnsweredWithTheAppsProperties() {
        val web = WebFixture()

        val answer = web.cmnAndroid.postMessage("""[{"id":1,"name":"Init","argsCount":0,"args":[]}]""")

        assertEquals(
            """{"success":true,"args":[{"nativeComponents":true,"nativeRegHeaderEnabled":true,"version":"","bundleId":"com.briridor.lyllo","urlScheme":"acme","disableSidebarAnimation":true,"showSpinnerInsteadOfAccountMenu":true,"isSwishAppSupported":true,"mitIdV2Enabled":true}]}""",
            answer
        )
    }
}
