package app.di

import com.squareup.moshi.Moshi
import android.text.TextUtils
import android.webkit.CookieManager
import app.analytics2.AnalyticsTracker
import app.analytics.AppsFlyerTracker
import app.analytics2.FirebaseAnalyticsTracker
import brand.BrandDataSource
import app.data.AppStateRepository
import app.data.AppsFlyerRepository
import app.repository.AuthRepository
import app.data.CacheRepository
import app.data.DeviceRepository
import app.data.EventRepository
import app.data.LocalStorageRepository
import app.data.PlayerDataRepository
import app.repository.PlayerRepository
import app.repository.PreferencesRepository
import app.repository.RemoteConfigRepository
import app.repository.StateRepository
import app.local.BrandEntity
import app.local.PlayerAccountStateEntity
import app.local.PlayerBalanceEntity
import app.account.PlayerDataSource
import app.local.PlayerEntity
import app.local.PlayerPixelInfoEntity
import app.local.PlayerPointEntity
import app.local.PlayerVerificationsEntity
import app.account.PlayerVerificationsSerializer
import app.local.SessionDataSource
import app.local.SupportEntity
import app.network.HeaderInterceptor
import app.network.HostSelectionInterceptor
import app.service.AuthService
import app.service.PlayerService
import app.service.StateService
import app.storage.BrandFile
import app.storage.PlayerAccountStateFile
import app.storage.PlayerBalanceFile
import app.storage.PlayerEntityFile
import app.storage.PlayerPixelInfoFile
import app.storage.PlayerPointFile
import app.storage.PlayerVerificationsFile
import app.storage.PreferencesCorruptionHandler
import app.storage.PreferencesFile
import app.storage.SupportFile
import support.datastore.SupportDataSource
import app.support.SupportSerializer
import app.usecase.AuthenticateFirebaseUseCase
import app.usecase.BuildDeepLinkUseCase
import app.usecase.CacheNavigationUseCase
import app.usecase.CheckDeviceUseCase
import app.usecase.ClearCacheUseCase
import app.usecase.ClearLocalStorageUseCase
import app.usecase.ClearPreferencesUseCase
import app.usecase.ClearWebCookiesUseCase
import app.usecase.FetchPlayerUseCase
import app.usecase.FetchRemoteConfigUseCase
import app.usecase.GetAllWebCookies
import app.usecase.GetAppVersionConfigUseCase
import app.usecase.GetAppVersionUseCase
import app.usecase.GetBannerConfigUseCase
import app.usecase.GetBrandUseCase
import app.usecase.GetBuildInfoUseCase
import app.usecase.GetCachedNavigationUseCase
import app.usecase.GetCachedSessionUseCase
import app.usecase.GetCertificatePins
import app.usecase.GetConsentUseCase
import app.usecase.GetDeviceIdUseCase
import app.usecase.GetDeviceInfoUseCase
import app.usecase.GetDeviceStateUseCase
import app.usecase.GetFeatureConfigUseCase
import app.usecase.GetFeatureFlagsUseCase
import app.usecase.GetFirebaseTokenUseCase
import app.usecase.GetFirebaseUserUseCase
import app.usecase.GetGameConfigUseCase
import app.usecase.GetGameUseCase
import app.usecase.GetHostUrlUseCase
import app.usecase.GetJurisdictionUseCase
import app.usecase.GetLanguageUseCase
import app.usecase.GetLicenseUseCase
import app.usecase.GetLocaleUseCase
import app.usecase.GetMenuConfigUseCase
import app.usecase.GetPlayerAccountStateUseCase
import app.usecase.GetPlayerBalanceUseCase
import app.usecase.GetPlayerDataUseCase
import app.usecase.GetPlayerPixelInfoUseCase
import app.usecase.GetPlayerPointsUseCase
import app.usecase.GetPlayerStatusUseCase
import app.usecase.GetPlayerUseCase
import app.usecase.GetPlayerVerificationsUseCase
import app.usecase.GetPreferenceFlagsUseCase
import app.usecase.GetRegulationConfigUseCase
import app.usecase.GetRemoteConfigUrlsUseCase
import app.usecase.GetRemoteConfigValueUseCase
import app.usecase.GetSessionCookieUseCase
import app.usecase.GetStartUrlUseCase
import app.usecase.GetStorageFileUseCase
import app.usecase.GetStoredLoginUseCase
import app.usecase.GetStoredSettingsUseCase
import app.usecase.GetSupportConfigUseCase
import app.usecase.GetSupportUseCase
import app.usecase.GetUserAgentSuffix
import app.usecase.GetWebUrlUseCase
import app.usecase.HandleLoginUseCase
import app.usecase.HandleNavigationUseCase
import app.usecase.InitializePlayerUseCase
import app.usecase.InvalidateSessionUseCase
import app.usecase.IsAppInForegroundUseCase
import app.usecase.IsCachedUseCase
import app.usecase.IsFirstLaunchUseCase
import app.usecase.IsMaintenanceModeUseCase
import app.usecase.IsOnboardingShownUseCase
import app.usecase.IsTrackingEnabledUseCase
import app.usecase.LoginUseCase
import app.usecase.LogoutPlayerUseCase
import app.usecase.ObserveAppStateUseCase
import app.usecase.ObserveCacheUseCase
import app.usecase.ObserveDatabaseUseCase
import app.usecase.ObserveEventsUseCase
import app.usecase.ObserveGameUseCase
import app.usecase.ObservePlayerSessionUseCase
import app.usecase.ObservePreferencesUseCase
import app.usecase.ParseJsonUseCase
import app.usecase.ReadPreferencesUseCase
import app.usecase.RefreshSessionUseCase
import app.usecase.RemoveLoginUseCase
import app.usecase.SaveConsentUseCase
import app.usecase.SaveLoginUseCase
import app.usecase.SavePlayerSessionUseCase
import app.usecase.SavePlayerUseCase
import app.usecase.SaveStoredSettingsUseCase
import app.usecase.SendEventUseCase
import app.usecase.SerializeJsonUseCase
import app.usecase.SetAnalyticsUserUseCase
import app.usecase.SetBaseUrlUseCase
import app.usecase.SetFirstLaunchUseCase
import app.usecase.SetGameUseCase
import app.usecase.SetSessionCookieUseCase
import app.usecase.SetWebCookieUseCase
import app.usecase.SignInWithTokenUseCase
import app.usecase.SignOutFirebaseUseCase
import app.usecase.StartSessionUseCase
import app.usecase.SyncStateUseCase
import app.usecase.TrackConsentUseCase
import app.usecase.TrackDepositUseCase
import app.usecase.TrackEventUseCase
import app.usecase.TrackFirstLaunchUseCase
import app.usecase.TrackLoginUseCase
import app.usecase.TrackRegistrationUseCase
import app.usecase.TrackScreenUseCase
import app.usecase.TrackUserPropertiesUseCase
import app.usecase.UpdatePlayerAccountStateUseCase
import app.usecase.UpdatePlayerBalanceUseCase
import app.usecase.UpdatePlayerPointsUseCase
import app.usecase.UpdatePlayerStateUseCase
import app.usecase.UpdatePlayerUseCase
import app.usecase.UpdateStateUseCase
import app.usecase.ValidateDeviceUseCase
import app.usecase.WebCookieClient
import app.usecase.WritePreferencesUseCase
import com.appsflyer.AppsFlyerLib
import com.briridor.BuildConfig
import com.briridor.repository.GameRepository
import com.fullstory.instrumentation.InstrumentInjector
import com.google.android.gms.internal.firebase_auth_api.v8_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DatabaseException
import java.io.UnsupportedEncodingException
import java.text.ParseException
import java.util.Collections
import java.util.Date
import lk.a0_2
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Object graph for the app, with one provider field per type. The number given with each field is
 * the id of the Provider branch that builds that field's type; for example, okHttpClient uses 4
 * and branch 4 returns the OkHttpClient. A new field needs an unused id and a matching branch in
 * get() or create(). holder.a is handed to every constructor here that takes a context.
 */
class AppComponent(@JvmField val holder: ph.a_2) : BaseAppComponent() {

    @JvmField val self = this
    /**
     * Ids do not follow field order: playerRepository uses 1 while playerService uses 2. The id,
     * not the field's position, picks the branch.
     */
    @JvmField var loggingInterceptor: javax.inject.Provider<HttpLoggingInterceptor> = androidx.appcompat.widget.x0_2.f(this, 5)
    @JvmField var cookieManager: javax.inject.Provider<CookieManager> = androidx.appcompat.widget.x0_2.f(this, 8)
    @JvmField var playerDataRepository: javax.inject.Provider<PlayerDataRepository> = androidx.appcompat.widget.x0_2.f(this, 10)
    @JvmField var webCookieClient: javax.inject.Provider<WebCookieClient> = androidx.appcompat.widget.x0_2.f(this, 9)
    @JvmField var getAllWebCookies: javax.inject.Provider<GetAllWebCookies> = androidx.appcompat.widget.x0_2.f(this, 7)
    @JvmField var appsFlyer: javax.inject.Provider<AppsFlyerLib> = androidx.appcompat.widget.x0_2.f(this, 13)
    @JvmField var appsFlyerRepository: javax.inject.Provider<AppsFlyerRepository> = androidx.appcompat.widget.x0_2.f(this, 12)
    @JvmField var getUserAgentSuffix: javax.inject.Provider<GetUserAgentSuffix> = androidx.appcompat.widget.x0_2.f(this, 11)
    @JvmField var headerInterceptor: javax.inject.Provider<HeaderInterceptor> = androidx.appcompat.widget.x0_2.f(this, 6)
    @JvmField var getHostUrlUseCase: javax.inject.Provider<GetHostUrlUseCase> = androidx.appcompat.widget.x0_2.f(this, 15)
    @JvmField var hostSelectionInterceptor: javax.inject.Provider<HostSelectionInterceptor> = androidx.appcompat.widget.x0_2.f(this, 14)
    @JvmField var firebaseRemoteConfig: javax.inject.Provider<lg.b_2> = androidx.appcompat.widget.x0_2.f(this, 19)
    @JvmField var remoteConfigRepository: javax.inject.Provider<RemoteConfigRepository> = androidx.appcompat.widget.x0_2.f(this, 18)
    @JvmField var getCertificatePins: javax.inject.Provider<GetCertificatePins> = androidx.appcompat.widget.x0_2.f(this, 17)
    @JvmField var certificatePinner: javax.inject.Provider<CertificatePinner> = androidx.appcompat.widget.x0_2.f(this, 16)
    @JvmField var okHttpClient: javax.inject.Provider<OkHttpClient> = androidx.appcompat.widget.x0_2.f(this, 4)
    @JvmField var moshi: javax.inject.Provider<Moshi> = androidx.appcompat.widget.x0_2.f(this, 21)
    @JvmField var moshiConverterFactory: javax.inject.Provider<nk.a_2> = androidx.appcompat.widget.x0_2.f(this, 20)
    @JvmField var retrofit: javax.inject.Provider<a0_2> = androidx.appcompat.widget.x0_2.f(this, 3)
    @JvmField var playerService: javax.inject.Provider<PlayerService> = androidx.appcompat.widget.x0_2.f(this, 2)
    @JvmField var playerEntityDataStore: javax.inject.Provider<k3.h_2<PlayerEntity>> = androidx.appcompat.widget.x0_2.f(this, 23)
    @JvmField var playerVerificationsEntityDataStore: javax.inject.Provider<k3.h_2<PlayerVerificationsEntity>> = androidx.appcompat.widget.x0_2.f(this, 24)
    @JvmField var playerBalanceEntityDataStore: javax.inject.Provider<k3.h_2<PlayerBalanceEntity>> = androidx.appcompat.widget.x0_2.f(this, 25)
    @JvmField var playerPointEntityDataStore: javax.inject.Provider<k3.h_2<PlayerPointEntity>> = androidx.appcompat.widget.x0_2.f(this, 26)
    @JvmField var playerAccountStateEntityDataStore: javax.inject.Provider<k3.h_2<PlayerAccountStateEntity>> = androidx.appcompat.widget.x0_2.f(this, 27)
    @JvmField var playerPixelInfoEntityDataStore: javax.inject.Provider<k3.h_2<PlayerPixelInfoEntity>> = androidx.appcompat.widget.x0_2.f(this, 28)
    @JvmField var playerDataSource: javax.inject.Provider<PlayerDataSource> = androidx.appcompat.widget.x0_2.f(this, 22)
    @JvmField var sessionDataSource: javax.inject.Provider<SessionDataSource> = androidx.appcompat.widget.x0_2.f(this, 29)
    @JvmField var playerRepository: javax.inject.Provider<PlayerRepository> = androidx.appcompat.widget.x0_2.f(this, 1)
    @JvmField var getPlayerUseCase: javax.inject.Provider<GetPlayerUseCase> = androidx.appcompat.widget.x0_2.f(this, 0)
    @JvmField var getPlayerBalanceUseCase: javax.inject.Provider<GetPlayerBalanceUseCase> = androidx.appcompat.widget.x0_2.f(this, 30)
    @JvmField var getPlayerPointsUseCase: javax.inject.Provider<GetPlayerPointsUseCase> = androidx.appcompat.widget.x0_2.f(this, 31)
    @JvmField var getPlayerAccountStateUseCase: javax.inject.Provider<GetPlayerAccountStateUseCase> = androidx.appcompat.widget.x0_2.f(this, 32)
    @JvmField var getPlayerVerificationsUseCase: javax.inject.Provider<GetPlayerVerificationsUseCase> = androidx.appcompat.widget.x0_2.f(this, 33)
    @JvmField var preferencesDataStore: javax.inject.Provider<k3.h_2<o3.d_2>> = androidx.appcompat.widget.x0_2.f(this, 36)
    @JvmField var preferencesRepository: javax.inject.Provider<PreferencesRepository> = androidx.appcompat.widget.x0_2.f(this, 35)
    @JvmField var readPreferencesUseCase: javax.inject.Provider<ReadPreferencesUseCase> = androidx.appcompat.widget.x0_2.f(this, 34)
    @JvmField var firebaseAnalytics: javax.inject.Provider<FirebaseAnalytics> = androidx.appcompat.widget.x0_2.f(this, 39)
    @JvmField var isTrackingEnabledUseCase: javax.inject.Provider<IsTrackingEnabledUseCase> = androidx.appcompat.widget.x0_2.f(this, 40)
    @JvmField var analyticsTrackers: javax.inject.Provider<ArrayList<AnalyticsTracker>> = androidx.appcompat.widget.x0_2.f(this, 38)
    @JvmField var trackEventUseCase: javax.inject.Provider<TrackEventUseCase> = androidx.appcompat.widget.x0_2.f(this, 37)
    @JvmField var cacheRepository: javax.inject.Provider<CacheRepository> = androidx.appcompat.widget.x0_2.f(this, 43)
    @JvmField var getCachedSessionUseCase: javax.inject.Provider<GetCachedSessionUseCase> = androidx.appcompat.widget.x0_2.f(this, 42)
    @JvmField var observePlayerSessionUseCase: javax.inject.Provider<ObservePlayerSessionUseCase> = androidx.appcompat.widget.x0_2.f(this, 41)
    @JvmField var stateService: javax.inject.Provider<StateService> = androidx.appcompat.widget.x0_2.f(this, 46)
    @JvmField var brandDataStore: javax.inject.Provider<k3.h_2<BrandEntity>> = androidx.appcompat.widget.x0_2.f(this, 48)
    @JvmField var brandDataSource: javax.inject.Provider<BrandDataSource> = androidx.appcompat.widget.x0_2.f(this, 47)
    @JvmField var supportDataStore: javax.inject.Provider<k3.h_2<SupportEntity>> = androidx.appcompat.widget.x0_2.f(this, 50)
    @JvmField var supportDataSource: javax.inject.Provider<SupportDataSource> = androidx.appcompat.widget.x0_2.f(this, 49)
    @JvmField var stateRepository: javax.inject.Provider<StateRepository> = androidx.appcompat.widget.x0_2.f(this, 45)
    @JvmField var getBrandUseCase: javax.inject.Provider<GetBrandUseCase> = androidx.appcompat.widget.x0_2.f(this, 44)
    @JvmField var localStorageRepository: javax.inject.Provider<LocalStorageRepository> = androidx.appcompat.widget.x0_2.f(this, 53)
    @JvmField var getStoredLoginUseCase: javax.inject.Provider<GetStoredLoginUseCase> = androidx.appcompat.widget.x0_2.f(this, 52)
    @JvmField var getDeviceInfoUseCase: javax.inject.Provider<GetDeviceInfoUseCase> = androidx.appcompat.widget.x0_2.f(this, 54)
    @JvmField var getRemoteConfigUrlsUseCase: javax.inject.Provider<GetRemoteConfigUrlsUseCase> = androidx.appcompat.widget.x0_2.f(this, 55)
    @JvmField var getStartUrlUseCase: javax.inject.Provider<GetStartUrlUseCase> = androidx.appcompat.widget.x0_2.f(this, 51)
    @JvmField var writePreferencesUseCase: javax.inject.Provider<WritePreferencesUseCase> = androidx.appcompat.widget.x0_2.f(this, 56)
    @JvmField var clearPreferencesUseCase: javax.inject.Provider<ClearPreferencesUseCase> = androidx.appcompat.widget.x0_2.f(this, 57)
    @JvmField var cacheNavigationUseCase: javax.inject.Provider<CacheNavigationUseCase> = androidx.appcompat.widget.x0_2.f(this, 58)
    @JvmField var deviceRepository: javax.inject.Provider<DeviceRepository> = androidx.appcompat.widget.x0_2.f(this, 61)
    @JvmField var getDeviceStateUseCase: javax.inject.Provider<GetDeviceStateUseCase> = androidx.appcompat.widget.x0_2.f(this, 60)
    @JvmField var getDeviceIdUseCase: javax.inject.Provider<GetDeviceIdUseCase> = androidx.appcompat.widget.x0_2.f(this, 59)
    @JvmField var getFeatureFlagsUseCase: javax.inject.Provider<GetFeatureFlagsUseCase> = androidx.appcompat.widget.x0_2.f(this, 62)
    @JvmField var getAppVersionConfigUseCase: javax.inject.Provider<GetAppVersionConfigUseCase> = androidx.appcompat.widget.x0_2.f(this, 63)
    @JvmField var isMaintenanceModeUseCase: javax.inject.Provider<IsMaintenanceModeUseCase> = androidx.appcompat.widget.x0_2.f(this, 64)
    @JvmField var observeCacheUseCase: javax.inject.Provider<ObserveCacheUseCase> = androidx.appcompat.widget.x0_2.f(this, 65)
    @JvmField var appStateRepository: javax.inject.Provider<AppStateRepository> = androidx.appcompat.widget.x0_2.f(this, 67)
    @JvmField var observeAppStateUseCase: javax.inject.Provider<ObserveAppStateUseCase> = androidx.appcompat.widget.x0_2.f(this, 66)
    @JvmField var gameRepository: javax.inject.Provider<GameRepository> = androidx.appcompat.widget.x0_2.f(this, 69)
    @JvmField var setGameUseCase: javax.inject.Provider<SetGameUseCase> = androidx.appcompat.widget.x0_2.f(this, 68)
    @JvmField var firebaseAuthRepository: javax.inject.Provider<FirebaseAuth> = androidx.appcompat.widget.x0_2.f(this, 72)
    @JvmField var getFirebaseUserUseCase: javax.inject.Provider<GetFirebaseUserUseCase> = androidx.appcompat.widget.x0_2.f(this, 71)
    @JvmField var signInWithTokenUseCase: javax.inject.Provider<SignInWithTokenUseCase> = androidx.appcompat.widget.x0_2.f(this, 73)
    @JvmField var authenticateFirebaseUseCase: javax.inject.Provider<AuthenticateFirebaseUseCase> = androidx.appcompat.widget.x0_2.f(this, 70)
    @JvmField var getPlayerPixelInfoUseCase: javax.inject.Provider<GetPlayerPixelInfoUseCase> = androidx.appcompat.widget.x0_2.f(this, 74)
    @JvmField var firebaseDatabase: javax.inject.Provider<se.e_2> = androidx.appcompat.widget.x0_2.f(this, 76)
    @JvmField var observeDatabaseUseCase: javax.inject.Provider<ObserveDatabaseUseCase> = androidx.appcompat.widget.x0_2.f(this, 75)
    @JvmField var saveLoginUseCase: javax.inject.Provider<SaveLoginUseCase> = androidx.appcompat.widget.x0_2.f(this, 77)
    @JvmField var removeLoginUseCase: javax.inject.Provider<RemoveLoginUseCase> = androidx.appcompat.widget.x0_2.f(this, 78)
    @JvmField var getSupportUseCase: javax.inject.Provider<GetSupportUseCase> = androidx.appcompat.widget.x0_2.f(this, 79)
    @JvmField var checkDeviceUseCase: javax.inject.Provider<CheckDeviceUseCase> = androidx.appcompat.widget.x0_2.f(this, 80)
    @JvmField var updateStateUseCase: javax.inject.Provider<UpdateStateUseCase> = androidx.appcompat.widget.x0_2.f(this, 81)
    @JvmField var getSupportConfigUseCase: javax.inject.Provider<GetSupportConfigUseCase> = androidx.appcompat.widget.x0_2.f(this, 82)
    @JvmField var authService: javax.inject.Provider<AuthService> = androidx.appcompat.widget.x0_2.f(this, 85)
    @JvmField var authRepository: javax.inject.Provider<AuthRepository> = androidx.appcompat.widget.x0_2.f(this, 84)
    @JvmField var getFirebaseTokenUseCase: javax.inject.Provider<GetFirebaseTokenUseCase> = androidx.appcompat.widget.x0_2.f(this, 86)
    @JvmField var loginUseCase: javax.inject.Provider<LoginUseCase> = androidx.appcompat.widget.x0_2.f(this, 83)
    @JvmField var fetchPlayerUseCase: javax.inject.Provider<FetchPlayerUseCase> = androidx.appcompat.widget.x0_2.f(this, 87)
    @JvmField var initializePlayerUseCase: javax.inject.Provider<InitializePlayerUseCase> = androidx.appcompat.widget.x0_2.f(this, 88)
    @JvmField var invalidateSessionUseCase: javax.inject.Provider<InvalidateSessionUseCase> = androidx.appcompat.widget.x0_2.f(this, 89)
    @JvmField var getPreferenceFlagsUseCase: javax.inject.Provider<GetPreferenceFlagsUseCase> = androidx.appcompat.widget.x0_2.f(this, 91)
    @JvmField var getFeatureConfigUseCase: javax.inject.Provider<GetFeatureConfigUseCase> = androidx.appcompat.widget.x0_2.f(this, 90)
    @JvmField var parseJsonUseCase: javax.inject.Provider<ParseJsonUseCase> = androidx.appcompat.widget.x0_2.f(this, 94)
    @JvmField var getPlayerDataUseCase: javax.inject.Provider<GetPlayerDataUseCase> = androidx.appcompat.widget.x0_2.f(this, 93)
    @JvmField var errorReporter: javax.inject.Provider<fe.e_2> = androidx.appcompat.widget.x0_2.f(this, 96)
    @JvmField var trackUserPropertiesUseCase: javax.inject.Provider<TrackUserPropertiesUseCase> = androidx.appcompat.widget.x0_2.f(this, 95)
    @JvmField var handleLoginUseCase: javax.inject.Provider<HandleLoginUseCase> = androidx.appcompat.widget.x0_2.f(this, 92)
    @JvmField var trackScreenUseCase: javax.inject.Provider<TrackScreenUseCase> = androidx.appcompat.widget.x0_2.f(this, 97)
    @JvmField var trackLoginUseCase: javax.inject.Provider<TrackLoginUseCase> = androidx.appcompat.widget.x0_2.f(this, 98)
    @JvmField var isFirstLaunchUseCase: javax.inject.Provider<IsFirstLaunchUseCase> = androidx.appcompat.widget.x0_2.f(this, 100)
    @JvmField var setFirstLaunchUseCase: javax.inject.Provider<SetFirstLaunchUseCase> = androidx.appcompat.widget.x0_2.f(this, 101)
    @JvmField var trackFirstLaunchUseCase: javax.inject.Provider<TrackFirstLaunchUseCase> = androidx.appcompat.widget.x0_2.f(this, 99)
    @JvmField var trackDepositUseCase: javax.inject.Provider<TrackDepositUseCase> = androidx.appcompat.widget.x0_2.f(this, 102)
    @JvmField var getStoredSettingsUseCase: javax.inject.Provider<GetStoredSettingsUseCase> = androidx.appcompat.widget.x0_2.f(this, 103)
    @JvmField var saveStoredSettingsUseCase: javax.inject.Provider<SaveStoredSettingsUseCase> = androidx.appcompat.widget.x0_2.f(this, 104)
    @JvmField var getSessionCookieUseCase: javax.inject.Provider<GetSessionCookieUseCase> = androidx.appcompat.widget.x0_2.f(this, 105)
    @JvmField var setWebCookieUseCase: javax.inject.Provider<SetWebCookieUseCase> = androidx.appcompat.widget.x0_2.f(this, 106)
    @JvmField var refreshSessionUseCase: javax.inject.Provider<RefreshSessionUseCase> = androidx.appcompat.widget.x0_2.f(this, 107)
    @JvmField var observePreferencesUseCase: javax.inject.Provider<ObservePreferencesUseCase> = androidx.appcompat.widget.x0_2.f(this, 108)
    @JvmField var updatePlayerUseCase: javax.inject.Provider<UpdatePlayerUseCase> = androidx.appcompat.widget.x0_2.f(this, 109)
    @JvmField var updatePlayerBalanceUseCase: javax.inject.Provider<UpdatePlayerBalanceUseCase> = androidx.appcompat.widget.x0_2.f(this, 110)
    @JvmField var updatePlayerStateUseCase: javax.inject.Provider<UpdatePlayerStateUseCase> = androidx.appcompat.widget.x0_2.f(this, 111)
    @JvmField var clearWebCookiesUseCase: javax.inject.Provider<ClearWebCookiesUseCase> = androidx.appcompat.widget.x0_2.f(this, 114)
    @JvmField var clearLocalStorageUseCase: javax.inject.Provider<ClearLocalStorageUseCase> = androidx.appcompat.widget.x0_2.f(this, 115)
    @JvmField var signOutFirebaseUseCase: javax.inject.Provider<SignOutFirebaseUseCase> = androidx.appcompat.widget.x0_2.f(this, 116)
    @JvmField var logoutPlayerUseCase: javax.inject.Provider<LogoutPlayerUseCase> = androidx.appcompat.widget.x0_2.f(this, 113)
    @JvmField var updatePlayerPointsUseCase: javax.inject.Provider<UpdatePlayerPointsUseCase> = androidx.appcompat.widget.x0_2.f(this, 117)
    @JvmField var startSessionUseCase: javax.inject.Provider<StartSessionUseCase> = androidx.appcompat.widget.x0_2.f(this, 112)
    @JvmField var getPlayerStatusUseCase: javax.inject.Provider<GetPlayerStatusUseCase> = androidx.appcompat.widget.x0_2.f(this, 118)
    @JvmField var syncStateUseCase: javax.inject.Provider<SyncStateUseCase> = androidx.appcompat.widget.x0_2.f(this, 119)
    @JvmField var clearCacheUseCase: javax.inject.Provider<ClearCacheUseCase> = androidx.appcompat.widget.x0_2.f(this, 120)
    @JvmField var getRemoteConfigValueUseCase: javax.inject.Provider<GetRemoteConfigValueUseCase> = androidx.appcompat.widget.x0_2.f(this, 121)
    @JvmField var eventRepository: javax.inject.Provider<EventRepository> = androidx.appcompat.widget.x0_2.f(this, 124)
    @JvmField var observeEventsUseCase: javax.inject.Provider<ObserveEventsUseCase> = androidx.appcompat.widget.x0_2.f(this, 123)
    @JvmField var getCachedNavigationUseCase: javax.inject.Provider<GetCachedNavigationUseCase> = androidx.appcompat.widget.x0_2.f(this, 125)
    @JvmField var serializeJsonUseCase: javax.inject.Provider<SerializeJsonUseCase> = androidx.appcompat.widget.x0_2.f(this, 127)
    @JvmField var buildDeepLinkUseCase: javax.inject.Provider<BuildDeepLinkUseCase> = androidx.appcompat.widget.x0_2.f(this, 126)
    @JvmField var handleNavigationUseCase: javax.inject.Provider<HandleNavigationUseCase> = androidx.appcompat.widget.x0_2.f(this, 122)
    @JvmField var observeGameUseCase: javax.inject.Provider<ObserveGameUseCase> = androidx.appcompat.widget.x0_2.f(this, 128)
    @JvmField var getGameUseCase: javax.inject.Provider<GetGameUseCase> = androidx.appcompat.widget.x0_2.f(this, 129)
    @JvmField var trackRegistrationUseCase: javax.inject.Provider<TrackRegistrationUseCase> = androidx.appcompat.widget.x0_2.f(this, 130)
    @JvmField var setBaseUrlUseCase: javax.inject.Provider<SetBaseUrlUseCase> = androidx.appcompat.widget.x0_2.f(this, 131)
    @JvmField var firebaseStorage: javax.inject.Provider<ng.a_2> = androidx.appcompat.widget.x0_2.f(this, 133)
    @JvmField var getStorageFileUseCase: javax.inject.Provider<GetStorageFileUseCase> = androidx.appcompat.widget.x0_2.f(this, 132)
    @JvmField var setSessionCookieUseCase: javax.inject.Provider<SetSessionCookieUseCase> = androidx.appcompat.widget.x0_2.f(this, 134)
    @JvmField var isAppInForegroundUseCase: javax.inject.Provider<IsAppInForegroundUseCase> = androidx.appcompat.widget.x0_2.f(this, 135)
    @JvmField var getJurisdictionUseCase: javax.inject.Provider<GetJurisdictionUseCase> = androidx.appcompat.widget.x0_2.f(this, 137)
    @JvmField var getRegulationConfigUseCase: javax.inject.Provider<GetRegulationConfigUseCase> = androidx.appcompat.widget.x0_2.f(this, 136)
    @JvmField var getLicenseUseCase: javax.inject.Provider<GetLicenseUseCase> = androidx.appcompat.widget.x0_2.f(this, 139)
    @JvmField var validateDeviceUseCase: javax.inject.Provider<ValidateDeviceUseCase> = androidx.appcompat.widget.x0_2.f(this, 138)
    @JvmField var fetchRemoteConfigUseCase: javax.inject.Provider<FetchRemoteConfigUseCase> = androidx.appcompat.widget.x0_2.f(this, 140)
    @JvmField var getGameConfigUseCase: javax.inject.Provider<GetGameConfigUseCase> = androidx.appcompat.widget.x0_2.f(this, 141)
    @JvmField var getBannerConfigUseCase: javax.inject.Provider<GetBannerConfigUseCase> = androidx.appcompat.widget.x0_2.f(this, 142)
    @JvmField var sendEventUseCase: javax.inject.Provider<SendEventUseCase> = androidx.appcompat.widget.x0_2.f(this, 143)
    @JvmField var getAppVersionUseCase: javax.inject.Provider<GetAppVersionUseCase> = androidx.appcompat.widget.x0_2.f(this, 144)
    @JvmField var getBuildInfoUseCase: javax.inject.Provider<GetBuildInfoUseCase> = androidx.appcompat.widget.x0_2.f(this, 145)
    @JvmField var getLocaleUseCase: javax.inject.Provider<GetLocaleUseCase> = androidx.appcompat.widget.x0_2.f(this, 147)
    @JvmField var getLanguageUseCase: javax.inject.Provider<GetLanguageUseCase> = androidx.appcompat.widget.x0_2.f(this, 146)
    @JvmField var setAnalyticsUserUseCase: javax.inject.Provider<SetAnalyticsUserUseCase> = androidx.appcompat.widget.x0_2.f(this, 148)
    @JvmField var getWebUrlUseCase: javax.inject.Provider<GetWebUrlUseCase> = androidx.appcompat.widget.x0_2.f(this, 149)
    @JvmField var saveConsentUseCase: javax.inject.Provider<SaveConsentUseCase> = androidx.appcompat.widget.x0_2.f(this, 151)
    @JvmField var trackConsentUseCase: javax.inject.Provider<TrackConsentUseCase> = androidx.appcompat.widget.x0_2.f(this, 150)
    @JvmField var updatePlayerAccountStateUseCase: javax.inject.Provider<UpdatePlayerAccountStateUseCase> = androidx.appcompat.widget.x0_2.f(this, 152)
    @JvmField var savePlayerUseCase: javax.inject.Provider<SavePlayerUseCase> = androidx.appcompat.widget.x0_2.f(this, 153)
    @JvmField var savePlayerSessionUseCase: javax.inject.Provider<SavePlayerSessionUseCase> = androidx.appcompat.widget.x0_2.f(this, 154)
    @JvmField var getMenuConfigUseCase: javax.inject.Provider<GetMenuConfigUseCase> = androidx.appcompat.widget.x0_2.f(this, 155)
    @JvmField var isCachedUseCase: javax.inject.Provider<IsCachedUseCase> = androidx.appcompat.widget.x0_2.f(this, 156)
    @JvmField var getConsentUseCase: javax.inject.Provider<GetConsentUseCase> = androidx.appcompat.widget.x0_2.f(this, 157)
    @JvmField var isOnboardingShownUseCase: javax.inject.Provider<IsOnboardingShownUseCase> = androidx.appcompat.widget.x0_2.f(this, 158)

    override fun inject() {
    }

    override fun flags(): Set<Boolean> {
        // Returns the shared immutable empty set, so callers cannot add to it.
        return Collections.emptySet()
    }

    override fun childComponentBuilder(): ChildComponentBuilder {
        return ChildComponentBuilder(self)
    }

    /**
     * Builds one type per id. get() keeps no cache of its own: every call runs the branch again
     * and first calls get() on each dependency's provider. A type must therefore never be
     * reachable from its own dependencies, or building it recurses back into itself.
     */
    class Provider<T>(@JvmField val component: AppComponent, @JvmField val id: Int) : javax.inject.Provider<T> {

        // Ids below 100 are built here, ids 100 to 199 in create().
        override fun get(): T {
            // The casts to T are unchecked. Because T is erased, a branch returning the wrong type
            // is not caught here; it fails with ClassCastException where the caller uses the
            // value.
            @Suppress("UNCHECKED_CAST")
            when (id / 100) {
                // Integer division picks the block. Ids 0 to 99 give 0 and land here, while 100 to
                // 199 give 1 and go to create(); for example 112 / 100 = 1, so 112 is built in
                // create(). An id from -99 to -1 also divides to 0, then fails the inner when with
                // AssertionError.
                0 -> {
                    when (id) {
                        0 -> return GetPlayerUseCase(
                            component.playerRepository.get()
                        ) as T
                        // Most player use cases depend on this repository: 0, 30 to 33, 41, 74,
                        // 87, 88, 92, 93 and the update, save and session ids in create(). The
                        // dispatcher value here is the same one every repository and store scope
                        // in this class receives.
                        1 -> {
                            val playerService = component.playerService.get()
                            val playerDataSource = component.playerDataSource.get()
                            val sessionDataSource = component.sessionDataSource.get()
                            val dispatcher = nj.i0_2.b
                            kb.a_2.k(dispatcher)
                            return PlayerRepository(
                                playerService,
                                playerDataSource,
                                sessionDataSource,
                                dispatcher
                            ) as T
                        }
                        // PlayerService, StateService (46) and AuthService (85) are all created
                        // from the object built in branch 3. They share its base URL, client and
                        // converter factory, so an interceptor or pin added in 4 applies to all
                        // three.
                        2 -> return component.retrofit.get().b(PlayerService::class.java) as T
                        3 -> {
                            val client = component.okHttpClient.get()
                            val converterFactory = component.moshiConverterFactory.get()
                            val builder = a0_2.b_2()
                            builder.a("https://api.example/")
                            builder.b = client
                            builder.d.add(converterFactory)
                            return builder.b() as T
                        }
                        4 -> {
                            // All four dependencies are fetched before the builder exists.
                            // Building this client therefore also builds CookieManager,
                            // AppsFlyerLib, the remote config chain and the certificate pinner.
                            val loggingInterceptor = component.loggingInterceptor.get()
                            val headerInterceptor = component.headerInterceptor.get()
                            val hostSelectionInterceptor = component.hostSelectionInterceptor.get()
                            val certificatePinner = component.certificatePinner.get()
                            kb.a_2.k(component.holder.a)
                            val builder = OkHttpClient.Builder()
                            // InstrumentInjector is given the builder before any of the app's own
                            // interceptors are added.
                            InstrumentInjector.okhttp_addNetworkInterceptor(builder)
                            // Application interceptors run in the order they are added: the header
                            // interceptor first, then host selection, then logging. Logging
                            // therefore sees each request with both earlier changes applied.
                            builder.addInterceptor(headerInterceptor)
                            builder.addInterceptor(hostSelectionInterceptor)
                            builder.addInterceptor(loggingInterceptor)
                            // Only hosts that have entries in the pinner are checked. Any host
                            // without an entry here connects unpinned, including one the
                            // host-selection interceptor switches to.
                            builder.certificatePinner(certificatePinner)
                            val client = builder.build()
                            kb.a_2.k(client)
                            return client as T
                        }
                        5 -> {
                            val interceptor = HttpLoggingInterceptor()
                            // NONE logs nothing, so the logging interceptor in branch 4 is inert
                            // until this level is raised. Once raised, it would log requests as
                            // already changed by the header and host interceptors.
                            interceptor.level = HttpLoggingInterceptor.Level.NONE
                            return interceptor as T
                        }
                        6 -> {
                            val getAllWebCookies = component.getAllWebCookies.get()
                            val getUserAgentSuffix = component.getUserAgentSuffix.get()
                            return HeaderInterceptor(
                                getAllWebCookies,
                                getUserAgentSuffix
                            ) as T
                        }
                        7 -> return GetAllWebCookies(
                            component.cookieManager.get(),
                            component.webCookieClient.get()
                        ) as T
                        // getInstance returns the process-wide cookie store. GetAllWebCookies,
                        // SetWebCookie, ClearWebCookies and SetSessionCookie therefore share the
                        // same cookies, even if this branch runs more than once.
                        8 -> return CookieManager.getInstance() as T
                        9 -> return WebCookieClient(
                            component.playerDataRepository.get()
                        ) as T
                        // WebCookieClient (9) and SetBaseUrlUseCase (131) both take this
                        // repository. Branch 9 in turn feeds the host and header interceptors, the
                        // start and web URL use cases and the cookie use cases.
                        10 -> return PlayerDataRepository() as T
                        11 -> return GetUserAgentSuffix(
                            component.appsFlyerRepository.get()
                        ) as T
                        12 -> {
                            val context = component.holder.a
                            kb.a_2.k(context)
                            return AppsFlyerRepository(
                                context,
                                component.appsFlyer.get()
                            ) as T
                        }
                        // getInstance returns a shared instance. The repository in 12 and the
                        // tracker in 38 both use it.
                        13 -> return AppsFlyerLib.getInstance() as T
                        14 -> return HostSelectionInterceptor(
                            component.getHostUrlUseCase.get()
                        ) as T
                        15 -> return GetHostUrlUseCase(
                            component.webCookieClient.get()
                        ) as T
                        16 -> {
                            val getCertificatePins = component.getCertificatePins.get()
                            val certificatePinnerBuilder = CertificatePinner.Builder()

                            // The flag is read from remote config once, while the pinner is built.
                            // A later change to ssl_pinning_enabled only takes effect for a pinner
                            // built after it, and a client already built in branch 4 keeps its
                            // pins.
                            val isSSlPinningEnabled = getCertificatePins.remoteConfigRepository.firebaseRemoteConfig.c("ssl_pinning_enabled")
                            val shouldApplyPins = "prod" == "prod"
                            val certificateDate = BuildConfig.certificateDate
                            val certificatePins = BuildConfig.certificatePins

                            // Pins are only applied for hosts whose certificate date has not passed yet.
                            val pinsToApply = if (isSSlPinningEnabled && shouldApplyPins && certificateDate.isNotEmpty() && certificatePins.isNotEmpty()) {
                                mutableMapOf<String, List<String>>().apply {
                                    // Only hosts listed in certificateDate are considered, so a
                                    // host that has pins but no date is never pinned. Example:
                                    // dates for a (still ahead) and b (already passed), with pins
                                    // for a, b and c, gives pins for a only.
                                    certificateDate.forEach { (host, date) ->
                                        try {
                                            // A date that fails to parse is reported through
                                            // tk.a_2.a and only that host is dropped. The loop
                                            // goes on with the remaining hosts.
                                            val expirationDate = GetCertificatePins.dateFormat.parse(date)
                                            val currentTime = Date(System.currentTimeMillis())
                                            // before() is strict, so a host whose date equals the
                                            // current instant is already dropped.
                                            if (currentTime.before(expirationDate)) {
                                                // A host with a date but no pins is stored with an
                                                // empty list, which adds nothing below, so that host
                                                // stays unpinned.
                                                put(host, certificatePins.getOrElse(host) { emptyList() })
                                            }
                                        } catch (e: ParseException) {
                                            timber.log.Timber.e(e)
                                        }
                                    }
                                }
                            } else {
                                // With the flag off, or with either map empty, no host is pinned
                                // at all.
                                null
                            }

                            pinsToApply?.forEach { (host, pins) ->
                                pins.forEach { pin ->
                                    certificatePinnerBuilder.add(host, pin)
                                }
                            }
                            // This may be a pinner holding no pins. It is still set on the client
                            // in branch 4.
                            val certificatePinner = certificatePinnerBuilder.build()
                            kb.a_2.k(certificatePinner)
                            return certificatePinner as T
                        }
                        17 -> return GetCertificatePins(
                            component.remoteConfigRepository.get()
                        ) as T
                        18 -> return RemoteConfigRepository(
                            component.firebaseRemoteConfig.get()
                        ) as T
                        19 -> return td.d_2.e().c(lg.h_2::class.java)
                            .a("firebase") as T
                        20 -> return nk.a_2(
                            component.moshi.get()
                        ) as T
                        // This object backs the converter factory (20), ParseJsonUseCase (94) and
                        // SerializeJsonUseCase (127). A factory added here changes JSON handling
                        // for the converter in branch 3 and for those use cases alike.
                        21 -> {
                            val builder = Moshi.a_2()
                            val factory = ch.b_2()
                            // Inserting at index b and then incrementing b keeps factories added
                            // this way in their insertion order, each ahead of any factory
                            // appended to the end of the list.
                            builder.a.add(builder.b++, factory)
                            return Moshi(builder) as T
                        }
                        // The stores are passed in the order 23 to 28, and each has its own
                        // serializer and file.
                        22 -> return PlayerDataSource(
                            component.playerEntityDataStore.get(),
                            component.playerVerificationsEntityDataStore.get(),
                            component.playerBalanceEntityDataStore.get(),
                            component.playerPointEntityDataStore.get(),
                            component.playerAccountStateEntityDataStore.get(),
                            component.playerPixelInfoEntityDataStore.get()
                        ) as T
                        // Every store branch (23 to 28, 48, 50) has this shape: a serializer, a
                        // scope built from the shared dispatcher and a0.a1_2.f(), and a file class
                        // bound to the context. Each call makes a new scope; only the serializer
                        // and the file differ between branches.
                        23 -> {
                            val context = component.holder.a
                            kb.a_2.k(context)
                            val dispatcher = nj.i0_2.b
                            kb.a_2.k(dispatcher)
                            return a0.a1_2.j(
                                v8_2.u,
                                androidx.compose.ui.platform.o2_2.c(yh.f_2.a_2.a(dispatcher, a0.a1_2.f())),
                                PlayerEntityFile(context)
                            ) as T
                        }
                        // Same shape as 23, with PlayerVerificationsSerializer and the
                        // verifications file.
                        24 -> {
                            val context = component.holder.a
                            kb.a_2.k(context)
                            val dispatcher = nj.i0_2.b
                            kb.a_2.k(dispatcher)
                            return a0.a1_2.j(
                                PlayerVerificationsSerializer,
                                androidx.compose.ui.platform.o2_2.c(yh.f_2.a_2.a(dispatcher, a0.a1_2.f())),
                                PlayerVerificationsFile(context)
                            ) as T
                        }
                        // Same shape as 23, for the balance file.
                        25 -> {
                            val context = component.holder.a
                            kb.a_2.k(context)
                            val dispatcher = nj.i0_2.b
                            kb.a_2.k(dispatcher)
                            return a0.a1_2.j(
                                c2.b_2.t,
                                androidx.compose.ui.platform.o2_2.c(yh.f_2.a_2.a(dispatcher, a0.a1_2.f())),
                                PlayerBalanceFile(context)
                            ) as T
                        }
                        // Same shape as 23, for the points file.
                        26 -> {
                            val context = component.holder.a
                            kb.a_2.k(context)
                            val dispatcher = nj.i0_2.b
                            kb.a_2.k(dispatcher)
                            return a0.a1_2.j(
                                a0.y2_2.u,
                                androidx.compose.ui.platform.o2_2.c(yh.f_2.a_2.a(dispatcher, a0.a1_2.f())),
                                PlayerPointFile(context)
                            ) as T
                        }
                        // Same shape as 23, for the account state file.
                        27 -> {
                            val context = component.holder.a
                            kb.a_2.k(context)
                            val dispatcher = nj.i0_2.b
                            kb.a_2.k(dispatcher)
                            return a0.a1_2.j(
                                androidx.compose.ui.platform.e1_2.v,
                                androidx.compose.ui.platform.o2_2.c(yh.f_2.a_2.a(dispatcher, a0.a1_2.f())),
                                PlayerAccountStateFile(context)
                            ) as T
                        }
                        // Same shape as 23, for the pixel info file.
                        28 -> {
                            val context = component.holder.a
                            kb.a_2.k(context)
                            val dispatcher = nj.i0_2.b
                            kb.a_2.k(dispatcher)
                            return a0.a1_2.j(
                                td.a_2.x,
                                androidx.compose.ui.platform.o2_2.c(yh.f_2.a_2.a(dispatcher, a0.a1_2.f())),
                                PlayerPixelInfoFile(context)
                            ) as T
                        }
                        29 -> return SessionDataSource() as T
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
                        34 -> return ReadPreferencesUseCase(
                            component.preferencesRepository.get()
                        ) as T
                        35 -> return PreferencesRepository(
                            component.preferencesDataStore.get()
                        ) as T
                        // LocalStorageRepository (53) and PreferencesRepository (35) both read
                        // this store. Stored login, settings, consent, first-launch and onboarding
                        // use cases therefore share it with the preference flags.
                        // ClearPreferencesUseCase (57) and ClearLocalStorageUseCase (115) both act
                        // on repositories over this same store.
                        36 -> {
                            val context = component.holder.a
                            kb.a_2.k(context)
                            val dispatcher = nj.i0_2.b
                            kb.a_2.k(dispatcher)
                            val corruptionHandler = l3.a_2(PreferencesCorruptionHandler)
                            val keysToMigrate = n3.f_2.a
                            val migrationCondition = n3.e_2(keysToMigrate, null)
                            val migrationTransform = n3.d_2(null)
                            val migrationKeys = m3.c_2.a
                            // Exactly one migration is registered, built from the context,
                            // migrationKeys, its condition and its transform. It reaches the store
                            // only inside the single init task in initTasks.
                            val migrations = c2.b_2.O(m3.b_2(context, migrationKeys, migrationCondition, migrationTransform))
                            val scope = androidx.compose.ui.platform.o2_2.c(yh.f_2.a_2.a(dispatcher, a0.a1_2.f()))
                            val preferencesFile = PreferencesFile(context)
                            val serializer = o3.f_2.t
                            val produceFile = o3.c_2(preferencesFile)
                            val initTasks = c2.b_2.O(k3.d_2(migrations, null))
                            val dataStore = k3.p_2(produceFile, serializer, initTasks, corruptionHandler, scope)
                            // Callers get the store wrapped by o3.b_2, not the value returned by
                            // k3.p_2.
                            return o3.b_2(dataStore) as T
                        }
                        37 -> return TrackEventUseCase(
                            component.analyticsTrackers.get()
                        ) as T
                        38 -> {
                            // Trackers are kept in this order, with Firebase first. Only the
                            // AppsFlyer tracker is handed IsTrackingEnabledUseCase, so that gate
                            // is applied to it alone here. A new list is built on each call.
                            // TrackEvent, TrackScreen, TrackLogin, TrackFirstLaunch,
                            // TrackUserProperties, TrackDeposit, TrackRegistration and
                            // TrackConsent all take it.
                            val firebaseTracker = FirebaseAnalyticsTracker(component.firebaseAnalytics.get())
                            val context = component.holder.a
                            kb.a_2.k(context)
                            val appsFlyerTracker = AppsFlyerTracker(
                                context,
                                component.appsFlyer.get(),
                                component.isTrackingEnabledUseCase.get()
                            )
                            val trackers = ArrayList<AnalyticsTracker>()
                            trackers.add(firebaseTracker)
                            trackers.add(appsFlyerTracker)
                            return trackers as T
                        }
                        39 -> {
                            // Double-checked creation. The outer test skips the lock once a is
                            // set; the inner test stops a second thread that waited on b from
                            // creating another instance.
                            if (zd.a_2.a == null) {
                                synchronized(zd.a_2.b) {
                                    if (zd.a_2.a == null) {
                                        val app = td.d_2.e()
                                        // app.b() runs before any field of app is read, as it also
                                        // does in 76 and 133.
                                        app.b()
                                        zd.a_2.a = FirebaseAnalytics.getInstance(app.a)
                                    }
                                }
                            }
                            // Every path that reaches this line has assigned a, so the !! is only
                            // there because the field's type is nullable.
                            return zd.a_2.a!! as T
                        }
                        40 -> return IsTrackingEnabledUseCase(
                            component.remoteConfigRepository.get()
                        ) as T
                        41 -> return ObservePlayerSessionUseCase(
                            component.playerRepository.get(),
                            component.getCachedSessionUseCase.get()
                        ) as T
                        42 -> return GetCachedSessionUseCase(
                            component.cacheRepository.get()
                        ) as T
                        // CacheRepository takes nothing. GetCachedSession (42), CacheNavigation
                        // (58), ObserveCache (65), ClearCache (120), GetCachedNavigation (125) and
                        // IsCached (156) all draw on this provider.
                        43 -> return CacheRepository() as T
                        44 -> return GetBrandUseCase(
                            component.stateRepository.get()
                        ) as T
                        45 -> {
                            // The brand (47) and support (49) data sources are each built over
                            // their own store, from branches 48 and 50.
                            val stateService = component.stateService.get()
                            val brandDataSource = component.brandDataSource.get()
                            val supportDataSource = component.supportDataSource.get()
                            val dispatcher = nj.i0_2.b
                            kb.a_2.k(dispatcher)
                            return StateRepository(
                                stateService,
                                brandDataSource,
                                supportDataSource,
                                dispatcher
                            ) as T
                        }
                        46 -> return component.retrofit.get().b(StateService::class.java) as T
                        47 -> return BrandDataSource(
                            component.brandDataStore.get()
                        ) as T
                        // Same shape as 23, for the brand file read by BrandDataSource (47).
                        48 -> {
                            val context = component.holder.a
                            kb.a_2.k(context)
                            val dispatcher = nj.i0_2.b
                            kb.a_2.k(dispatcher)
                            return a0.a1_2.j(
                                cd.d_2.v,
                                androidx.compose.ui.platform.o2_2.c(yh.f_2.a_2.a(dispatcher, a0.a1_2.f())),
                                BrandFile(context)
                            ) as T
                        }
                        49 -> return SupportDataSource(
                            component.supportDataStore.get()
                        ) as T
                        // Same shape as 23, with SupportSerializer, for the file read by
                        // SupportDataSource (49).
                        50 -> {
                            val context = component.holder.a
                            kb.a_2.k(context)
                            val dispatcher = nj.i0_2.b
                            kb.a_2.k(dispatcher)
                            return a0.a1_2.j(
                                SupportSerializer,
                                androidx.compose.ui.platform.o2_2.c(yh.f_2.a_2.a(dispatcher, a0.a1_2.f())),
                                SupportFile(context)
                            ) as T
                        }
                        51 -> return GetStartUrlUseCase(
                            component.webCookieClient.get(),
                            component.getStoredLoginUseCase.get(),
                            component.getDeviceInfoUseCase.get(),
                            component.getRemoteConfigUrlsUseCase.get(),
                        ) as T
                        52 -> return GetStoredLoginUseCase(
                            component.localStorageRepository.get()
                        ) as T
                        53 -> return LocalStorageRepository(
                            component.preferencesDataStore.get()
                        ) as T
                        54 -> {
                            val context = component.holder.a
                            kb.a_2.k(context)
                            return GetDeviceInfoUseCase(
                                context
                            ) as T
                        }
                        55 -> return GetRemoteConfigUrlsUseCase(
                            component.remoteConfigRepository.get()
                        ) as T
                        56 -> return WritePreferencesUseCase(
                            component.preferencesRepository.get()
                        ) as T
                        57 -> return ClearPreferencesUseCase(
                            component.preferencesRepository.get()
                        ) as T
                        58 -> return CacheNavigationUseCase(
                            component.cacheRepository.get()
                        ) as T
                        59 -> return GetDeviceIdUseCase(
                            component.getDeviceInfoUseCase.get(),
                            component.getDeviceStateUseCase.get()
                        ) as T
                        60 -> return GetDeviceStateUseCase(
                            component.deviceRepository.get()
                        ) as T
                        61 -> return DeviceRepository() as T
                        62 -> return GetFeatureFlagsUseCase(
                            component.remoteConfigRepository.get()
                        ) as T
                        63 -> return GetAppVersionConfigUseCase(
                            component.remoteConfigRepository.get()
                        ) as T
                        64 -> return IsMaintenanceModeUseCase(
                            component.remoteConfigRepository.get()
                        ) as T
                        65 -> return ObserveCacheUseCase(
                            component.cacheRepository.get()
                        ) as T
                        66 -> return ObserveAppStateUseCase(
                            component.appStateRepository.get()
                        ) as T
                        // AppStateRepository gets the dispatcher and also a scope built on it. The
                        // scope is new on each call.
                        67 -> {
                            val context = component.holder.a
                            kb.a_2.k(context)
                            val dispatcher = nj.i0_2.b
                            kb.a_2.k(dispatcher)
                            val scope = androidx.compose.ui.platform.o2_2.c(yh.f_2.a_2.a(dispatcher, a0.a1_2.f()))
                            return AppStateRepository(
                                context,
                                dispatcher,
                                scope
                            ) as T
                        }
                        68 -> return SetGameUseCase(
                            component.gameRepository.get()
                        ) as T
                        69 -> return GameRepository() as T
                        70 -> return AuthenticateFirebaseUseCase(
                            component.getFirebaseUserUseCase.get(),
                            component.signInWithTokenUseCase.get()
                        ) as T
                        71 -> return GetFirebaseUserUseCase(
                            component.firebaseAuthRepository.get()
                        ) as T
                        // getInstance returns the instance for the default app. GetFirebaseUser
                        // (71), SignInWithToken (73) and SignOutFirebase (116) therefore act on
                        // the same auth state however often this branch runs.
                        72 -> return FirebaseAuth.getInstance() as T
                        73 -> return SignInWithTokenUseCase(
                            component.firebaseAuthRepository.get()
                        ) as T
                        74 -> return GetPlayerPixelInfoUseCase(
                            component.playerRepository.get()
                        ) as T
                        75 -> return ObserveDatabaseUseCase(
                            component.firebaseDatabase.get()
                        ) as T
                        76 -> {
                            // The database URL comes from the app options. When it is null, it is
                            // derived from the project id g. An empty configured URL is not null,
                            // so it skips the fallback and fails the empty check under the lock
                            // instead.
                            val app = td.d_2.e()
                            app.b()
                            var databaseUrl = app.c.c
                            if (databaseUrl == null) {
                                app.b()
                                // With neither a URL nor a project id there is nothing to build
                                // from, so this throws before the lock is taken.
                                if (app.c.g == null) {
                                    throw DatabaseException("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.")
                                }
                                val builder = StringBuilder("https://")
                                app.b()
                                databaseUrl = a0.j3_2.e(builder, app.c.g, "-default-rtdb.firebaseio.com")
                            }
                            // The empty check, the component lookup and the instance lookup all
                            // run under the se.e_2 class lock, so concurrent runs of this branch
                            // are serialized.
                            synchronized(se.e_2::class.java) {
                                if (TextUtils.isEmpty(databaseUrl)) {
                                    throw DatabaseException("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.")
                                }
                                val databaseComponent = app.c(se.f_2::class.java)
                                db.o_2.i(databaseComponent, "Firebase Database component is not present.")
                                val parsedUrl = af.l_2.d(databaseUrl)
                                // The URL must point at the database root. Per the message, a URL
                                // that carries a path after the root throws instead of returning
                                // an instance.
                                if (!parsedUrl.b.isEmpty()) {
                                    val message = "Specified Database URL '" + databaseUrl +
                                        "' is invalid. It should point to the root of a Firebase Database but it includes a path: " +
                                        parsedUrl.b.toString()
                                    throw DatabaseException(message)
                                }
                                return databaseComponent.a(parsedUrl.a) as T
                            }
                        }
                        77 -> return SaveLoginUseCase(
                            component.localStorageRepository.get()
                        ) as T
                        78 -> return RemoveLoginUseCase(
                            component.localStorageRepository.get()
                        ) as T
                        79 -> return GetSupportUseCase(
                            component.stateRepository.get()
                        ) as T
                        80 -> return CheckDeviceUseCase(
                            component.getDeviceStateUseCase.get()
                        ) as T
                        81 -> return UpdateStateUseCase(
                            component.stateRepository.get()
                        ) as T
                        82 -> return GetSupportConfigUseCase(
                            component.remoteConfigRepository.get()
                        ) as T
                        83 -> return LoginUseCase(
                            component.authRepository.get(),
                            component.getDeviceInfoUseCase.get(),
                            component.getFirebaseTokenUseCase.get()
                        ) as T
                        84 -> {
                            val authService = component.authService.get()
                            val dispatcher = nj.i0_2.b
                            kb.a_2.k(dispatcher)
                            return AuthRepository(
                                authService,
                                dispatcher
                            ) as T
                        }
                        85 -> return component.retrofit.get().b(AuthService::class.java) as T
                        86 -> return GetFirebaseTokenUseCase(
                            component.getFirebaseUserUseCase.get()
                        ) as T
                        87 -> return FetchPlayerUseCase(
                            component.playerRepository.get()
                        ) as T
                        // This pulls in the session observer (41), which reads the cached session
                        // through cacheRepository. It also pulls in the device id (59), which
                        // needs both device info (54) and device state (60).
                        88 -> return InitializePlayerUseCase(
                            component.playerRepository.get(),
                            component.getPlayerAccountStateUseCase.get(),
                            component.observePlayerSessionUseCase.get(),
                            component.getDeviceIdUseCase.get()
                        ) as T
                        89 -> return InvalidateSessionUseCase(
                            component.authRepository.get()
                        ) as T
                        // Combines remote flags (62) with stored values read through 34 and 91,
                        // both of which are built on PreferencesRepository.
                        90 -> return GetFeatureConfigUseCase(
                            component.getFeatureFlagsUseCase.get(),
                            component.readPreferencesUseCase.get(),
                            component.getPreferenceFlagsUseCase.get()
                        ) as T
                        91 -> return GetPreferenceFlagsUseCase(
                            component.preferencesRepository.get()
                        ) as T
                        92 -> return HandleLoginUseCase(
                            component.playerRepository.get(),
                            component.getPlayerDataUseCase.get(),
                            component.trackUserPropertiesUseCase.get(),
                            component.errorReporter.get()
                        ) as T
                        93 -> return GetPlayerDataUseCase(
                            component.playerRepository.get(),
                            component.parseJsonUseCase.get()
                        ) as T
                        94 -> return ParseJsonUseCase(
                            component.moshi.get()
                        ) as T
                        95 -> return TrackUserPropertiesUseCase(
                            component.analyticsTrackers.get(),
                            component.errorReporter.get()
                        ) as T
                        // This is obtained through fe.e_2.a() rather than constructed. HandleLogin
                        // (92), TrackUserProperties (95) and SetAnalyticsUser (148) take it.
                        96 -> return fe.e_2.a() as T
                        97 -> return TrackScreenUseCase(
                            component.analyticsTrackers.get()
                        ) as T
                        98 -> return TrackLoginUseCase(
                            component.analyticsTrackers.get()
                        ) as T
                        99 -> return TrackFirstLaunchUseCase(
                            component.analyticsTrackers.get(),
                            component.isFirstLaunchUseCase.get(),
                            component.setFirstLaunchUseCase.get()
                        ) as T
                        else -> throw AssertionError(id)
                    }
                }
                // create() is reached only for ids 100 to 199. Ids above 158 in that range throw
                // from its else branch.
                1 -> return create()
                else -> throw AssertionError(id)
            }
        }

        /**
         * Builds ids 100 to 158 without checking the range itself. Called directly with an id
         * below 100, it throws AssertionError rather than handing the id to get().
         */
        fun create(): T {
            when (id) {
                // IsFirstLaunch (100) and SetFirstLaunch (101) both work on
                // localStorageRepository. TrackFirstLaunch (99) is built in get() but depends on
                // both of these ids.
                100 -> return IsFirstLaunchUseCase(component.localStorageRepository.get()) as T
                101 -> return SetFirstLaunchUseCase(component.localStorageRepository.get()) as T
                102 -> return TrackDepositUseCase(component.analyticsTrackers.get()) as T
                103 -> return GetStoredSettingsUseCase(component.localStorageRepository.get()) as T
                104 -> return SaveStoredSettingsUseCase(component.localStorageRepository.get()) as T
                // Reads through GetAllWebCookies, the same type the header interceptor (6) uses.
                105 -> return GetSessionCookieUseCase(component.getAllWebCookies.get()) as T
                106 -> return SetWebCookieUseCase(
                    component.cookieManager.get(),
                    component.webCookieClient.get()
                ) as T
                // Depends on TrackDeposit (102), so building this also builds the tracker list
                // from 38.
                107 -> return RefreshSessionUseCase(
                    component.authRepository.get(),
                    component.trackDepositUseCase.get(),
                    component.getPreferenceFlagsUseCase.get()
                ) as T
                108 -> return ObservePreferencesUseCase(
                    component.preferencesRepository.get()
                ) as T
                109 -> return UpdatePlayerUseCase(
                    component.playerRepository.get()
                ) as T
                110 -> return UpdatePlayerBalanceUseCase(
                    component.playerRepository.get()
                ) as T
                111 -> return UpdatePlayerStateUseCase(
                    component.playerRepository.get(),
                    component.stateRepository.get()
                ) as T
                // Building StartSession also builds the whole logout graph from 113. That includes
                // cookie clearing, local storage clearing, Firebase sign-out and the tracker list.
                112 -> return StartSessionUseCase(
                    component.playerRepository.get(),
                    component.webCookieClient.get(),
                    component.logoutPlayerUseCase.get(),
                    component.observePlayerSessionUseCase.get(),
                    component.updatePlayerPointsUseCase.get()
                ) as T
                // Eight positional dependencies. The preference read, write and clear use cases
                // (34, 56, 57) and ClearLocalStorage (115) all end up on the preferences store
                // from 36.
                113 -> return LogoutPlayerUseCase(
                    component.playerRepository.get(),
                    component.clearWebCookiesUseCase.get(),
                    component.clearLocalStorageUseCase.get(),
                    component.writePreferencesUseCase.get(),
                    component.readPreferencesUseCase.get(),
                    component.clearPreferencesUseCase.get(),
                    component.signOutFirebaseUseCase.get(),
                    component.trackUserPropertiesUseCase.get()
                ) as T
                114 -> return ClearWebCookiesUseCase(
                    component.cookieManager.get(),
                    component.webCookieClient.get()
                ) as T
                115 -> return ClearLocalStorageUseCase(
                    component.localStorageRepository.get()
                ) as T
                116 -> return SignOutFirebaseUseCase(
                    component.firebaseAuthRepository.get()
                ) as T
                117 -> return UpdatePlayerPointsUseCase(
                    component.playerRepository.get()
                ) as T
                118 -> return GetPlayerStatusUseCase(
                    component.playerRepository.get(),
                    component.getPlayerAccountStateUseCase.get()
                ) as T
                119 -> return SyncStateUseCase(
                    component.stateRepository.get()
                ) as T
                120 -> return ClearCacheUseCase(
                    component.cacheRepository.get()
                ) as T
                121 -> return GetRemoteConfigValueUseCase(
                    component.remoteConfigRepository.get()
                ) as T
                // Navigation is written through 58 and read through 125, both on cacheRepository.
                // BuildDeepLink (126) also writes through 58.
                122 -> return HandleNavigationUseCase(
                    component.observeEventsUseCase.get(),
                    component.getCachedNavigationUseCase.get(),
                    component.cacheNavigationUseCase.get(),
                    component.buildDeepLinkUseCase.get(),
                    component.getDeviceInfoUseCase.get()
                ) as T
                123 -> return ObserveEventsUseCase(
                    component.eventRepository.get()
                ) as T
                // EventRepository feeds both ObserveEvents (123) and SendEvent (143).
                124 -> return EventRepository() as T
                125 -> return GetCachedNavigationUseCase(
                    component.cacheRepository.get()
                ) as T
                126 -> return BuildDeepLinkUseCase(
                    component.getDeviceInfoUseCase.get(),
                    component.serializeJsonUseCase.get(),
                    component.cacheNavigationUseCase.get()
                ) as T
                127 -> return SerializeJsonUseCase(
                    component.moshi.get()
                ) as T
                128 -> return ObserveGameUseCase(
                    component.gameRepository.get()
                ) as T
                129 -> return GetGameUseCase(
                    component.gameRepository.get()
                ) as T
                130 -> return TrackRegistrationUseCase(
                    component.analyticsTrackers.get()
                ) as T
                131 -> return SetBaseUrlUseCase(
                    component.playerDataRepository.get()
                ) as T
                132 -> return GetStorageFileUseCase(
                    component.firebaseStorage.get()
                ) as T
                133 -> {
                    val app = td.d_2.e()
                    app.b()
                    val options = app.c
                    val bucket = options.f
                    val storage = if (bucket == null) {
                        ng.a_2.a(app, null)
                    } else {
                        try {
                            app.b()
                            ng.a_2.a(app, og.c_2.c("gs://" + options.f))
                        } catch (e: UnsupportedEncodingException) {
                            // The log carries the bucket and the original exception. The thrown
                            // IllegalArgumentException carries only its message.
                            InstrumentInjector.log_e("FirebaseStorage", "Unable to parse bucket:" + bucket, e)
                            throw IllegalArgumentException("The storage Uri could not be parsed.")
                        }
                    }
                    return storage as T
                }
                134 -> return SetSessionCookieUseCase(
                    component.cookieManager.get(),
                    component.webCookieClient.get()
                ) as T
                135 -> return IsAppInForegroundUseCase(
                    component.appStateRepository.get()
                ) as T
                // Combines the jurisdiction from the state repository (137) with remote config.
                136 -> return GetRegulationConfigUseCase(
                    component.getJurisdictionUseCase.get(),
                    component.remoteConfigRepository.get()
                ) as T
                137 -> return GetJurisdictionUseCase(
                    component.stateRepository.get()
                ) as T
                // Uses the license from the state repository (139) together with DeviceRepository
                // (61). GetDeviceState (60) and, through it, CheckDevice (80) also use that
                // repository.
                138 -> return ValidateDeviceUseCase(
                    component.getLicenseUseCase.get(),
                    component.deviceRepository.get()
                ) as T
                139 -> return GetLicenseUseCase(
                    component.stateRepository.get()
                ) as T
                140 -> return FetchRemoteConfigUseCase(
                    component.remoteConfigRepository.get()
                ) as T
                141 -> return GetGameConfigUseCase(
                    component.remoteConfigRepository.get()
                ) as T
                142 -> return GetBannerConfigUseCase(
                    component.remoteConfigRepository.get()
                ) as T
                143 -> return SendEventUseCase(
                    component.eventRepository.get()
                ) as T
                144 -> {
                    val context = component.holder.a
                    kb.a_2.k(context)
                    return GetAppVersionUseCase(context) as T
                }
                145 -> return GetBuildInfoUseCase() as T
                146 -> return GetLanguageUseCase(
                    component.getLocaleUseCase.get()
                ) as T
                147 -> return GetLocaleUseCase() as T
                // Reaches the player repository, the object from 96 and the AppsFlyer repository
                // (12).
                148 -> return SetAnalyticsUserUseCase(
                    component.playerRepository.get(),
                    component.errorReporter.get(),
                    component.appsFlyerRepository.get()
                ) as T
                149 -> return GetWebUrlUseCase(
                    component.webCookieClient.get()
                ) as T
                // TrackConsent saves through SaveConsent (151) on local storage. GetConsent (157)
                // reads the same repository.
                150 -> return TrackConsentUseCase(
                    component.analyticsTrackers.get(),
                    component.saveConsentUseCase.get()
                ) as T
                151 -> return SaveConsentUseCase(
                    component.localStorageRepository.get()
                ) as T
                152 -> return UpdatePlayerAccountStateUseCase(
                    component.playerRepository.get()
                ) as T
                153 -> return SavePlayerUseCase(
                    component.playerRepository.get()
                ) as T
                154 -> return SavePlayerSessionUseCase(
                    component.playerRepository.get()
                ) as T
                155 -> return GetMenuConfigUseCase(
                    component.remoteConfigRepository.get(),
                    component.parseJsonUseCase.get()
                ) as T
                156 -> return IsCachedUseCase(
                    component.cacheRepository.get()
                ) as T
                157 -> return GetConsentUseCase(
                    component.localStorageRepository.get()
                ) as T
                158 -> return IsOnboardingShownUseCase(
                    component.localStorageRepository.get()
                ) as T
                else -> throw AssertionError(id)
            }
        }
    }
}
