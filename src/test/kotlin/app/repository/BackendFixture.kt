/*
 * Wires repositories to BackendServer without the DI graph. The pieces are an OkHttp client whose
 * interceptors build headers from cookies and the user agent and select the host, a Retrofit with
 * Moshi, and file-backed DataStores on an IO scope. Both interceptors read the base URL through
 * one GetBaseUrlUseCase, so setting baseUrlRepository is what ties requests and cookies to the
 * backend. useSession performs the login's cookie step, and close must be called to clear cookies
 * and stop the server.
 */
package app.repository

import android.content.Context
import android.webkit.CookieManager
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.dataStoreFile
import androidx.test.core.app.ApplicationProvider
import app.account.PlayerAccountStateSerializer
import app.account.PlayerBalanceSerializer
import app.account.PlayerDataSource
import app.account.PlayerFlows
import app.account.PlayerPixelInfoSerializer
import app.account.PlayerPointSerializer
import app.account.PlayerSerializer
import app.account.PlayerVerificationsSerializer
import app.network.HeaderInterceptor
import app.network.HostSelectionInterceptor
import app.support.SupportSerializer
import app.usecase.BaseUrlCookieReader
import app.usecase.GetHostUrlUseCase
import app.usecase.GetBaseUrlUseCase
import app.usecase.GetUserAgentUseCase
import brand.BrandDataSource
import brand.BrandSerializer
import com.appsflyer.AppsFlyerLib
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import network.api.AuthApi
import network.api.PlayerApi
import network.api.StateApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.backend.BackendServer
import support.datastore.SupportDataSource

/**
 * The app's data graph as AppComponent joins it (network stack, stores, repositories), pointed at
 * the stand-in backend by the base url, as the web view would set it.
 */
class BackendFixture {
    val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The server starts when the fixture is constructed, so each fixture owns a running backend
     * until close().
     */
    val backend = BackendServer().start()
    val baseUrlRepository = BaseUrlRepository().apply { baseUrl = backend.baseUrl }
    private val cookieManager: CookieManager = CookieManager.getInstance()
    private val baseUrlHolder = GetBaseUrlUseCase(baseUrlRepository)
    /**
     * OkHttp applies application interceptors in the order they are added, so the header
     * interceptor runs before host selection.
     */
    private val client = OkHttpClient.Builder()
        .addInterceptor(HeaderInterceptor(BaseUrlCookieReader(cookieManager, baseUrlHolder), GetUserAgentUseCase(AttributionTracker(context, AppsFlyerLib.getInstance()))))
        .addInterceptor(HostSelectionInterceptor(GetHostUrlUseCase(baseUrlHolder)))
        .build()
    val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    private val retrofit = Retrofit.Builder().baseUrl("https://api.example/").client(client)
        .addConverterFactory(MoshiConverterFactory.create(moshi)).build()
    /**
     * SupervisorJob keeps one store's failure from cancelling the scope the other stores share.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Each call creates a new DataStore for the file name; DataStore permits only one active
     * instance per file, so a name must not be passed twice while the other store is active.
     */
    fun <T> store(serializer: Serializer<T>, name: String): DataStore<T> =
        DataStoreFactory.create(serializer, scope = scope) { context.dataStoreFile(name) }

    /**
     * Each part of the player gets its own file-backed store inside PlayerDataSource.
     */
    val playerRepository = PlayerRepository(
        retrofit.create(PlayerApi::class.java),
        PlayerDataSource(
            store(PlayerSerializer, "player.pb"), store(PlayerVerificationsSerializer, "player_verifications.pb"),
            store(PlayerBalanceSerializer, "player_balance.pb"), store(PlayerPointSerializer, "player_point.pb"),
            store(PlayerAccountStateSerializer, "player_account_state.pb"), store(PlayerPixelInfoSerializer, "player_pixel_info.pb"),
        ),
        PlayerFlows(),
        Dispatchers.IO,
    )
    val stateRepository = StateRepository(
        retrofit.create(StateApi::class.java),
        BrandDataSource(store(BrandSerializer, "brand.pb")),
        SupportDataSource(store(SupportSerializer, "support.pb")),
        Dispatchers.IO,
    )
    val authRepository = AuthRepository(retrofit.create(AuthApi::class.java), Dispatchers.IO)

    /** What MainActivityViewModel does with a login's session key. */
    fun useSession(sessionKey: String?) {
        // The cookie is set on the backend's URL, which BaseUrlCookieReader resolves through the
        // same base URL holder for the header interceptor.
        cookieManager.setCookie(backend.baseUrl, "sessionId=$sessionKey; HttpOnly")
    }

    fun close() {
        // Cookies are cleared before the stop because CookieManager is process-wide, so a session
        // set here would otherwise reach the next fixture.
        cookieManager.removeAllCookies(null)
        backend.stop()
    }
}
