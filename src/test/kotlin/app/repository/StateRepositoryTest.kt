/*
 * Drives the state repository over a BackendFixture in three ways. Brand and support configuration
 * are fetched into flows. Translations are loaded into a TranslationRepository and resolved with
 * the Android string resources as fallback. The backend's geo-IP country is checked against the
 * remote config whitelist, which the test changes through a system property that tearDown clears
 * so later tests see the default.
 */
package app.repository

import android.content.Context
import app.usecase.GeoIpFetcher
import app.navigation.result.StringKey
import app.usecase.IsCountryWhitelistedUseCase
import app.usecase.GetTextKeyTranslationsUseCase
import app.usecase.StringResourceProvider
import app.usecase.TextResolver
import app.usecase.TranslationHolder
import app.usecase.UpdateTranslationsUseCase
import com.briridor.model.License
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The site's state calls, through the state repository and its use cases. */
@RunWith(RobolectricTestRunner::class)
class StateRepositoryTest {
    private val app = BackendFixture()
    private val repository = app.stateRepository

    @After
    fun tearDown() {
        // Cleared before the fixture closes, and @After runs even when an assertion failed, so the
        // property never reaches the next test.
        System.clearProperty("remoteconfig.whitelist_countries")
        app.close()
    }

    @Test
    fun brandAndSupportConfigurationIsFetchedAndStored() = runBlocking {
        // assertTrue stops the test here if the fetch reports false, before the flow is read.
        assertTrue(repository.updateBrandConfigJob())
        repository.updateSupportConfigJob()

        val brand = repository.brandConfigFlow.first()!!
        assertEquals(License.MGA, brand.license)
        assertEquals(listOf("casino", "sportsbook"), brand.products)
        assertTrue(brand.isPromotionsEnabled)
        val support = repository.supportConfigFlow.first()!!
        assertEquals("lyllo-zendesk", support.zendesk!!.zendeskKey)
        assertEquals("lyllo-bot", support.adaBot!!.botHandle)
    }

    @Test
    fun translatedTextsReplaceTheBuiltInOnesAndUnresolvedKeysAreDropped() = runBlocking {
        val texts = TranslationRepository()
        UpdateTranslationsUseCase(GetTextKeyTranslationsUseCase(repository), texts)()

        val translate = TextResolver(StringResourceProvider(app.context), TranslationHolder(texts))
        assertEquals("Done", translate.resolveText(StringKey.MOBILEAPP_DONE))
        // The key that could not be resolved is absent from paramMap, so the next line shows
        // resolveText falling back to the Android string resource.
        assertFalse(texts.paramMap!!.containsKey(StringKey.BUTTON_CUSTOMER_SUPPORT.key))
        assertEquals(app.context.getString(StringKey.BUTTON_CUSTOMER_SUPPORT.stringResId), translate.resolveText(StringKey.BUTTON_CUSTOMER_SUPPORT))
    }

    @Test
    fun theCountryIsCheckedAgainstTheRemoteConfigWhitelist() = runBlocking {
        val remoteConfig = RemoteConfigRepository(FirebaseRemoteConfig.getInstance(), app.context)
        val isWhitelisted = IsCountryWhitelistedUseCase(GeoIpFetcher(repository), remoteConfig)
        // Without the property, the default whitelist admits the country the backend reports.
        assertEquals(Pair(true, "Sweden"), isWhitelisted.isCountryWhitelisted())

        System.setProperty("remoteconfig.whitelist_countries", "DK,NO")
        remoteConfig.fetch()

        // The same use-case object now answers false after the property is set to DK,NO and
        // fetched, so it consults the remote config on each call rather than caching the first
        // answer.
        assertFalse(isWhitelisted.isCountryWhitelisted().first)
    }
}
