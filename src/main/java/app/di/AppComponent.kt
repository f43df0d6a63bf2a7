/*
 * Builds the app's object graph on demand. Each field wraps a Provider that carries a numeric id,
 * and DoubleCheck runs that id's branch on the first get() and caches the result, so each field
 * yields one shared instance per component. Provider.get() matches ids below 100 in its own when
 * and sends ids 100 to 199 to create(). Every branch pulls its dependencies through the other
 * fields, so requesting one object first builds its whole chain of dependencies. Cookie,
 * user-agent and base-URL use cases feed the OkHttp interceptors, which feed one Retrofit instance
 * that creates all three API interfaces. Local state lives in DataStore files with Dispatchers.IO
 * scopes, and remote flags come through one RemoteConfigRepository.
 */
package app.di

import com.squareup.moshi.Moshi
import android.text.TextUtils
import android.webkit.CookieManager
import app.analytics.AnalyticsTracker
import app.analytics.AppsFlyerAnalytics
import app.analytics.FirebaseAnalyticsTracker
import brand.BrandDataSource
import app.repository.NetworkConnectivityRepository
import app.repository.AttributionTracker
import app.repository.AuthRepository
import app.repository.RouteStateHolder
import app.repository.TranslationRepository
import app.repository.DeepLinkConfig
import app.repository.BiometricLoginStore
import app.repository.BaseUrlRepository
import app.repository.PlayerRepository
import app.repository.PreferencesRepository
import app.repository.RemoteConfigRepository
import app.repository.StateRepository
import app.account.SiteConfig
import app.account.UserLocale
import app.account.AccountBalance
import app.account.PlayerDataSource
import app.account.PlayerDetails
import app.account.PlayerIdentity
import app.account.BalanceChange
import app.account.VerificationStatus
import app.account.PlayerVerificationsSerializer
import app.account.PlayerFlows
import app.account.SupportSettings
import app.network.HeaderInterceptor
import app.network.HostSelectionInterceptor
import network.api.AuthApi
import network.api.PlayerApi
import network.api.StateApi
import app.storage.BrandStoreProvider
import app.storage.PlayerAccountStateStoreProvider
import app.storage.PlayerBalanceStoreProvider
import app.storage.PlayerStoreProvider
import app.storage.PlayerPixelInfoStoreProvider
import app.storage.PlayerPointStoreProvider
import app.storage.PlayerVerificationsStoreProvider
import app.storage.CorruptionFallback
import app.storage.SettingsStoreProvider
import app.storage.SupportStoreProvider
import support.datastore.SupportDataSource
import app.support.SupportSerializer
import app.usecase.AnonymousAuthenticator
import app.usecase.VerificationUrlProvider
import app.usecase.WebRouteDispatcher
import app.usecase.HasTextKeyUseCase
import app.usecase.UpdateWebLoadingLayoutEnabledUseCase
import app.usecase.RemoveSessionIdUseCase
import app.usecase.SetBiometricLoginStatusUseCase
import app.usecase.RemoveSessionCookieUseCase
import app.usecase.GetCoolOffTimeUseCase
import app.usecase.FetchRemoteConfigUseCase
import app.usecase.BaseUrlCookieReader
import app.usecase.GetForceUpdateVersionUseCase
import app.usecase.AppContextHolder
import app.usecase.IsSportsbookHiddenUseCase
import app.usecase.GetBrandConfigUseCase
import app.usecase.CheckIsDeviceEmulatorUseCase
import app.usecase.GetCurrentWebRouteEventUseCase
import app.usecase.IsWebFirstLoadCompletedUseCase
import app.usecase.RemoteConfigDateUseCase
import app.usecase.PreferencesFlagUseCase
import app.usecase.TextResolver
import app.usecase.StringResourceProvider
import app.usecase.TranslationHolder
import app.usecase.GetBiometricLoginCipherUseCase
import app.usecase.IsBiometricLoginEnabledUseCase
import app.usecase.GetFirebaseAuthIdTokenUseCase
import app.usecase.GetFirebaseAuthUser
import app.usecase.GetForceUpdateMessageUseCase
import app.usecase.ResetErrorStateUseCase
import app.usecase.GetHostUrlUseCase
import app.usecase.GeoIpFetcher
import app.usecase.CheckIsFileExist
import app.usecase.GetTextKeyTranslationsUseCase
import app.usecase.CheckIsFileExistRepository
import app.usecase.RemoteConfigParserUseCase
import app.usecase.GetPlayerAccountStateUseCase
import app.usecase.GetPlayerBalanceUseCase
import app.usecase.GetRemotePlayerPixelInfo
import app.usecase.GetPlayerPixelInfoUseCase
import app.usecase.GetPlayerPointsUseCase
import app.usecase.GetPlayerStatusUseCase
import app.usecase.GetNewNotificationCountUseCase
import app.usecase.GetPlayerVerificationsUseCase
import app.usecase.GetBiometricLoginEncryptionDataUseCase
import app.usecase.IsCountryWhitelistedUseCase
import app.usecase.GetUrlConfigUseCase
import app.usecase.IsAccountMenuEnabledUseCase
import app.usecase.GetWebCookieValue
import app.usecase.GenerateWebUrlUseCase
import app.usecase.GetRemoteApkVersionUseCase
import app.usecase.GetLastProductUseCase
import app.usecase.IsFeedbackFilledUseCase
import app.usecase.GetSupportConfigUseCase
import app.usecase.GetSupportUseCase
import app.usecase.GetUserAgentUseCase
import app.usecase.SameHostChecker
import app.usecase.UpdatePlayerPixelInfoUseCase
import app.usecase.HandleDeeplinkUseCase
import app.usecase.GetCasinoNetPositionUseCase
import app.usecase.EnrollToBiometricUseCase
import app.usecase.GetNetworkStatusStateUseCase
import app.usecase.UpdateFirstLoadStatusOfWebUseCase
import app.usecase.IsFirstLaunchUseCase
import app.usecase.RemoteConfigHolder
import app.usecase.PreferencesRepositoryOwner
import app.usecase.IsAppsFlyerEventSdkEnabledUseCase
import app.usecase.LoginWithCredentialsUseCase
import app.usecase.LogoutUseCase
import app.usecase.IsNetworkAvailableUseCase
import app.usecase.IsWebLoadingLayoutEnabledUseCase
import app.usecase.FeedbackDatabaseProvider
import app.usecase.UpdateDeeplinkUrl
import app.usecase.GetErrorStateUseCase
import app.usecase.SetBiometricLoginEncryptionDataUseCase
import app.usecase.ParseJsonUseCase
import app.usecase.GetBiometricLoginStatusUseCase
import app.usecase.BiometricLoginUseCase
import app.usecase.PreferencesWriterUseCase
import app.usecase.SetLastProductUseCase
import app.usecase.GetSessionIdUseCase
import app.usecase.UpdateCoolOffTimeUseCase
import app.usecase.UpdateCasinoNetPositionUseCase
import app.usecase.GetSuccessfulWithdrawStatusUseCase
import app.usecase.GetDeepLinkUrlUseCase
import app.usecase.SerializeJsonUseCase
import app.usecase.SendAppsFlyerDataUseCase
import app.usecase.SetBaseUrlUseCase
import app.usecase.SetFirstLaunchUseCase
import app.usecase.UpdateErrorStateUseCase
import app.usecase.SetWebSessionCookieUseCase
import app.usecase.SetWebCookieUseCase
import app.usecase.CreateAnonymousUserOnFirebaseAuth
import app.usecase.LogoutOnFirebaseAuth
import app.usecase.LoginStatusChecker
import app.usecase.UpdateSupportConfigUseCase
import app.usecase.OnNewGtmEventUseCase
import app.usecase.LogBiometricLoginResultToAnalyticsUseCase
import app.usecase.LogAppLaunchInfoToAnalyticsUseCase
import app.usecase.LogAppInstallSourceToAnalyticsUseCase
import app.usecase.LogDepositButtonClickedToAnalyticsUseCase
import app.usecase.LogBiometricEnrollDialogResultUseCase
import app.usecase.LogScreenViewUseCase
import app.usecase.UpdateCustomerIdOnAnalytics
import app.usecase.UpdateNewNotificationCountUseCase
import app.usecase.UpdatePlayerBalanceUseCase
import app.usecase.UpdatePlayerPointsUseCase
import app.usecase.AccountStateUpdater
import app.usecase.PlayerAccountUpdater
import app.usecase.UpdateBrandConfigUseCase
import app.usecase.UpdateTranslationsUseCase
import app.usecase.GetBaseUrlUseCase
import app.usecase.BiometricReset
import com.appsflyer.AppsFlyerLib
import com.briridor.BuildConfig
import com.briridor.Comeondroid
import com.briridor.repository.ErrorStateHolder
import com.fullstory.instrumentation.InstrumentInjector
import app.account.PlayerAccountStateSerializer
import app.account.PlayerBalanceSerializer
import app.account.PlayerPixelInfoSerializer
import app.account.PlayerPointSerializer
import app.account.PlayerSerializer
import app.usecase.WelcomeDialogLoader
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.migrations.SharedPreferencesMigration
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import brand.BrandSerializer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.storage.FirebaseStorage
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import datastore.migration.EmptyKeySets
import datastore.migration.SharedPreferencesMigrationFunction
import datastore.migration.ShouldRunMigrationFunction
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import retrofit2.converter.moshi.MoshiConverterFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import java.text.ParseException
import java.util.Collections
import java.util.Date
import retrofit2.Retrofit
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Object graph for the app, with one provider field per type. The number given with each field is
 * the id of the Provider branch that builds that field's type; for example, okHttpClient uses 4
 * and branch 4 returns the OkHttpClient. A new field needs an unused id and a matching branch in
 * get() or create(). applicationContextModule's context is handed to every constructor here that takes one.
 */
class AppComponent(@JvmField val applicationContextModule: ApplicationContextModule) : BaseAppComponent() {

    /**
     * This is the same object as this component, and childComponentBuilder() hands it on, so the
     * builder receives this component together with its already cached providers.
     */
    @JvmField val self = this
    /**
     * Ids do not follow field order: playerRepository uses 1 while playerApi uses 2. The id,
     * not the field's position, picks the branch.
     */
    @JvmField var loggingInterceptor: javax.inject.Provider<HttpLoggingInterceptor> = DoubleCheck.provider(Provider(this, 5))
    /**
     * DoubleCheck.provider runs the wrapped Provider's get() once on first use, stores the value
     * and returns it to every later caller, so a branch body runs at most once per component even
     * when many branches read its field.
     */
    @JvmField var cookieManager: javax.inject.Provider<CookieManager> = DoubleCheck.provider(Provider(this, 8))
    /**
     * Declaration order matters only while the fields are being initialized. Each initializer just
     * wraps a Provider, and branches read other fields only when get() runs, by which time every
     * field is assigned. A get() made from inside this initializer list could reach a field that
     * is still unset.
     */
    @JvmField var baseUrlRepository: javax.inject.Provider<BaseUrlRepository> = DoubleCheck.provider(Provider(this, 10))
    /**
     * Branches 7, 15, 51, 106, 112, 114, 134 and 149 all read this field, so every one of them
     * uses the single GetBaseUrlUseCase built over the single BaseUrlRepository from 10.
     */
    @JvmField var getBaseUrlUseCase: javax.inject.Provider<GetBaseUrlUseCase> = DoubleCheck.provider(Provider(this, 9))
    @JvmField var baseUrlCookieReader: javax.inject.Provider<BaseUrlCookieReader> = DoubleCheck.provider(Provider(this, 7))
    /**
     * The one AppsFlyerLib object from branch 13 is handed both to AttributionTracker (12) and to
     * the AppsFlyer tracker inside the analytics list (38).
     */
    @JvmField var appsFlyer: javax.inject.Provider<AppsFlyerLib> = DoubleCheck.provider(Provider(this, 13))
    @JvmField var attributionTracker: javax.inject.Provider<AttributionTracker> = DoubleCheck.provider(Provider(this, 12))
    /**
     * This is the user-agent source for the header interceptor. Because it sits on
     * AttributionTracker, the first HTTP client build also creates that tracker.
     */
    @JvmField var getUserAgentUseCase: javax.inject.Provider<GetUserAgentUseCase> = DoubleCheck.provider(Provider(this, 11))
    @JvmField var headerInterceptor: javax.inject.Provider<HeaderInterceptor> = DoubleCheck.provider(Provider(this, 6))
    @JvmField var getHostUrlUseCase: javax.inject.Provider<GetHostUrlUseCase> = DoubleCheck.provider(Provider(this, 15))
    /**
     * Gets its host through GetHostUrlUseCase (15), which is itself built on GetBaseUrlUseCase
     * (9). The host interceptor and the header interceptor therefore both rest on the one
     * BaseUrlRepository.
     */
    @JvmField var hostSelectionInterceptor: javax.inject.Provider<HostSelectionInterceptor> = DoubleCheck.provider(Provider(this, 14))
    @JvmField var firebaseRemoteConfig: javax.inject.Provider<FirebaseRemoteConfig> = DoubleCheck.provider(Provider(this, 19))
    @JvmField var remoteConfigRepository: javax.inject.Provider<RemoteConfigRepository> = DoubleCheck.provider(Provider(this, 18))
    @JvmField var remoteConfigDateUseCase: javax.inject.Provider<RemoteConfigDateUseCase> = DoubleCheck.provider(Provider(this, 17))
    /**
     * Built once, at the moment okHttpClient is first requested, from a remote flag and the
     * build-time pin tables. Branch 16 shows how hosts whose date has passed are left out.
     */
    @JvmField var certificatePinner: javax.inject.Provider<CertificatePinner> = DoubleCheck.provider(Provider(this, 16))
    /**
     * A first request for this field builds 5, then 6 with 7 to 13, then 14 with 15, then 16 with
     * 17 to 19. Branch 4 fetches the logging, header and host interceptors before the pinner, in
     * that order.
     */
    @JvmField var okHttpClient: javax.inject.Provider<OkHttpClient> = DoubleCheck.provider(Provider(this, 4))
    /**
     * One Moshi instance serves the Retrofit converter (20), ParseJsonUseCase (94) and
     * SerializeJsonUseCase (127). An adapter factory added in branch 21 therefore affects API
     * bodies and hand-made JSON alike.
     */
    @JvmField var moshi: javax.inject.Provider<Moshi> = DoubleCheck.provider(Provider(this, 21))
    @JvmField var moshiConverterFactory: javax.inject.Provider<MoshiConverterFactory> = DoubleCheck.provider(Provider(this, 20))
    @JvmField var retrofit: javax.inject.Provider<Retrofit> = DoubleCheck.provider(Provider(this, 3))
    @JvmField var playerApi: javax.inject.Provider<PlayerApi> = DoubleCheck.provider(Provider(this, 2))
    /**
     * Ids 23 to 28 each pair a store type with a serializer and a file provider. For example, 23
     * holds PlayerDetails through PlayerSerializer, 25 holds AccountBalance through
     * PlayerBalanceSerializer, and 28 holds PlayerIdentity through PlayerPixelInfoSerializer.
     */
    @JvmField var playerDetailsDataStore: javax.inject.Provider<DataStore<PlayerDetails>> = DoubleCheck.provider(Provider(this, 23))
    @JvmField var verificationStatusDataStore: javax.inject.Provider<DataStore<VerificationStatus>> = DoubleCheck.provider(Provider(this, 24))
    @JvmField var accountBalanceDataStore: javax.inject.Provider<DataStore<AccountBalance>> = DoubleCheck.provider(Provider(this, 25))
    @JvmField var balanceChangeDataStore: javax.inject.Provider<DataStore<BalanceChange>> = DoubleCheck.provider(Provider(this, 26))
    @JvmField var userLocaleDataStore: javax.inject.Provider<DataStore<UserLocale>> = DoubleCheck.provider(Provider(this, 27))
    @JvmField var playerIdentityDataStore: javax.inject.Provider<DataStore<PlayerIdentity>> = DoubleCheck.provider(Provider(this, 28))
    /**
     * PlayerDataSource receives the six store fields positionally in branch 22. Two of them
     * swapped would compile only if the constructor's parameter types allowed it, so keep that
     * order when adding a store.
     */
    @JvmField var playerDataSource: javax.inject.Provider<PlayerDataSource> = DoubleCheck.provider(Provider(this, 22))
    @JvmField var playerFlows: javax.inject.Provider<PlayerFlows> = DoubleCheck.provider(Provider(this, 29))
    /**
     * Read by 22 branches: 0, 30 to 33, 41, 74, 87, 88, 92, 93, 109 to 113, 117, 118, 148 and 152
     * to 154. All of them share one repository and therefore one PlayerFlows and one set of player
     * stores.
     */
    @JvmField var playerRepository: javax.inject.Provider<PlayerRepository> = DoubleCheck.provider(Provider(this, 1))
    /**
     * Id 0 is the first case of get(). It is reached because 0 / 100 is 0, like every id up to 99.
     */
    @JvmField var getNewNotificationCountUseCase: javax.inject.Provider<GetNewNotificationCountUseCase> = DoubleCheck.provider(Provider(this, 0))
    @JvmField var getPlayerBalanceUseCase: javax.inject.Provider<GetPlayerBalanceUseCase> = DoubleCheck.provider(Provider(this, 30))
    @JvmField var getPlayerPointsUseCase: javax.inject.Provider<GetPlayerPointsUseCase> = DoubleCheck.provider(Provider(this, 31))
    @JvmField var getPlayerAccountStateUseCase: javax.inject.Provider<GetPlayerAccountStateUseCase> = DoubleCheck.provider(Provider(this, 32))
    @JvmField var getPlayerVerificationsUseCase: javax.inject.Provider<GetPlayerVerificationsUseCase> = DoubleCheck.provider(Provider(this, 33))
    /**
     * This is the only Preferences-typed store here, and the only store built with a corruption
     * handler and a migration. Its file comes from SettingsStoreProvider.
     */
    @JvmField var preferencesDataStore: javax.inject.Provider<DataStore<Preferences>> = DoubleCheck.provider(Provider(this, 36))
    @JvmField var biometricLoginStore: javax.inject.Provider<BiometricLoginStore> = DoubleCheck.provider(Provider(this, 35))
    @JvmField var getBiometricLoginStatusUseCase: javax.inject.Provider<GetBiometricLoginStatusUseCase> = DoubleCheck.provider(Provider(this, 34))
    @JvmField var firebaseAnalytics: javax.inject.Provider<FirebaseAnalytics> = DoubleCheck.provider(Provider(this, 39))
    @JvmField var isAppsFlyerEventSdkEnabledUseCase: javax.inject.Provider<IsAppsFlyerEventSdkEnabledUseCase> = DoubleCheck.provider(Provider(this, 40))
    /**
     * The declared type is a mutable ArrayList, and DoubleCheck hands the same list to every
     * consumer. A tracker added or removed through any one consumer therefore changes what all the
     * others iterate.
     */
    @JvmField var analyticsTrackers: javax.inject.Provider<ArrayList<AnalyticsTracker>> = DoubleCheck.provider(Provider(this, 38))
    @JvmField var logAppLaunchInfoToAnalyticsUseCase: javax.inject.Provider<LogAppLaunchInfoToAnalyticsUseCase> = DoubleCheck.provider(Provider(this, 37))
    /**
     * RouteStateHolder is created with no arguments. The single cached instance is what lets use
     * cases that write the web route and use cases that read it meet.
     */
    @JvmField var routeStateHolder: javax.inject.Provider<RouteStateHolder> = DoubleCheck.provider(Provider(this, 43))
    @JvmField var isWebFirstLoadCompletedUseCase: javax.inject.Provider<IsWebFirstLoadCompletedUseCase> = DoubleCheck.provider(Provider(this, 42))
    @JvmField var getPlayerStatusUseCase: javax.inject.Provider<GetPlayerStatusUseCase> = DoubleCheck.provider(Provider(this, 41))
    @JvmField var stateApi: javax.inject.Provider<StateApi> = DoubleCheck.provider(Provider(this, 46))
    /**
     * Holds SiteConfig values encoded by BrandSerializer. BrandDataSource (47) is the only branch
     * here that reads this field.
     */
    @JvmField var brandDataStore: javax.inject.Provider<DataStore<SiteConfig>> = DoubleCheck.provider(Provider(this, 48))
    @JvmField var brandDataSource: javax.inject.Provider<BrandDataSource> = DoubleCheck.provider(Provider(this, 47))
    /**
     * Holds SupportSettings values encoded by SupportSerializer. SupportDataSource (49) is the
     * only branch here that reads this field.
     */
    @JvmField var supportDataStore: javax.inject.Provider<DataStore<SupportSettings>> = DoubleCheck.provider(Provider(this, 50))
    @JvmField var supportDataSource: javax.inject.Provider<SupportDataSource> = DoubleCheck.provider(Provider(this, 49))
    /**
     * Built from StateApi plus the brand and support sources. Branches 44, 79, 81, 111, 119, 137
     * and 139 all share this one instance.
     */
    @JvmField var stateRepository: javax.inject.Provider<StateRepository> = DoubleCheck.provider(Provider(this, 45))
    @JvmField var getBrandConfigUseCase: javax.inject.Provider<GetBrandConfigUseCase> = DoubleCheck.provider(Provider(this, 44))
    /**
     * PreferencesRepository sits on the store from 36. Branches 52, 77, 78, 100, 101, 103, 104,
     * 115, 151, 157 and 158 all take this one instance.
     */
    @JvmField var preferencesRepository: javax.inject.Provider<PreferencesRepository> = DoubleCheck.provider(Provider(this, 53))
    @JvmField var getLastProductUseCase: javax.inject.Provider<GetLastProductUseCase> = DoubleCheck.provider(Provider(this, 52))
    /**
     * The string-resource provider is shared by 51, 59, 83, 122 and 126. All of them get strings
     * from the application context supplied by applicationContextModule.
     */
    @JvmField var stringResourceProvider: javax.inject.Provider<StringResourceProvider> = DoubleCheck.provider(Provider(this, 54))
    @JvmField var getUrlConfigUseCase: javax.inject.Provider<GetUrlConfigUseCase> = DoubleCheck.provider(Provider(this, 55))
    @JvmField var generateWebUrlUseCase: javax.inject.Provider<GenerateWebUrlUseCase> = DoubleCheck.provider(Provider(this, 51))
    @JvmField var biometricReset: javax.inject.Provider<BiometricReset> = DoubleCheck.provider(Provider(this, 56))
    @JvmField var setBiometricLoginStatusUseCase: javax.inject.Provider<SetBiometricLoginStatusUseCase> = DoubleCheck.provider(Provider(this, 57))
    @JvmField var webRouteDispatcher: javax.inject.Provider<WebRouteDispatcher> = DoubleCheck.provider(Provider(this, 58))
    /**
     * The same TranslationRepository goes to TranslationHolder (60) and UpdateTranslationsUseCase
     * (138). The cached single instance is what connects the two.
     */
    @JvmField var translationRepository: javax.inject.Provider<TranslationRepository> = DoubleCheck.provider(Provider(this, 61))
    @JvmField var translationHolder: javax.inject.Provider<TranslationHolder> = DoubleCheck.provider(Provider(this, 60))
    @JvmField var textResolver: javax.inject.Provider<TextResolver> = DoubleCheck.provider(Provider(this, 59))
    @JvmField var isBiometricLoginEnabledUseCase: javax.inject.Provider<IsBiometricLoginEnabledUseCase> = DoubleCheck.provider(Provider(this, 62))
    @JvmField var getForceUpdateVersionUseCase: javax.inject.Provider<GetForceUpdateVersionUseCase> = DoubleCheck.provider(Provider(this, 63))
    @JvmField var remoteConfigHolder: javax.inject.Provider<RemoteConfigHolder> = DoubleCheck.provider(Provider(this, 64))
    @JvmField var isWebLoadingLayoutEnabledUseCase: javax.inject.Provider<IsWebLoadingLayoutEnabledUseCase> = DoubleCheck.provider(Provider(this, 65))
    /**
     * Branches 66 and 135 both take this field, so both use cases share one repository and the
     * single scope built for it in branch 67.
     */
    @JvmField var networkConnectivityRepository: javax.inject.Provider<NetworkConnectivityRepository> = DoubleCheck.provider(Provider(this, 67))
    @JvmField var isNetworkAvailableUseCase: javax.inject.Provider<IsNetworkAvailableUseCase> = DoubleCheck.provider(Provider(this, 66))
    /**
     * Update (68), get (128) and reset (129) all receive this one holder, so they act on a single
     * error state.
     */
    @JvmField var errorStateHolder: javax.inject.Provider<ErrorStateHolder> = DoubleCheck.provider(Provider(this, 69))
    @JvmField var updateErrorStateUseCase: javax.inject.Provider<UpdateErrorStateUseCase> = DoubleCheck.provider(Provider(this, 68))
    /**
     * FirebaseAuth.getInstance() is tied to the default Firebase app. Branches 71, 73 and 116 read
     * it through this field.
     */
    @JvmField var firebaseAuth: javax.inject.Provider<FirebaseAuth> = DoubleCheck.provider(Provider(this, 72))
    @JvmField var getFirebaseAuthUser: javax.inject.Provider<GetFirebaseAuthUser> = DoubleCheck.provider(Provider(this, 71))
    @JvmField var createAnonymousUserOnFirebaseAuth: javax.inject.Provider<CreateAnonymousUserOnFirebaseAuth> = DoubleCheck.provider(Provider(this, 73))
    @JvmField var anonymousAuthenticator: javax.inject.Provider<AnonymousAuthenticator> = DoubleCheck.provider(Provider(this, 70))
    @JvmField var getPlayerPixelInfoUseCase: javax.inject.Provider<GetPlayerPixelInfoUseCase> = DoubleCheck.provider(Provider(this, 74))
    /**
     * FeedbackDatabaseProvider (75) is the only branch here that reads this database instance.
     */
    @JvmField var firebaseDatabase: javax.inject.Provider<FirebaseDatabase> = DoubleCheck.provider(Provider(this, 76))
    @JvmField var feedbackDatabaseProvider: javax.inject.Provider<FeedbackDatabaseProvider> = DoubleCheck.provider(Provider(this, 75))
    @JvmField var getSessionIdUseCase: javax.inject.Provider<GetSessionIdUseCase> = DoubleCheck.provider(Provider(this, 77))
    @JvmField var preferencesWriterUseCase: javax.inject.Provider<PreferencesWriterUseCase> = DoubleCheck.provider(Provider(this, 78))
    @JvmField var getSupportUseCase: javax.inject.Provider<GetSupportUseCase> = DoubleCheck.provider(Provider(this, 79))
    @JvmField var hasTextKeyUseCase: javax.inject.Provider<HasTextKeyUseCase> = DoubleCheck.provider(Provider(this, 80))
    @JvmField var updateBrandConfigUseCase: javax.inject.Provider<UpdateBrandConfigUseCase> = DoubleCheck.provider(Provider(this, 81))
    @JvmField var getSupportConfigUseCase: javax.inject.Provider<GetSupportConfigUseCase> = DoubleCheck.provider(Provider(this, 82))
    @JvmField var authApi: javax.inject.Provider<AuthApi> = DoubleCheck.provider(Provider(this, 85))
    /**
     * Shared by credential login (83), biometric enrolment (89) and biometric login (107). All
     * three therefore go through the one AuthApi created in 85.
     */
    @JvmField var authRepository: javax.inject.Provider<AuthRepository> = DoubleCheck.provider(Provider(this, 84))
    @JvmField var getFirebaseAuthIdTokenUseCase: javax.inject.Provider<GetFirebaseAuthIdTokenUseCase> = DoubleCheck.provider(Provider(this, 86))
    @JvmField var loginWithCredentialsUseCase: javax.inject.Provider<LoginWithCredentialsUseCase> = DoubleCheck.provider(Provider(this, 83))
    @JvmField var getCoolOffTimeUseCase: javax.inject.Provider<GetCoolOffTimeUseCase> = DoubleCheck.provider(Provider(this, 87))
    @JvmField var getCasinoNetPositionUseCase: javax.inject.Provider<GetCasinoNetPositionUseCase> = DoubleCheck.provider(Provider(this, 88))
    @JvmField var enrollToBiometricUseCase: javax.inject.Provider<EnrollToBiometricUseCase> = DoubleCheck.provider(Provider(this, 89))
    @JvmField var getBiometricLoginEncryptionDataUseCase: javax.inject.Provider<GetBiometricLoginEncryptionDataUseCase> = DoubleCheck.provider(Provider(this, 91))
    @JvmField var getBiometricLoginCipherUseCase: javax.inject.Provider<GetBiometricLoginCipherUseCase> = DoubleCheck.provider(Provider(this, 90))
    /**
     * Built on the shared Moshi from 21. Branches 93 and 155 read it.
     */
    @JvmField var parseJsonUseCase: javax.inject.Provider<ParseJsonUseCase> = DoubleCheck.provider(Provider(this, 94))
    @JvmField var getRemotePlayerPixelInfo: javax.inject.Provider<GetRemotePlayerPixelInfo> = DoubleCheck.provider(Provider(this, 93))
    /**
     * The field is named errorReporter but holds FirebaseCrashlytics. It is injected into 92, 95
     * and 148.
     */
    @JvmField var errorReporter: javax.inject.Provider<FirebaseCrashlytics> = DoubleCheck.provider(Provider(this, 96))
    @JvmField var updateCustomerIdOnAnalytics: javax.inject.Provider<UpdateCustomerIdOnAnalytics> = DoubleCheck.provider(Provider(this, 95))
    @JvmField var updatePlayerPixelInfoUseCase: javax.inject.Provider<UpdatePlayerPixelInfoUseCase> = DoubleCheck.provider(Provider(this, 92))
    @JvmField var logScreenViewUseCase: javax.inject.Provider<LogScreenViewUseCase> = DoubleCheck.provider(Provider(this, 97))
    @JvmField var logDepositButtonClickedToAnalyticsUseCase: javax.inject.Provider<LogDepositButtonClickedToAnalyticsUseCase> = DoubleCheck.provider(Provider(this, 98))
    @JvmField var isFirstLaunchUseCase: javax.inject.Provider<IsFirstLaunchUseCase> = DoubleCheck.provider(Provider(this, 100))
    @JvmField var setFirstLaunchUseCase: javax.inject.Provider<SetFirstLaunchUseCase> = DoubleCheck.provider(Provider(this, 101))
    @JvmField var logAppInstallSourceToAnalyticsUseCase: javax.inject.Provider<LogAppInstallSourceToAnalyticsUseCase> = DoubleCheck.provider(Provider(this, 99))
    @JvmField var logBiometricLoginResultToAnalyticsUseCase: javax.inject.Provider<LogBiometricLoginResultToAnalyticsUseCase> = DoubleCheck.provider(Provider(this, 102))
    @JvmField var isFeedbackFilledUseCase: javax.inject.Provider<IsFeedbackFilledUseCase> = DoubleCheck.provider(Provider(this, 103))
    @JvmField var getSuccessfulWithdrawStatusUseCase: javax.inject.Provider<GetSuccessfulWithdrawStatusUseCase> = DoubleCheck.provider(Provider(this, 104))
    @JvmField var getWebCookieValue: javax.inject.Provider<GetWebCookieValue> = DoubleCheck.provider(Provider(this, 105))
    @JvmField var setWebCookieUseCase: javax.inject.Provider<SetWebCookieUseCase> = DoubleCheck.provider(Provider(this, 106))
    @JvmField var biometricLoginUseCase: javax.inject.Provider<BiometricLoginUseCase> = DoubleCheck.provider(Provider(this, 107))
    @JvmField var setBiometricLoginEncryptionDataUseCase: javax.inject.Provider<SetBiometricLoginEncryptionDataUseCase> = DoubleCheck.provider(Provider(this, 108))
    @JvmField var playerAccountUpdater: javax.inject.Provider<PlayerAccountUpdater> = DoubleCheck.provider(Provider(this, 109))
    @JvmField var updatePlayerBalanceUseCase: javax.inject.Provider<UpdatePlayerBalanceUseCase> = DoubleCheck.provider(Provider(this, 110))
    @JvmField var accountStateUpdater: javax.inject.Provider<AccountStateUpdater> = DoubleCheck.provider(Provider(this, 111))
    @JvmField var removeSessionCookieUseCase: javax.inject.Provider<RemoveSessionCookieUseCase> = DoubleCheck.provider(Provider(this, 114))
    @JvmField var removeSessionIdUseCase: javax.inject.Provider<RemoveSessionIdUseCase> = DoubleCheck.provider(Provider(this, 115))
    @JvmField var logoutOnFirebaseAuth: javax.inject.Provider<LogoutOnFirebaseAuth> = DoubleCheck.provider(Provider(this, 116))
    /**
     * Requesting this builds eight dependencies in argument order, including the tracker list
     * through 95 and FirebaseAuth through 116.
     */
    @JvmField var logoutUseCase: javax.inject.Provider<LogoutUseCase> = DoubleCheck.provider(Provider(this, 113))
    @JvmField var updatePlayerPointsUseCase: javax.inject.Provider<UpdatePlayerPointsUseCase> = DoubleCheck.provider(Provider(this, 117))
    /**
     * The most connected object in create(). It reaches the player repository, base URL, logout,
     * player status and account updater, so its first get() builds a large part of the graph.
     */
    @JvmField var loginStatusChecker: javax.inject.Provider<LoginStatusChecker> = DoubleCheck.provider(Provider(this, 112))
    @JvmField var welcomeDialogLoader: javax.inject.Provider<WelcomeDialogLoader> = DoubleCheck.provider(Provider(this, 118))
    @JvmField var updateSupportConfigUseCase: javax.inject.Provider<UpdateSupportConfigUseCase> = DoubleCheck.provider(Provider(this, 119))
    @JvmField var updateWebLoadingLayoutEnabledUseCase: javax.inject.Provider<UpdateWebLoadingLayoutEnabledUseCase> = DoubleCheck.provider(Provider(this, 120))
    @JvmField var isAccountMenuEnabledUseCase: javax.inject.Provider<IsAccountMenuEnabledUseCase> = DoubleCheck.provider(Provider(this, 121))
    /**
     * DeepLinkConfig is created with no arguments. UpdateDeeplinkUrl (123) and
     * GetDeepLinkUrlUseCase (143) share this one instance.
     */
    @JvmField var deepLinkConfig: javax.inject.Provider<DeepLinkConfig> = DoubleCheck.provider(Provider(this, 124))
    @JvmField var updateDeeplinkUrl: javax.inject.Provider<UpdateDeeplinkUrl> = DoubleCheck.provider(Provider(this, 123))
    @JvmField var getCurrentWebRouteEventUseCase: javax.inject.Provider<GetCurrentWebRouteEventUseCase> = DoubleCheck.provider(Provider(this, 125))
    @JvmField var serializeJsonUseCase: javax.inject.Provider<SerializeJsonUseCase> = DoubleCheck.provider(Provider(this, 127))
    @JvmField var verificationUrlProvider: javax.inject.Provider<VerificationUrlProvider> = DoubleCheck.provider(Provider(this, 126))
    @JvmField var handleDeeplinkUseCase: javax.inject.Provider<HandleDeeplinkUseCase> = DoubleCheck.provider(Provider(this, 122))
    @JvmField var getErrorStateUseCase: javax.inject.Provider<GetErrorStateUseCase> = DoubleCheck.provider(Provider(this, 128))
    @JvmField var resetErrorStateUseCase: javax.inject.Provider<ResetErrorStateUseCase> = DoubleCheck.provider(Provider(this, 129))
    @JvmField var logBiometricEnrollDialogResultUseCase: javax.inject.Provider<LogBiometricEnrollDialogResultUseCase> = DoubleCheck.provider(Provider(this, 130))
    @JvmField var setBaseUrlUseCase: javax.inject.Provider<SetBaseUrlUseCase> = DoubleCheck.provider(Provider(this, 131))
    /**
     * GetRemoteApkVersionUseCase (132) is the only branch here that reads this storage instance.
     */
    @JvmField var firebaseStorage: javax.inject.Provider<FirebaseStorage> = DoubleCheck.provider(Provider(this, 133))
    @JvmField var getRemoteApkVersionUseCase: javax.inject.Provider<GetRemoteApkVersionUseCase> = DoubleCheck.provider(Provider(this, 132))
    @JvmField var setWebSessionCookieUseCase: javax.inject.Provider<SetWebSessionCookieUseCase> = DoubleCheck.provider(Provider(this, 134))
    @JvmField var getNetworkStatusStateUseCase: javax.inject.Provider<GetNetworkStatusStateUseCase> = DoubleCheck.provider(Provider(this, 135))
    /**
     * Built on StateRepository, so it shares the network and store stack of branch 45.
     */
    @JvmField var geoIpFetcher: javax.inject.Provider<GeoIpFetcher> = DoubleCheck.provider(Provider(this, 137))
    @JvmField var isCountryWhitelistedUseCase: javax.inject.Provider<IsCountryWhitelistedUseCase> = DoubleCheck.provider(Provider(this, 136))
    @JvmField var getTextKeyTranslationsUseCase: javax.inject.Provider<GetTextKeyTranslationsUseCase> = DoubleCheck.provider(Provider(this, 139))
    @JvmField var updateTranslationsUseCase: javax.inject.Provider<UpdateTranslationsUseCase> = DoubleCheck.provider(Provider(this, 138))
    @JvmField var fetchRemoteConfigUseCase: javax.inject.Provider<FetchRemoteConfigUseCase> = DoubleCheck.provider(Provider(this, 140))
    @JvmField var getForceUpdateMessageUseCase: javax.inject.Provider<GetForceUpdateMessageUseCase> = DoubleCheck.provider(Provider(this, 141))
    @JvmField var isSportsbookHiddenUseCase: javax.inject.Provider<IsSportsbookHiddenUseCase> = DoubleCheck.provider(Provider(this, 142))
    @JvmField var getDeepLinkUrlUseCase: javax.inject.Provider<GetDeepLinkUrlUseCase> = DoubleCheck.provider(Provider(this, 143))
    /**
     * AppContextHolder receives the application context directly in branch 144.
     */
    @JvmField var appContextHolder: javax.inject.Provider<AppContextHolder> = DoubleCheck.provider(Provider(this, 144))
    @JvmField var checkIsDeviceEmulatorUseCase: javax.inject.Provider<CheckIsDeviceEmulatorUseCase> = DoubleCheck.provider(Provider(this, 145))
    /**
     * Created with no arguments. CheckIsFileExist (146) is its only consumer here.
     */
    @JvmField var checkIsFileExistRepository: javax.inject.Provider<CheckIsFileExistRepository> = DoubleCheck.provider(Provider(this, 147))
    @JvmField var checkIsFileExist: javax.inject.Provider<CheckIsFileExist> = DoubleCheck.provider(Provider(this, 146))
    @JvmField var sendAppsFlyerDataUseCase: javax.inject.Provider<SendAppsFlyerDataUseCase> = DoubleCheck.provider(Provider(this, 148))
    @JvmField var sameHostChecker: javax.inject.Provider<SameHostChecker> = DoubleCheck.provider(Provider(this, 149))
    @JvmField var setLastProductUseCase: javax.inject.Provider<SetLastProductUseCase> = DoubleCheck.provider(Provider(this, 151))
    @JvmField var onNewGtmEventUseCase: javax.inject.Provider<OnNewGtmEventUseCase> = DoubleCheck.provider(Provider(this, 150))
    @JvmField var updateNewNotificationCountUseCase: javax.inject.Provider<UpdateNewNotificationCountUseCase> = DoubleCheck.provider(Provider(this, 152))
    @JvmField var updateCasinoNetPositionUseCase: javax.inject.Provider<UpdateCasinoNetPositionUseCase> = DoubleCheck.provider(Provider(this, 153))
    @JvmField var updateCoolOffTimeUseCase: javax.inject.Provider<UpdateCoolOffTimeUseCase> = DoubleCheck.provider(Provider(this, 154))
    @JvmField var remoteConfigParserUseCase: javax.inject.Provider<RemoteConfigParserUseCase> = DoubleCheck.provider(Provider(this, 155))
    @JvmField var updateFirstLoadStatusOfWebUseCase: javax.inject.Provider<UpdateFirstLoadStatusOfWebUseCase> = DoubleCheck.provider(Provider(this, 156))
    @JvmField var preferencesFlagUseCase: javax.inject.Provider<PreferencesFlagUseCase> = DoubleCheck.provider(Provider(this, 157))
    /**
     * Id 158 is the highest in use, so a new field would take 159 and a case in create(). Ids of
     * 200 or more would reach the AssertionError in get() unless a matching id / 100 case is
     * added.
     */
    @JvmField var preferencesRepositoryOwner: javax.inject.Provider<PreferencesRepositoryOwner> = DoubleCheck.provider(Provider(this, 158))

    override fun inject(application: Comeondroid) {
    }

    /**
     * Collections.emptySet() is immutable, so a caller that tries to add to the returned set gets
     * UnsupportedOperationException.
     */
    override fun flags(): Set<Boolean> {
        return Collections.emptySet()
    }

    /**
     * Each call returns a new ChildComponentBuilder that is given this component.
     */
    override fun childComponentBuilder(): ChildComponentBuilder {
        return ChildComponentBuilder(self)
    }

    /**
     * Holds only the component and an id, with no cached value of its own, so calling get() on a
     * bare Provider rebuilds the object every time. Sharing comes solely from the DoubleCheck
     * wrapping on the fields. Every injected dependency inside a branch is read through
     * component's fields, so branches always receive the cached instances.
     */
    class Provider<T>(@JvmField val component: AppComponent, @JvmField val id: Int) : javax.inject.Provider<T> {

        // Ids below 100 are built here, ids 100 to 199 in create().
        override fun get(): T {
            // Each `as T` is unchecked because of erasure. If a field is paired with the wrong id,
            // the cast here succeeds and the ClassCastException appears later, where the caller
            // uses the value as the field's declared type.
            @Suppress("UNCHECKED_CAST")
            when (id / 100) {
                // Integer division picks the path. Id 45 gives 0 and is matched in the inner when,
                // id 131 gives 1 and goes to create(), and id 250 gives 2 and throws
                // AssertionError(250). Division truncates toward zero, so id -5 also gives 0 and
                // then throws in the inner else.
                0 -> {
                    // The inner when has a case for each id from 0 to 99, so its else branch is
                    // reached only by ids such as -5 that still divide to 0.
                    when (id) {
                        0 -> return GetNewNotificationCountUseCase(
                            component.playerRepository.get()
                        ) as T
                        // Most player use cases depend on this repository: 0, 30 to 33, 41, 74,
                        // 87, 88, 92, 93 and the update, login and logout ids in create(). The
                        // dispatcher value here is the same one every repository and store scope
                        // in this class receives.
                        1 -> {
                            // The dependencies are fetched in this order. playerApi builds the
                            // whole network stack through 2, 3 and 4 if it is not built yet.
                            // playerDataSource opens no files, because each DataStore reads its
                            // file only on first use.
                            val playerApi = component.playerApi.get()
                            val playerDataSource = component.playerDataSource.get()
                            val playerFlows = component.playerFlows.get()
                            val dispatcher = Dispatchers.IO
                            Preconditions.checkNotNullFromProvides(dispatcher)
                            // The arguments are positional: the API, the local data source, the
                            // flows holder and then the IO dispatcher on which the repository
                            // receives its work.
                            return PlayerRepository(
                                playerApi,
                                playerDataSource,
                                playerFlows,
                                dispatcher
                            ) as T
                        }
                        // PlayerApi, StateApi (46) and AuthApi (85) are all created
                        // from the object built in branch 3. They share its base URL, client and
                        // converter factory, so an interceptor or pin added in 4 applies to all
                        // three.
                        2 -> return component.retrofit.get().create(PlayerApi::class.java) as T
                        // Fetching the client first means that building Retrofit also builds every
                        // interceptor and the certificate pinner. The converter factory then
                        // builds Moshi through 20 and 21.
                        3 -> {
                            val client = component.okHttpClient.get()
                            val converterFactory = component.moshiConverterFactory.get()
                            val builder = Retrofit.Builder()
                            // Retrofit.Builder.baseUrl rejects a URL whose path does not end in a
                            // slash, so the trailing slash must stay. Relative endpoint paths in
                            // the API interfaces resolve against this URL, and each request then
                            // passes the interceptors added in branch 4.
                            builder.baseUrl("https://api.example/")
                            builder.client(client)
                            builder.addConverterFactory(converterFactory)
                            return builder.build() as T
                        }
                        // Only the first call reaches this branch. After that, every API object
                        // and every later request uses the client cached in okHttpClient.
                        4 -> {
                            val loggingInterceptor = component.loggingInterceptor.get()
                            val headerInterceptor = component.headerInterceptor.get()
                            val hostSelectionInterceptor = component.hostSelectionInterceptor.get()
                            val certificatePinner = component.certificatePinner.get()
                            Preconditions.checkNotNullFromProvides(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule))
                            val builder = OkHttpClient.Builder()
                            InstrumentInjector.okhttp_addNetworkInterceptor(builder)
                            // OkHttp runs application interceptors in the order they are added.
                            // Headers are applied first, then the host interceptor runs, and
                            // logging sees the request after both. Moving logging first would log
                            // the request before those changes.
                            builder.addInterceptor(headerInterceptor)
                            builder.addInterceptor(hostSelectionInterceptor)
                            builder.addInterceptor(loggingInterceptor)
                            // An empty pinner from branch 16 checks nothing. When pinning is off
                            // or every host's date has passed, connections rely only on the
                            // platform's normal certificate validation.
                            builder.certificatePinner(certificatePinner)
                            val client = builder.build()
                            Preconditions.checkNotNullFromProvides(client)
                            return client as T
                        }
                        5 -> {
                            val interceptor = HttpLoggingInterceptor()
                            // With Level.NONE the interceptor passes traffic through without
                            // logging anything. Raising the level to HEADERS or BODY would print
                            // every request, including any headers the header interceptor adds.
                            interceptor.level = HttpLoggingInterceptor.Level.NONE
                            return interceptor as T
                        }
                        6 -> {
                            // Both arguments come from cached fields. The cookie reader and the
                            // user agent are therefore the same objects that GetWebCookieValue
                            // (105) and the rest of the graph use.
                            val baseUrlCookieReader = component.baseUrlCookieReader.get()
                            val getUserAgentUseCase = component.getUserAgentUseCase.get()
                            return HeaderInterceptor(
                                baseUrlCookieReader,
                                getUserAgentUseCase
                            ) as T
                        }
                        // Reads cookies from the CookieManager in branch 8 together with the base
                        // URL from branch 9. GetWebCookieValue (105) wraps this same cached
                        // reader.
                        7 -> return BaseUrlCookieReader(
                            component.cookieManager.get(),
                            component.getBaseUrlUseCase.get()
                        ) as T
                        // getInstance returns the process-wide cookie store. BaseUrlCookieReader,
                        // SetWebCookieUseCase, RemoveSessionCookieUseCase and SetWebSessionCookieUseCase therefore share the
                        // same cookies, even if this branch runs more than once.
                        8 -> return CookieManager.getInstance() as T
                        9 -> return GetBaseUrlUseCase(
                            component.baseUrlRepository.get()
                        ) as T
                        // GetBaseUrlUseCase (9) and SetBaseUrlUseCase (131) both take this
                        // repository. Branch 9 in turn feeds the host and header interceptors, the
                        // start and web URL use cases and the cookie use cases.
                        10 -> return BaseUrlRepository() as T
                        // Building the user-agent use case builds AttributionTracker (12), which
                        // in turn fetches AppsFlyerLib (13). The first HTTP client therefore
                        // cannot be created without both.
                        11 -> return GetUserAgentUseCase(
                            component.attributionTracker.get()
                        ) as T
                        12 -> {
                            // checkNotNullFromProvides throws NullPointerException when the module
                            // yields no context, so a missing context stops this branch before the
                            // tracker is constructed.
                            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                            Preconditions.checkNotNullFromProvides(context)
                            return AttributionTracker(
                                context,
                                component.appsFlyer.get()
                            ) as T
                        }
                        // getInstance() returns the library's process-wide object.
                        // AttributionTracker and the AppsFlyer analytics tracker thus share its
                        // state with any other code that calls getInstance().
                        13 -> return AppsFlyerLib.getInstance() as T
                        14 -> return HostSelectionInterceptor(
                            component.getHostUrlUseCase.get()
                        ) as T
                        // Wraps the same GetBaseUrlUseCase as the cookie reader. A base URL change
                        // made through SetBaseUrlUseCase (131) reaches both through the one
                        // BaseUrlRepository.
                        15 -> return GetHostUrlUseCase(
                            component.getBaseUrlUseCase.get()
                        ) as T
                        16 -> {
                            // Fetching this first builds RemoteConfigRepository (18) and
                            // FirebaseRemoteConfig (19) before any pin is read.
                            val remoteConfigDateUseCase = component.remoteConfigDateUseCase.get()
                            val certificatePinnerBuilder = CertificatePinner.Builder()

                            // The flag is read only once, when the client is first built. A later
                            // remote-config change to ssl_pinning_enabled does not reach the
                            // cached pinner or client for the rest of this component's life.
                            val isSslPinningEnabled = remoteConfigDateUseCase.remoteConfigRepository.remoteConfig.getBoolean("ssl_pinning_enabled")
                            val shouldApplyPins = "prod" == "prod"
                            // The two build-time tables are both keyed by host. certificateDate
                            // maps each host to its expiry text and certificatePins maps each host
                            // to a pin list. Only the hosts in certificateDate are visited.
                            val certificateDate = BuildConfig.certificateDate
                            val certificatePins = BuildConfig.certificatePins

                            // Pins are only applied for hosts whose certificate date has not passed yet.
                            val pinsToApply = if (isSslPinningEnabled && shouldApplyPins && certificateDate.isNotEmpty() && certificatePins.isNotEmpty()) {
                                // Worked case: pinning is enabled, the dates are a: future and b:
                                // past, and the pins are a: [p1, p2] and c: [p3]. The map becomes
                                // a: [p1, p2], because b is dropped by its date and c is never
                                // visited. If any of the four conditions is false, the result is
                                // null and no pin is added.
                                mutableMapOf<String, List<String>>().apply {
                                    certificateDate.forEach { (host, date) ->
                                        try {
                                            // A date that fails to parse is reported through
                                            // Timber.e and only that host is dropped. The loop
                                            // goes on with the remaining hosts.
                                            val expirationDate = RemoteConfigDateUseCase.dateFormat.parse(date)
                                            // The current time is taken for each host inside the
                                            // loop. before() is strict, so a host whose expiry
                                            // equals the current millisecond is dropped.
                                            val currentTime = Date(System.currentTimeMillis())
                                            if (currentTime.before(expirationDate)) {
                                                // A host that has a date but no pin list is stored
                                                // with an empty list. That adds nothing in the loop
                                                // below, so the host stays unpinned.
                                                put(host, certificatePins.getOrElse(host) { emptyList() })
                                            }
                                        } catch (e: ParseException) {
                                            timber.log.Timber.e(e)
                                        }
                                    }
                                }
                            } else {
                                null
                            }

                            // Each host and pin pair becomes one entry. OkHttp accepts several
                            // pins per host and lets a connection through when any one of them
                            // matches. add() throws IllegalArgumentException for a pin that is not
                            // in OkHttp's hash format, which fails the whole client build.
                            pinsToApply?.forEach { (host, pins) ->
                                pins.forEach { pin ->
                                    certificatePinnerBuilder.add(host, pin)
                                }
                            }
                            // build() keeps the pins in the order they were added. The result is
                            // stored in certificatePinner and read only by branch 4.
                            val certificatePinner = certificatePinnerBuilder.build()
                            Preconditions.checkNotNullFromProvides(certificatePinner)
                            return certificatePinner as T
                        }
                        // Wraps the shared RemoteConfigRepository. Its static dateFormat is also
                        // what branch 16 uses to parse certificate dates.
                        17 -> return RemoteConfigDateUseCase(
                            component.remoteConfigRepository.get()
                        ) as T
                        // Every use case that reads remote config shares this one repository: 17,
                        // 40, 55, 62, 63, 64, 82, 121, 136, 140, 141, 142 and 155. All of them
                        // therefore see the same fetched values.
                        18 -> return RemoteConfigRepository(
                            component.firebaseRemoteConfig.get(),
                            ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                        ) as T
                        // getInstance() is tied to the default Firebase app, so the repository
                        // works on the same config object as any other caller of getInstance().
                        19 -> return FirebaseRemoteConfig.getInstance() as T
                        // The factory is built over the cached Moshi, so Retrofit bodies use the
                        // same adapters as ParseJsonUseCase and SerializeJsonUseCase.
                        20 -> return MoshiConverterFactory.create(
                            component.moshi.get()
                        ) as T
                        21 -> {
                            val builder = Moshi.Builder()
                            // KotlinJsonAdapterFactory supplies reflection-based adapters for
                            // Kotlin classes that respect constructor default values and
                            // nullability.
                            val factory = KotlinJsonAdapterFactory()
                            // Inserting at index lastOffset and then incrementing lastOffset keeps factories added
                            // this way in their insertion order, each ahead of any factory
                            // appended to the end of the list.
                            builder.add(factory)
                            return builder.build() as T
                        }
                        // The six stores are passed in the order 23 to 28. Each of them is created
                        // here on first use and then kept by DoubleCheck.
                        22 -> return PlayerDataSource(
                            component.playerDetailsDataStore.get(),
                            component.verificationStatusDataStore.get(),
                            component.accountBalanceDataStore.get(),
                            component.balanceChangeDataStore.get(),
                            component.userLocaleDataStore.get(),
                            component.playerIdentityDataStore.get()
                        ) as T
                        // Every store branch (23 to 28, 48, 50) has this shape: a serializer, a
                        // scope built from the shared dispatcher and SupervisorJob(), and a file class
                        // bound to the context. Each call makes a new scope; only the serializer
                        // and the file differ between branches.
                        23 -> {
                            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                            Preconditions.checkNotNullFromProvides(context)
                            val dispatcher = Dispatchers.IO
                            Preconditions.checkNotNullFromProvides(dispatcher)
                            // DataStoreFactory.create does not touch the file. produceFile runs on
                            // the first read or write, so a provider that returns a bad path fails
                            // then and not here. DataStore also forbids two active instances on
                            // one file in a process; DoubleCheck prevents that within one
                            // component, but a second component would open the same files again.
                            return DataStoreFactory.create(
                                PlayerSerializer,
                                scope = CoroutineScope(dispatcher + SupervisorJob()),
                                produceFile = { PlayerStoreProvider(context)() as File }
                            ) as T
                        }
                        24 -> {
                            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                            Preconditions.checkNotNullFromProvides(context)
                            val dispatcher = Dispatchers.IO
                            Preconditions.checkNotNullFromProvides(dispatcher)
                            // The stored value is VerificationStatus, written and read through
                            // PlayerVerificationsSerializer, in the file from
                            // PlayerVerificationsStoreProvider. Consumers see it only through
                            // PlayerDataSource (22).
                            return DataStoreFactory.create(
                                PlayerVerificationsSerializer,
                                scope = CoroutineScope(dispatcher + SupervisorJob()),
                                produceFile = { PlayerVerificationsStoreProvider(context)() as File }
                            ) as T
                        }
                        25 -> {
                            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                            Preconditions.checkNotNullFromProvides(context)
                            val dispatcher = Dispatchers.IO
                            Preconditions.checkNotNullFromProvides(dispatcher)
                            // The stored value is AccountBalance through PlayerBalanceSerializer.
                            // Changing either the serializer or the file provider here changes
                            // what an already written file decodes to.
                            return DataStoreFactory.create(
                                PlayerBalanceSerializer,
                                scope = CoroutineScope(dispatcher + SupervisorJob()),
                                produceFile = { PlayerBalanceStoreProvider(context)() as File }
                            ) as T
                        }
                        26 -> {
                            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                            Preconditions.checkNotNullFromProvides(context)
                            val dispatcher = Dispatchers.IO
                            Preconditions.checkNotNullFromProvides(dispatcher)
                            // The stored value is BalanceChange through PlayerPointSerializer, in
                            // the file from PlayerPointStoreProvider.
                            return DataStoreFactory.create(
                                PlayerPointSerializer,
                                scope = CoroutineScope(dispatcher + SupervisorJob()),
                                produceFile = { PlayerPointStoreProvider(context)() as File }
                            ) as T
                        }
                        27 -> {
                            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                            Preconditions.checkNotNullFromProvides(context)
                            val dispatcher = Dispatchers.IO
                            Preconditions.checkNotNullFromProvides(dispatcher)
                            // The stored value is UserLocale through PlayerAccountStateSerializer,
                            // in the file from PlayerAccountStateStoreProvider.
                            return DataStoreFactory.create(
                                PlayerAccountStateSerializer,
                                scope = CoroutineScope(dispatcher + SupervisorJob()),
                                produceFile = { PlayerAccountStateStoreProvider(context)() as File }
                            ) as T
                        }
                        28 -> {
                            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                            Preconditions.checkNotNullFromProvides(context)
                            val dispatcher = Dispatchers.IO
                            Preconditions.checkNotNullFromProvides(dispatcher)
                            // The stored value is PlayerIdentity through
                            // PlayerPixelInfoSerializer, in the file from
                            // PlayerPixelInfoStoreProvider.
                            return DataStoreFactory.create(
                                PlayerPixelInfoSerializer,
                                scope = CoroutineScope(dispatcher + SupervisorJob()),
                                produceFile = { PlayerPixelInfoStoreProvider(context)() as File }
                            ) as T
                        }
                        // PlayerFlows is created with no arguments, and PlayerRepository (1) is
                        // its only consumer here.
                        29 -> return PlayerFlows() as T
                        30 -> return GetPlayerBalanceUseCase(
                            component.playerRepository.get()
                        ) as T
                        31 -> return GetPlayerPointsUseCase(
                            component.playerRepository.get()
                        ) as T
                        32 -> return GetPlayerAccountStateUseCase(
                            component.playerRepository.get()
                        ) as T
                        33 -> return GetPlayerVerificationsUseCase(
                            component.playerRepository.get()
                        ) as T
                        // Reads through BiometricLoginStore (35). The reset (56), set (57),
                        // encryption-data read (91) and encryption-data write (108) branches share
                        // that same store object.
                        34 -> return GetBiometricLoginStatusUseCase(
                            component.biometricLoginStore.get()
                        ) as T
                        35 -> return BiometricLoginStore(
                            component.preferencesDataStore.get()
                        ) as T
                        // PreferencesRepository (53) and BiometricLoginStore (35) both read
                        // this store. Last product, feedback, withdrawal, first-launch and session
                        // use cases therefore share it with the biometric settings.
                        // SetBiometricLoginStatusUseCase (57) and RemoveSessionIdUseCase (115) both act
                        // on repositories over this same store.
                        36 -> {
                            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                            Preconditions.checkNotNullFromProvides(context)
                            val dispatcher = Dispatchers.IO
                            Preconditions.checkNotNullFromProvides(dispatcher)
                            // When DataStore reads a file it cannot decode,
                            // ReplaceFileCorruptionHandler writes the value produced by
                            // CorruptionFallback in its place instead of failing the read. Any
                            // settings already in that file are lost in that case.
                            val corruptionHandler = ReplaceFileCorruptionHandler(CorruptionFallback)
                            val keysToMigrate = EmptyKeySets.emptyKeys
                            // The migration's condition is built from keysToMigrate, and
                            // migrationTransform maps the old shared preferences into the new
                            // store. DataStore runs the migration before serving its first data,
                            // and only when the condition allows it.
                            val migrationCondition = ShouldRunMigrationFunction(keysToMigrate)
                            val migrationTransform = SharedPreferencesMigrationFunction()
                            // This name selects which SharedPreferences file the migration reads
                            // from. Changing it points the migration at a different file.
                            val sharedPreferencesName = "comeon_settings"
                            // Exactly one migration is registered: every key of the shared
                            // preferences of that name moves into this store on its first read.
                            val migrations = listOf(SharedPreferencesMigration(context, sharedPreferencesName, shouldRunMigration = migrationCondition, migrate = migrationTransform))
                            // The store's reads, writes and migration all run in this scope.
                            // SupervisorJob keeps one failed child from cancelling the scope,
                            // which would leave the store unusable.
                            val scope = CoroutineScope(dispatcher + SupervisorJob())
                            val settingsStoreProvider = SettingsStoreProvider(context)
                            // PreferenceDataStoreFactory checks that the produced file has the
                            // extension preferences_pb and throws otherwise, so
                            // SettingsStoreProvider must return a name with that ending.
                            return PreferenceDataStoreFactory.create(corruptionHandler, migrations, scope) { settingsStoreProvider() as File } as T
                        }
                        // Receives the shared tracker list, so a launch event goes to every
                        // tracker in it in list order.
                        37 -> return LogAppLaunchInfoToAnalyticsUseCase(
                            component.analyticsTrackers.get()
                        ) as T
                        38 -> {
                            // Trackers are kept in this order, with Firebase first. Only the
                            // AppsFlyer tracker is handed IsAppsFlyerEventSdkEnabledUseCase, so that gate
                            // is applied to it alone here. A new list is built on each call.
                            // LogAppLaunchInfoToAnalyticsUseCase, LogScreenViewUseCase, LogDepositButtonClickedToAnalyticsUseCase, LogAppInstallSourceToAnalyticsUseCase,
                            // UpdateCustomerIdOnAnalytics, LogBiometricLoginResultToAnalyticsUseCase, LogBiometricEnrollDialogResultUseCase and
                            // OnNewGtmEventUseCase all take it.
                            val firebaseTracker = FirebaseAnalyticsTracker(component.firebaseAnalytics.get())
                            // The AppsFlyer tracker needs the context while the Firebase tracker
                            // does not. A null context fails here before the list is built, so no
                            // partial list is ever cached.
                            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                            Preconditions.checkNotNullFromProvides(context)
                            val appsFlyerTracker = AppsFlyerAnalytics(
                                context,
                                component.appsFlyer.get(),
                                component.isAppsFlyerEventSdkEnabledUseCase.get()
                            )
                            // The list is filled after both trackers are built, so if either
                            // constructor throws, no list is returned or cached.
                            val trackers = ArrayList<AnalyticsTracker>()
                            trackers.add(firebaseTracker)
                            trackers.add(appsFlyerTracker)
                            return trackers as T
                        }
                        // FirebaseAnalytics.getInstance returns one object per process, so
                        // FirebaseAnalyticsTracker shares it with any other caller of getInstance.
                        39 -> {
                            // getInstance creates the instance once, double-checked: its outer test
                            // skips the lock once the instance is set; the inner test stops a second
                            // thread that waited on the lock from creating another instance.
                            return FirebaseAnalytics.getInstance(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)) as T
                        }
                        // This gate reads remote config through the shared repository. Whether the
                        // AppsFlyer tracker acts therefore follows the current remote values.
                        40 -> return IsAppsFlyerEventSdkEnabledUseCase(
                            component.remoteConfigRepository.get()
                        ) as T
                        // Combines the player repository with the web first-load flag, which
                        // IsWebFirstLoadCompletedUseCase (42) reads from the shared
                        // RouteStateHolder.
                        41 -> return GetPlayerStatusUseCase(
                            component.playerRepository.get(),
                            component.isWebFirstLoadCompletedUseCase.get()
                        ) as T
                        42 -> return IsWebFirstLoadCompletedUseCase(
                            component.routeStateHolder.get()
                        ) as T
                        // RouteStateHolder takes nothing. IsWebFirstLoadCompletedUseCase (42), WebRouteDispatcher
                        // (58), IsWebLoadingLayoutEnabledUseCase (65), UpdateWebLoadingLayoutEnabledUseCase (120), GetCurrentWebRouteEventUseCase (125) and
                        // UpdateFirstLoadStatusOfWebUseCase (156) all draw on this provider.
                        43 -> return RouteStateHolder() as T
                        // Reads brand configuration from StateRepository (45).
                        // UpdateBrandConfigUseCase (81) works on the same repository instance.
                        44 -> return GetBrandConfigUseCase(
                            component.stateRepository.get()
                        ) as T
                        45 -> {
                            // Fetching stateApi builds Retrofit (3) if it does not exist yet. The
                            // brand and support sources only wrap their stores from 48 and 50,
                            // whose files are opened lazily.
                            val stateApi = component.stateApi.get()
                            val brandDataSource = component.brandDataSource.get()
                            val supportDataSource = component.supportDataSource.get()
                            val dispatcher = Dispatchers.IO
                            Preconditions.checkNotNullFromProvides(dispatcher)
                            return StateRepository(
                                stateApi,
                                brandDataSource,
                                supportDataSource,
                                dispatcher
                            ) as T
                        }
                        // StateApi comes from the same cached Retrofit, so it shares the base URL,
                        // interceptors and pinner with PlayerApi and AuthApi.
                        46 -> return component.retrofit.get().create(StateApi::class.java) as T
                        // BrandDataSource wraps the store from 48. Apart from its use in
                        // StateRepository, nothing else here reads brand data directly from disk.
                        47 -> return BrandDataSource(
                            component.brandDataStore.get()
                        ) as T
                        48 -> {
                            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                            Preconditions.checkNotNullFromProvides(context)
                            val dispatcher = Dispatchers.IO
                            Preconditions.checkNotNullFromProvides(dispatcher)
                            return DataStoreFactory.create(
                                BrandSerializer,
                                scope = CoroutineScope(dispatcher + SupervisorJob()),
                                produceFile = { BrandStoreProvider(context)() as File }
                            ) as T
                        }
                        // SupportDataSource wraps the store from 50, and StateRepository (45) is
                        // its only consumer.
                        49 -> return SupportDataSource(
                            component.supportDataStore.get()
                        ) as T
                        50 -> {
                            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                            Preconditions.checkNotNullFromProvides(context)
                            val dispatcher = Dispatchers.IO
                            Preconditions.checkNotNullFromProvides(dispatcher)
                            return DataStoreFactory.create(
                                SupportSerializer,
                                scope = CoroutineScope(dispatcher + SupervisorJob()),
                                produceFile = { SupportStoreProvider(context)() as File }
                            ) as T
                        }
                        // Combines the base URL (9), the last product from preferences (52),
                        // string resources (54) and URL config from remote config (55). Each
                        // argument comes from a cached field, so the URL reflects the current
                        // shared state.
                        51 -> return GenerateWebUrlUseCase(
                            component.getBaseUrlUseCase.get(),
                            component.getLastProductUseCase.get(),
                            component.stringResourceProvider.get(),
                            component.getUrlConfigUseCase.get(),
                        ) as T
                        // Reads from the same PreferencesRepository that SetLastProductUseCase
                        // (151) is given.
                        52 -> return GetLastProductUseCase(
                            component.preferencesRepository.get()
                        ) as T
                        // This repository and BiometricLoginStore (35) each get the same cached
                        // DataStore, so both see one file and one migration.
                        53 -> return PreferencesRepository(
                            component.preferencesDataStore.get()
                        ) as T
                        54 -> {
                            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                            Preconditions.checkNotNullFromProvides(context)
                            // Uses the application context from the module, not an activity
                            // context.
                            return StringResourceProvider(
                                context
                            ) as T
                        }
                        55 -> return GetUrlConfigUseCase(
                            component.remoteConfigRepository.get()
                        ) as T
                        // The reset is built on the biometric store (35), the same object the
                        // status and encryption use cases read.
                        56 -> return BiometricReset(
                            component.biometricLoginStore.get()
                        ) as T
                        // LogoutUseCase (113) takes this alongside the status reader (34) and
                        // reset (56), so logout works on all three over one store.
                        57 -> return SetBiometricLoginStatusUseCase(
                            component.biometricLoginStore.get()
                        ) as T
                        // Wraps RouteStateHolder (43). HandleDeeplinkUseCase (122) and
                        // VerificationUrlProvider (126) both take this one dispatcher.
                        58 -> return WebRouteDispatcher(
                            component.routeStateHolder.get()
                        ) as T
                        // The resolver gets both the string resources (54) and the held
                        // translations (60). HasTextKeyUseCase (80) reads the same
                        // TranslationHolder.
                        59 -> return TextResolver(
                            component.stringResourceProvider.get(),
                            component.translationHolder.get()
                        ) as T
                        60 -> return TranslationHolder(
                            component.translationRepository.get()
                        ) as T
                        // TranslationRepository is created with no arguments, so its contents come
                        // only from calls made after construction, such as those of
                        // UpdateTranslationsUseCase (138).
                        61 -> return TranslationRepository() as T
                        // Biometric login availability comes from remote config.
                        // GetBiometricLoginCipherUseCase (90) combines it with locally stored
                        // values.
                        62 -> return IsBiometricLoginEnabledUseCase(
                            component.remoteConfigRepository.get()
                        ) as T
                        63 -> return GetForceUpdateVersionUseCase(
                            component.remoteConfigRepository.get()
                        ) as T
                        64 -> return RemoteConfigHolder(
                            component.remoteConfigRepository.get()
                        ) as T
                        // Reads the loading-layout flag from RouteStateHolder.
                        // UpdateWebLoadingLayoutEnabledUseCase (120) is given the same holder.
                        65 -> return IsWebLoadingLayoutEnabledUseCase(
                            component.routeStateHolder.get()
                        ) as T
                        66 -> return IsNetworkAvailableUseCase(
                            component.networkConnectivityRepository.get()
                        ) as T
                        // NetworkConnectivityRepository gets the dispatcher and also a scope built on it. The
                        // scope is new on each call.
                        67 -> {
                            val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                            Preconditions.checkNotNullFromProvides(context)
                            val dispatcher = Dispatchers.IO
                            Preconditions.checkNotNullFromProvides(dispatcher)
                            // The scope and the dispatcher are both handed to the repository.
                            // Because DoubleCheck caches the repository, branches 66 and 135 share
                            // one repository and one scope.
                            val scope = CoroutineScope(dispatcher + SupervisorJob())
                            return NetworkConnectivityRepository(
                                context,
                                dispatcher,
                                scope
                            ) as T
                        }
                        // Writes go to the one ErrorStateHolder that GetErrorStateUseCase (128)
                        // and ResetErrorStateUseCase (129) also take.
                        68 -> return UpdateErrorStateUseCase(
                            component.errorStateHolder.get()
                        ) as T
                        69 -> return ErrorStateHolder() as T
                        // Both arguments sit on the one FirebaseAuth from 72, so reading the
                        // current user and creating an anonymous one act on the same auth state.
                        70 -> return AnonymousAuthenticator(
                            component.getFirebaseAuthUser.get(),
                            component.createAnonymousUserOnFirebaseAuth.get()
                        ) as T
                        71 -> return GetFirebaseAuthUser(
                            component.firebaseAuth.get()
                        ) as T
                        // getInstance returns the instance for the default app. GetFirebaseAuthUser
                        // (71), CreateAnonymousUserOnFirebaseAuth (73) and LogoutOnFirebaseAuth (116) therefore act on
                        // the same auth state however often this branch runs.
                        72 -> return FirebaseAuth.getInstance() as T
                        73 -> return CreateAnonymousUserOnFirebaseAuth(
                            component.firebaseAuth.get()
                        ) as T
                        // Pixel info is read through the player repository.
                        // GetRemotePlayerPixelInfo (93) and UpdatePlayerPixelInfoUseCase (92) use
                        // the same repository.
                        74 -> return GetPlayerPixelInfoUseCase(
                            component.playerRepository.get()
                        ) as T
                        75 -> return FeedbackDatabaseProvider(
                            component.firebaseDatabase.get()
                        ) as T
                        76 -> {
                            // getInstance() is tied to the default Firebase app and its default
                            // database URL.
                            return FirebaseDatabase.getInstance() as T
                        }
                        // Reads from the shared PreferencesRepository. RemoveSessionIdUseCase
                        // (115) works on the same repository, so both use cases act on one stored
                        // session id.
                        77 -> return GetSessionIdUseCase(
                            component.preferencesRepository.get()
                        ) as T
                        78 -> return PreferencesWriterUseCase(
                            component.preferencesRepository.get()
                        ) as T
                        79 -> return GetSupportUseCase(
                            component.stateRepository.get()
                        ) as T
                        // Reads the same TranslationHolder as TextResolver (59), so both see one
                        // set of translations.
                        80 -> return HasTextKeyUseCase(
                            component.translationHolder.get()
                        ) as T
                        81 -> return UpdateBrandConfigUseCase(
                            component.stateRepository.get()
                        ) as T
                        82 -> return GetSupportConfigUseCase(
                            component.remoteConfigRepository.get()
                        ) as T
                        // Login needs AuthRepository (84), string resources (54) and the ID-token
                        // use case (86), which reads the Firebase user through 71. Building it
                        // therefore also creates AuthApi from the shared Retrofit.
                        83 -> return LoginWithCredentialsUseCase(
                            component.authRepository.get(),
                            component.stringResourceProvider.get(),
                            component.getFirebaseAuthIdTokenUseCase.get()
                        ) as T
                        84 -> {
                            val authApi = component.authApi.get()
                            val dispatcher = Dispatchers.IO
                            Preconditions.checkNotNullFromProvides(dispatcher)
                            // AuthRepository gets the same IO dispatcher as PlayerRepository and
                            // StateRepository.
                            return AuthRepository(
                                authApi,
                                dispatcher
                            ) as T
                        }
                        // Created from the shared Retrofit, so authentication calls pass through
                        // the same interceptors and pinner as player and state calls.
                        85 -> return component.retrofit.get().create(AuthApi::class.java) as T
                        // The token comes through GetFirebaseAuthUser (71), so the login flow and
                        // AnonymousAuthenticator (70) share one user lookup.
                        86 -> return GetFirebaseAuthIdTokenUseCase(
                            component.getFirebaseAuthUser.get()
                        ) as T
                        87 -> return GetCoolOffTimeUseCase(
                            component.playerRepository.get()
                        ) as T
                        // This pulls in the player status (41), which reads the route state
                        // through routeStateHolder. It also pulls in the text resolver (59), which
                        // needs both string resources (54) and held translations (60).
                        88 -> return GetCasinoNetPositionUseCase(
                            component.playerRepository.get(),
                            component.getPlayerAccountStateUseCase.get(),
                            component.getPlayerStatusUseCase.get(),
                            component.textResolver.get()
                        ) as T
                        // Enrolment goes through AuthRepository (84), the same repository that
                        // biometric login (107) uses.
                        89 -> return EnrollToBiometricUseCase(
                            component.authRepository.get()
                        ) as T
                        // Combines remote flags (62) with stored values read through 34 and 91,
                        // both of which are built on BiometricLoginStore.
                        90 -> return GetBiometricLoginCipherUseCase(
                            component.isBiometricLoginEnabledUseCase.get(),
                            component.getBiometricLoginStatusUseCase.get(),
                            component.getBiometricLoginEncryptionDataUseCase.get()
                        ) as T
                        // Reads the encryption data from BiometricLoginStore.
                        // SetBiometricLoginEncryptionDataUseCase (108) is given the same store.
                        91 -> return GetBiometricLoginEncryptionDataUseCase(
                            component.biometricLoginStore.get()
                        ) as T
                        // Pulls in 93, which needs Moshi through 94, and 95, which needs the
                        // tracker list and Crashlytics. Branches 92 and 95 get the same
                        // FirebaseCrashlytics from 96.
                        92 -> return UpdatePlayerPixelInfoUseCase(
                            component.playerRepository.get(),
                            component.getRemotePlayerPixelInfo.get(),
                            component.updateCustomerIdOnAnalytics.get(),
                            component.errorReporter.get()
                        ) as T
                        // Combines the player repository with JSON parsing over the shared Moshi.
                        93 -> return GetRemotePlayerPixelInfo(
                            component.playerRepository.get(),
                            component.parseJsonUseCase.get()
                        ) as T
                        94 -> return ParseJsonUseCase(
                            component.moshi.get()
                        ) as T
                        // Shares the one tracker list and Crashlytics with other consumers. Logout
                        // (113) also depends on it, so building logout builds this too.
                        95 -> return UpdateCustomerIdOnAnalytics(
                            component.analyticsTrackers.get(),
                            component.errorReporter.get()
                        ) as T
                        // This is obtained through FirebaseCrashlytics.getInstance() rather than constructed. UpdatePlayerPixelInfoUseCase
                        // (92), UpdateCustomerIdOnAnalytics (95) and SendAppsFlyerDataUseCase (148) take it.
                        96 -> return FirebaseCrashlytics.getInstance() as T
                        // Screen views go to the shared tracker list, Firebase first and then
                        // AppsFlyer, in the order set in branch 38.
                        97 -> return LogScreenViewUseCase(
                            component.analyticsTrackers.get()
                        ) as T
                        98 -> return LogDepositButtonClickedToAnalyticsUseCase(
                            component.analyticsTrackers.get()
                        ) as T
                        // Needs the first-launch reader (100) and writer (101), both of which are
                        // built in create(). Building id 99 therefore crosses into create() twice.
                        99 -> return LogAppInstallSourceToAnalyticsUseCase(
                            component.analyticsTrackers.get(),
                            component.isFirstLaunchUseCase.get(),
                            component.setFirstLaunchUseCase.get()
                        ) as T
                        else -> throw AssertionError(id)
                    }
                }
                // Ids 100 to 199 land here, and create() handles 100 to 158.
                1 -> return create()
                else -> throw AssertionError(id)
            }
        }

        /**
         * create() is public and can be called directly. It handles only ids 100 to 158 and throws
         * AssertionError for anything else, including ids below 100 that get() would have built.
         */
        fun create(): T {
            when (id) {
                // IsFirstLaunch (100) and SetFirstLaunch (101) both work on
                // preferencesRepository. LogAppInstallSourceToAnalyticsUseCase (99) is built in get() but depends on
                // both of these ids.
                100 -> return IsFirstLaunchUseCase(component.preferencesRepository.get()) as T
                // Shares PreferencesRepository with IsFirstLaunchUseCase (100). Both use cases
                // therefore act on one stored first-launch state.
                101 -> return SetFirstLaunchUseCase(component.preferencesRepository.get()) as T
                102 -> return LogBiometricLoginResultToAnalyticsUseCase(component.analyticsTrackers.get()) as T
                // Reads through the shared PreferencesRepository, which means the settings file
                // from branch 36.
                103 -> return IsFeedbackFilledUseCase(component.preferencesRepository.get()) as T
                // Reads through the same PreferencesRepository as the other preference use cases,
                // all of which sit on one store.
                104 -> return GetSuccessfulWithdrawStatusUseCase(component.preferencesRepository.get()) as T
                // Reads through BaseUrlCookieReader, the same type the header interceptor (6) uses.
                105 -> return GetWebCookieValue(component.baseUrlCookieReader.get()) as T
                // Receives the same process-wide CookieManager and GetBaseUrlUseCase as
                // RemoveSessionCookieUseCase (114) and SetWebSessionCookieUseCase (134).
                106 -> return SetWebCookieUseCase(
                    component.cookieManager.get(),
                    component.getBaseUrlUseCase.get()
                ) as T
                // Depends on LogBiometricLoginResultToAnalyticsUseCase (102), so building this also builds the tracker list
                // from 38.
                107 -> return BiometricLoginUseCase(
                    component.authRepository.get(),
                    component.logBiometricLoginResultToAnalyticsUseCase.get(),
                    component.getBiometricLoginEncryptionDataUseCase.get()
                ) as T
                // Shares BiometricLoginStore with the reader (91), which both the cipher use case
                // (90) and biometric login (107) take.
                108 -> return SetBiometricLoginEncryptionDataUseCase(
                    component.biometricLoginStore.get()
                ) as T
                // Another consumer of the shared player repository. LoginStatusChecker (112)
                // receives this same updater.
                109 -> return PlayerAccountUpdater(
                    component.playerRepository.get()
                ) as T
                // Writes through the one PlayerRepository that the balance reader (30) also uses.
                110 -> return UpdatePlayerBalanceUseCase(
                    component.playerRepository.get()
                ) as T
                // The only create() branch given both PlayerRepository and StateRepository, so
                // building it builds the player and the state stacks.
                111 -> return AccountStateUpdater(
                    component.playerRepository.get(),
                    component.stateRepository.get()
                ) as T
                // Building LoginStatusChecker also builds the whole logout graph from 113. That includes
                // cookie clearing, session id clearing, Firebase sign-out and the tracker list.
                112 -> return LoginStatusChecker(
                    component.playerRepository.get(),
                    component.getBaseUrlUseCase.get(),
                    component.logoutUseCase.get(),
                    component.getPlayerStatusUseCase.get(),
                    component.playerAccountUpdater.get()
                ) as T
                // Eight positional dependencies. The biometric read, reset and write use cases
                // (34, 56, 57) and RemoveSessionIdUseCase (115) all end up on the preferences store
                // from 36.
                113 -> return LogoutUseCase(
                    component.playerRepository.get(),
                    component.removeSessionCookieUseCase.get(),
                    component.removeSessionIdUseCase.get(),
                    component.biometricReset.get(),
                    component.getBiometricLoginStatusUseCase.get(),
                    component.setBiometricLoginStatusUseCase.get(),
                    component.logoutOnFirebaseAuth.get(),
                    component.updateCustomerIdOnAnalytics.get()
                ) as T
                // Uses the process-wide CookieManager with the current base URL from 9. It is part
                // of the logout graph through 113.
                114 -> return RemoveSessionCookieUseCase(
                    component.cookieManager.get(),
                    component.getBaseUrlUseCase.get()
                ) as T
                // Works on the shared PreferencesRepository, which is the store that
                // GetSessionIdUseCase (77) reads.
                115 -> return RemoveSessionIdUseCase(
                    component.preferencesRepository.get()
                ) as T
                // Built on the one FirebaseAuth from 72, the same object that
                // CreateAnonymousUserOnFirebaseAuth (73) uses.
                116 -> return LogoutOnFirebaseAuth(
                    component.firebaseAuth.get()
                ) as T
                // Works on the same repository that GetPlayerPointsUseCase (31) reads.
                117 -> return UpdatePlayerPointsUseCase(
                    component.playerRepository.get()
                ) as T
                // Takes the player repository and the account-state use case (32), which is itself
                // built on that same repository.
                118 -> return WelcomeDialogLoader(
                    component.playerRepository.get(),
                    component.getPlayerAccountStateUseCase.get()
                ) as T
                // Works on StateRepository (45), shared with GetSupportUseCase (79).
                119 -> return UpdateSupportConfigUseCase(
                    component.stateRepository.get()
                ) as T
                // Takes the RouteStateHolder that IsWebLoadingLayoutEnabledUseCase (65) reads.
                120 -> return UpdateWebLoadingLayoutEnabledUseCase(
                    component.routeStateHolder.get()
                ) as T
                // Another flag read from the shared remote config repository.
                121 -> return IsAccountMenuEnabledUseCase(
                    component.remoteConfigRepository.get()
                ) as T
                // Navigation is written through 58 and read through 125, both on routeStateHolder.
                // VerificationUrlProvider (126) also writes through 58.
                122 -> return HandleDeeplinkUseCase(
                    component.updateDeeplinkUrl.get(),
                    component.getCurrentWebRouteEventUseCase.get(),
                    component.webRouteDispatcher.get(),
                    component.verificationUrlProvider.get(),
                    component.stringResourceProvider.get()
                ) as T
                // Built on the one DeepLinkConfig from 124, which GetDeepLinkUrlUseCase (143) also
                // reads.
                123 -> return UpdateDeeplinkUrl(
                    component.deepLinkConfig.get()
                ) as T
                // DeepLinkConfig feeds both UpdateDeeplinkUrl (123) and GetDeepLinkUrlUseCase (143).
                124 -> return DeepLinkConfig() as T
                // Reads from the same RouteStateHolder that WebRouteDispatcher (58) writes to.
                125 -> return GetCurrentWebRouteEventUseCase(
                    component.routeStateHolder.get()
                ) as T
                // Combines string resources, JSON serialization over the shared Moshi, and the
                // route dispatcher from 58.
                126 -> return VerificationUrlProvider(
                    component.stringResourceProvider.get(),
                    component.serializeJsonUseCase.get(),
                    component.webRouteDispatcher.get()
                ) as T
                // Uses the same Moshi as ParseJsonUseCase (94), so both use cases apply one set of
                // adapters.
                127 -> return SerializeJsonUseCase(
                    component.moshi.get()
                ) as T
                // Reads the holder from 69, the same object that UpdateErrorStateUseCase (68) is
                // given.
                128 -> return GetErrorStateUseCase(
                    component.errorStateHolder.get()
                ) as T
                // Acts on the same holder as the update (68) and get (128) use cases.
                129 -> return ResetErrorStateUseCase(
                    component.errorStateHolder.get()
                ) as T
                // Goes to the shared tracker list, like the other analytics use cases.
                130 -> return LogBiometricEnrollDialogResultUseCase(
                    component.analyticsTrackers.get()
                ) as T
                // The only create() branch that takes BaseUrlRepository directly. Every other
                // consumer of the base URL goes through GetBaseUrlUseCase (9).
                131 -> return SetBaseUrlUseCase(
                    component.baseUrlRepository.get()
                ) as T
                // Takes the FirebaseStorage instance from 133.
                132 -> return GetRemoteApkVersionUseCase(
                    component.firebaseStorage.get()
                ) as T
                133 -> {
                    // getInstance() is tied to the default Firebase app and its default bucket.
                    return FirebaseStorage.getInstance() as T
                }
                // Shares the process-wide CookieManager and GetBaseUrlUseCase with
                // SetWebCookieUseCase (106) and RemoveSessionCookieUseCase (114).
                134 -> return SetWebSessionCookieUseCase(
                    component.cookieManager.get(),
                    component.getBaseUrlUseCase.get()
                ) as T
                // Shares NetworkConnectivityRepository with IsNetworkAvailableUseCase (66).
                135 -> return GetNetworkStatusStateUseCase(
                    component.networkConnectivityRepository.get()
                ) as T
                // Combines the country from the state repository (137) with remote config.
                136 -> return IsCountryWhitelistedUseCase(
                    component.geoIpFetcher.get(),
                    component.remoteConfigRepository.get()
                ) as T
                // Reads through StateRepository, so a geo lookup uses the same StateApi and
                // Retrofit as every other state call.
                137 -> return GeoIpFetcher(
                    component.stateRepository.get()
                ) as T
                // Uses the translations from the state repository (139) together with TranslationRepository
                // (61). TranslationHolder (60) and, through it, HasTextKeyUseCase (80) also use that
                // repository.
                138 -> return UpdateTranslationsUseCase(
                    component.getTextKeyTranslationsUseCase.get(),
                    component.translationRepository.get()
                ) as T
                // Reads through the shared StateRepository (45) and is consumed by
                // UpdateTranslationsUseCase (138).
                139 -> return GetTextKeyTranslationsUseCase(
                    component.stateRepository.get()
                ) as T
                // Takes the shared remote config repository, whose values the other remote-flag
                // use cases read.
                140 -> return FetchRemoteConfigUseCase(
                    component.remoteConfigRepository.get()
                ) as T
                // Takes the same repository as GetForceUpdateVersionUseCase (63).
                141 -> return GetForceUpdateMessageUseCase(
                    component.remoteConfigRepository.get()
                ) as T
                // Another remote-config read, from the same cached repository as the other flags.
                142 -> return IsSportsbookHiddenUseCase(
                    component.remoteConfigRepository.get()
                ) as T
                // Reads the DeepLinkConfig that UpdateDeeplinkUrl (123) is given.
                143 -> return GetDeepLinkUrlUseCase(
                    component.deepLinkConfig.get()
                ) as T
                144 -> {
                    // This is the only create() branch that reads applicationContextModule. The
                    // context is checked non-null before AppContextHolder is built.
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    return AppContextHolder(context) as T
                }
                // Created with no arguments, so every input it uses has to come from calls made
                // after construction.
                145 -> return CheckIsDeviceEmulatorUseCase() as T
                // Wraps CheckIsFileExistRepository (147), which is created with no arguments.
                146 -> return CheckIsFileExist(
                    component.checkIsFileExistRepository.get()
                ) as T
                147 -> return CheckIsFileExistRepository() as T
                // Reaches the player repository, the object from 96 and the attribution tracker
                // (12).
                148 -> return SendAppsFlyerDataUseCase(
                    component.playerRepository.get(),
                    component.errorReporter.get(),
                    component.attributionTracker.get()
                ) as T
                // Compares against the current base URL from GetBaseUrlUseCase (9), so a base URL
                // change made through 131 affects its result.
                149 -> return SameHostChecker(
                    component.getBaseUrlUseCase.get()
                ) as T
                // OnNewGtmEventUseCase saves through SetLastProductUseCase (151) on local storage. PreferencesFlagUseCase (157)
                // reads the same repository.
                150 -> return OnNewGtmEventUseCase(
                    component.analyticsTrackers.get(),
                    component.setLastProductUseCase.get()
                ) as T
                // Shares PreferencesRepository with GetLastProductUseCase (52), which is the input
                // GenerateWebUrlUseCase (51) gets from local storage.
                151 -> return SetLastProductUseCase(
                    component.preferencesRepository.get()
                ) as T
                // Works on the repository that GetNewNotificationCountUseCase (0) reads.
                152 -> return UpdateNewNotificationCountUseCase(
                    component.playerRepository.get()
                ) as T
                // Works on the repository that GetCasinoNetPositionUseCase (88) reads.
                153 -> return UpdateCasinoNetPositionUseCase(
                    component.playerRepository.get()
                ) as T
                // Works on the repository that GetCoolOffTimeUseCase (87) reads.
                154 -> return UpdateCoolOffTimeUseCase(
                    component.playerRepository.get()
                ) as T
                // Combines the remote config repository with JSON parsing over the shared Moshi
                // from 94.
                155 -> return RemoteConfigParserUseCase(
                    component.remoteConfigRepository.get(),
                    component.parseJsonUseCase.get()
                ) as T
                // Takes the RouteStateHolder that IsWebFirstLoadCompletedUseCase (42) reads, which
                // GetPlayerStatusUseCase (41) depends on.
                156 -> return UpdateFirstLoadStatusOfWebUseCase(
                    component.routeStateHolder.get()
                ) as T
                // Reads from the shared PreferencesRepository.
                157 -> return PreferencesFlagUseCase(
                    component.preferencesRepository.get()
                ) as T
                // Wraps the same PreferencesRepository as the other preference use cases, so it
                // sees the same store from 36.
                158 -> return PreferencesRepositoryOwner(
                    component.preferencesRepository.get()
                ) as T
                else -> throw AssertionError(id)
            }
        }
    }
}
