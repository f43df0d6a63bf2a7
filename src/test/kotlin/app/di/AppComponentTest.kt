/*
 * Builds the app's AppComponent against a BackendServer, points the base URL at it and runs the
 * brand config job. It then checks that providers give the same store and repository on each call,
 * that the brand comes from the backend, and that preferences report a first launch.
 */
package app.di

import androidx.test.core.app.ApplicationProvider
import app.repository.updateBrandConfigJob
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

/** The graph builds each store and repository once and sends the API calls to the web origin. */
@RunWith(RobolectricTestRunner::class)
class AppComponentTest {
    @Test
    fun theGraphKeepsOneStorePerFileAndCallsTheSitesOrigin() = runBlocking {
        val backend = BackendServer().start()
        try {
            val component = AppComponent(ApplicationContextModule(ApplicationProvider.getApplicationContext()))
            // Set before any API call, because requests take their host from this base URL.
            component.setBaseUrlUseCase.get().baseUrlRepository.baseUrl = backend.baseUrl

            assertTrue(component.stateRepository.get().updateBrandConfigJob())

            // assertSame rather than assertEquals: two get() calls must return one instance.
            assertSame(component.brandDataStore.get(), component.brandDataStore.get())
            assertSame(component.stateRepository.get(), component.getBrandConfigUseCase.get().stateRepository)
            assertEquals("lyllo", component.getBrandConfigUseCase.get().stateRepository.brandConfigFlow.first()!!.siteCode)
            assertTrue(component.preferencesRepository.get().isFirstLaunch())
        } finally {
            backend.stop()
        }
    }
}
