package app.di;

import androidx.lifecycle.ViewModel;

import com.briridor.ui.accountmenu.AccountMenuFragmentViewModel;
import com.briridor.ui.dialog.CODialogViewModel;
import com.briridor.ui.emptycontainer.EmptyFragmentViewModel;
import com.briridor.ui.error.ErrorFragmentViewModel;
import com.briridor.ui.feedback.FeedbackFragmentViewModel;
import com.briridor.ui.hamburgermenu.HamburgerMenuFragmentViewModel;
import com.briridor.ui.login.LoginFragmentViewModel;
import com.briridor.ui.main.MainActivityViewModel;
import com.briridor.ui.splash.SplashFragmentViewModel;
import com.briridor.ui.webcontainer.WebContainerFragmentViewModel;
import com.briridor.ui.welcomedialog.WelcomeDialogFragmentViewModel;

import app.compat.MiscUtils;

import dagger.internal.MapBuilder;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

import java.util.Collections;
import java.util.Map;

/**
 * One provider per view model, with ids 0 to 10 matching the cases in SwitchProvider.get();
 * viewModelProviders() exposes them under each view model's class name.
 */
public final class ViewModelRegistry extends ViewModelRegistryBase {
  public SwitchProvider accountMenuProvider;
  public SwitchProvider coDialogProvider;
  public SwitchProvider emptyProvider;
  public SwitchProvider errorProvider;
  public SwitchProvider feedbackProvider;
  public SwitchProvider hamburgerMenuProvider;
  public SwitchProvider loginProvider;
  public SwitchProvider mainActivityProvider;
  public SwitchProvider splashProvider;
  public SwitchProvider webContainerProvider;
  public SwitchProvider welcomeDialogProvider;

  public ViewModelRegistry(AppComponent appComponent,
      ActivityRetainedComponentImpl activityRetainedComponentImpl) {
    initialize(appComponent);
  }

  @SuppressWarnings("unchecked")
  private void initialize(AppComponent appComponent) {
    // Each id must equal the case in SwitchProvider.get() that builds the view model this field is
    // named for. The fields are raw and get() casts unchecked, so a swapped id hands out the wrong
    // type with no error until the caller uses it.
    this.accountMenuProvider = new SwitchProvider<>(appComponent, 0);
    this.coDialogProvider = new SwitchProvider<>(appComponent, 1);
    this.emptyProvider = new SwitchProvider<>(appComponent, 2);
    this.errorProvider = new SwitchProvider<>(appComponent, 3);
    this.feedbackProvider = new SwitchProvider<>(appComponent, 4);
    this.hamburgerMenuProvider = new SwitchProvider<>(appComponent, 5);
    this.loginProvider = new SwitchProvider<>(appComponent, 6);
    this.mainActivityProvider = new SwitchProvider<>(appComponent, 7);
    this.splashProvider = new SwitchProvider<>(appComponent, 8);
    this.webContainerProvider = new SwitchProvider<>(appComponent, 9);
    this.welcomeDialogProvider = new SwitchProvider<>(appComponent, 10);
  }

  // Providers keyed by the view model's class name.
  @SuppressWarnings("unchecked")
  @Override
  public final Map<String, Provider<ViewModel>> viewModelProviders() {
    // A new builder is filled on every call, so each call returns a new map.
    MapBuilder<String, Provider<ViewModel>> builder = MapBuilder.newMapBuilder(11);
    // Keys are written out as strings, not taken from the class, so renaming or moving a view
    // model means updating its key here too.
    builder.put("com.briridor.ui.accountmenu.AccountMenuFragmentViewModel", accountMenuProvider);
    builder.put("com.briridor.ui.dialog.CODialogViewModel", coDialogProvider);
    builder.put("com.briridor.ui.emptycontainer.EmptyFragmentViewModel", emptyProvider);
    builder.put("com.briridor.ui.error.ErrorFragmentViewModel", errorProvider);
    builder.put("com.briridor.ui.feedback.FeedbackFragmentViewModel", feedbackProvider);
    builder.put("com.briridor.ui.hamburgermenu.HamburgerMenuFragmentViewModel", hamburgerMenuProvider);
    builder.put("com.briridor.ui.login.LoginFragmentViewModel", loginProvider);
    builder.put("com.briridor.ui.main.MainActivityViewModel", mainActivityProvider);
    builder.put("com.briridor.ui.splash.SplashFragmentViewModel", splashProvider);
    builder.put("com.briridor.ui.webcontainer.WebContainerFragmentViewModel", webContainerProvider);
    builder.put("com.briridor.ui.welcomedialog.WelcomeDialogFragmentViewModel", welcomeDialogProvider);
    Map providers = builder.build();
    // A non-empty result is wrapped as unmodifiable, so callers cannot add or remove providers.
    return providers.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(providers);
  }

  /**
   * A single class serves every view model and chooses what to build by id. Dependencies are read
   * from appComponent when get() runs, not when the provider is created.
   */
  public static final class SwitchProvider<T> implements Provider<T> {
    public final AppComponent appComponent;

    public SwitchProvider(AppComponent appComponent, int id) {
      this.appComponent = appComponent;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      // Each case constructs a new view model on every call; nothing is cached here. Arguments are
      // passed by position, so their order must follow the constructor's parameter order. Several
      // providers, such as getDeviceIdUseCase and cacheNavigationUseCase, feed more than
      // one view model.
      switch (id) {
        case 0:
         {
          return (T) new AccountMenuFragmentViewModel(appComponent.getPlayerVerificationsUseCase.get(), appComponent.getPlayerBalanceUseCase.get(), appComponent.getPlayerPointsUseCase.get(), appComponent.getPlayerAccountStateUseCase.get(), appComponent.getPlayerUseCase.get(), appComponent.readPreferencesUseCase.get(), appComponent.trackLoginUseCase.get(), appComponent.observePlayerSessionUseCase.get(), appComponent.getBrandUseCase.get(), appComponent.getStartUrlUseCase.get(), appComponent.writePreferencesUseCase.get(), appComponent.clearPreferencesUseCase.get(), appComponent.cacheNavigationUseCase.get(), appComponent.getDeviceIdUseCase.get(), appComponent.getFeatureFlagsUseCase.get());
        }

        case 1:
         {
          return (T) new CODialogViewModel(appComponent.getDeviceIdUseCase.get(), appComponent.getGameConfigUseCase.get());
        }

        case 2:
         {
          return (T) new EmptyFragmentViewModel(appComponent.observePlayerSessionUseCase.get(), appComponent.isMaintenanceModeUseCase.get());
        }

        case 3:
         {
          return (T) new ErrorFragmentViewModel(appComponent.isCachedUseCase.get(), appComponent.isAppInForegroundUseCase.get(), appComponent.getDeviceIdUseCase.get(), appComponent.getGameUseCase.get());
        }

        case 4:
         {
          // The background dispatcher goes through the non-null check before the view model
          // receives it. Cases 5, 6 and 8 repeat the same step.
          CoroutineDispatcher backgroundDispatcher = Dispatchers.getIO();
          MiscUtils.checkNonNullProvider(backgroundDispatcher);
          return (T) new FeedbackFragmentViewModel(appComponent.getDeviceIdUseCase.get(), appComponent.authenticateFirebaseUseCase.get(), appComponent.observePlayerSessionUseCase.get(), appComponent.getPlayerPixelInfoUseCase.get(), appComponent.observeDatabaseUseCase.get(), appComponent.getConsentUseCase.get(), appComponent.removeLoginUseCase.get(), backgroundDispatcher);
        }

        case 5:
         {
          CoroutineDispatcher backgroundDispatcher = Dispatchers.getIO();
          MiscUtils.checkNonNullProvider(backgroundDispatcher);
          return (T) new HamburgerMenuFragmentViewModel(appComponent.observePlayerSessionUseCase.get(), appComponent.getPlayerAccountStateUseCase.get(), appComponent.getPlayerPixelInfoUseCase.get(), appComponent.getBrandUseCase.get(), appComponent.cacheNavigationUseCase.get(), appComponent.getDeviceIdUseCase.get(), appComponent.getSupportUseCase.get(), appComponent.checkDeviceUseCase.get(), appComponent.syncStateUseCase.get(), appComponent.getBannerConfigUseCase.get(), backgroundDispatcher);
        }

        case 6:
         {
          CoroutineDispatcher backgroundDispatcher = Dispatchers.getIO();
          MiscUtils.checkNonNullProvider(backgroundDispatcher);
          return (T) new LoginFragmentViewModel(appComponent.cacheNavigationUseCase.get(), appComponent.authenticateFirebaseUseCase.get(), appComponent.loginUseCase.get(), backgroundDispatcher);
        }

        case 7:
         {
          // This view model takes the main dispatcher rather than the background one, and that
          // dispatcher is the one passed through the check. Case 9 does the same.
          MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
          MiscUtils.checkNonNullProvider(mainDispatcher);
          return (T) new MainActivityViewModel(appComponent.getDeviceIdUseCase.get(), appComponent.observePlayerSessionUseCase.get(), appComponent.fetchPlayerUseCase.get(), appComponent.initializePlayerUseCase.get(), appComponent.getFeatureFlagsUseCase.get(), appComponent.invalidateSessionUseCase.get(), appComponent.getFeatureConfigUseCase.get(), appComponent.readPreferencesUseCase.get(), appComponent.getBrandUseCase.get(), appComponent.handleLoginUseCase.get(), appComponent.trackScreenUseCase.get(), appComponent.trackRegistrationUseCase.get(), appComponent.parseJsonUseCase.get(), appComponent.trackFirstLaunchUseCase.get(), appComponent.trackDepositUseCase.get(), appComponent.saveLoginUseCase.get(), appComponent.removeLoginUseCase.get(), appComponent.getSessionCookieUseCase.get(), appComponent.setSessionCookieUseCase.get(), appComponent.writePreferencesUseCase.get(), appComponent.refreshSessionUseCase.get(), appComponent.observePreferencesUseCase.get(), appComponent.clearPreferencesUseCase.get(), appComponent.appsFlyer.get(), appComponent.updatePlayerBalanceUseCase.get(), appComponent.updatePlayerPointsUseCase.get(), appComponent.updatePlayerStateUseCase.get(), appComponent.startSessionUseCase.get(), appComponent.welcomeDialogLoader.get(), appComponent.updateStateUseCase.get(), appComponent.updatePlayerUseCase.get(), appComponent.clearCacheUseCase.get(), appComponent.getRemoteConfigValueUseCase.get(), appComponent.handleNavigationUseCase.get(), appComponent.cacheNavigationUseCase.get(), appComponent.setGameUseCase.get(), appComponent.observeGameUseCase.get(), mainDispatcher);
        }

        case 8:
         {
          CoroutineDispatcher backgroundDispatcher = Dispatchers.getIO();
          MiscUtils.checkNonNullProvider(backgroundDispatcher);
          return (T) new SplashFragmentViewModel(appComponent.getFeatureConfigUseCase.get(), appComponent.getStartUrlUseCase.get(), appComponent.trackEventUseCase.get(), appComponent.setBaseUrlUseCase.get(), appComponent.getStorageFileUseCase.get(), appComponent.setWebCookieUseCase.get(), appComponent.startSessionUseCase.get(), appComponent.logoutPlayerUseCase.get(), appComponent.observeAppStateUseCase.get(), appComponent.getRegulationConfigUseCase.get(), appComponent.validateDeviceUseCase.get(), appComponent.fetchRemoteConfigUseCase.get(), appComponent.getRemoteConfigUrlsUseCase.get(), appComponent.getAppVersionConfigUseCase.get(), appComponent.isMaintenanceModeUseCase.get(), appComponent.getCachedSessionUseCase.get(), appComponent.cacheNavigationUseCase.get(), appComponent.sendEventUseCase.get(), appComponent.observeEventsUseCase.get(), appComponent.setGameUseCase.get(), appComponent.getDeviceInfoUseCase.get(), appComponent.getDeviceInfoUseCase.get(), appComponent.getBuildInfoUseCase.get(), appComponent.getLanguageUseCase.get(), appComponent.setAnalyticsUserUseCase.get(), backgroundDispatcher);
        }

        case 9:
         {
          MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
          MiscUtils.checkNonNullProvider(mainDispatcher);
          return (T) new WebContainerFragmentViewModel(appComponent.getDeviceIdUseCase.get(), appComponent.observePlayerSessionUseCase.get(), appComponent.getWebUrlUseCase.get(), appComponent.trackConsentUseCase.get(), appComponent.parseJsonUseCase.get(), appComponent.serializeJsonUseCase.get(), appComponent.updatePlayerAccountStateUseCase.get(), appComponent.savePlayerUseCase.get(), appComponent.savePlayerSessionUseCase.get(), appComponent.updateStateUseCase.get(), appComponent.logoutPlayerUseCase.get(), appComponent.updatePlayerUseCase.get(), appComponent.startSessionUseCase.get(), appComponent.observeAppStateUseCase.get(), appComponent.validateDeviceUseCase.get(), appComponent.getRemoteConfigValueUseCase.get(), appComponent.getMenuConfigUseCase.get(), appComponent.setGameUseCase.get(), appComponent.getCachedNavigationUseCase.get(), appComponent.cacheNavigationUseCase.get(), appComponent.isCachedUseCase.get(), appComponent.observeCacheUseCase.get(), appComponent.clearCacheUseCase.get(), appComponent.getUserAgentSuffix.get(), appComponent.setBaseUrlUseCase.get(), appComponent.webCookieClient.get(), appComponent.saveStoredSettingsUseCase.get(), appComponent.getStoredSettingsUseCase.get(), appComponent.getConsentUseCase.get(), appComponent.getFeatureFlagsUseCase.get(), mainDispatcher);
        }

        case 10:
         {
          return (T) new WelcomeDialogFragmentViewModel(appComponent.getDeviceIdUseCase.get(), appComponent.cacheNavigationUseCase.get());
        }

        // Only ids 0 to 10 are handled; any other id throws an AssertionError carrying the id.
        // This happens when get() is called, not when the provider is constructed.
        default: throw new AssertionError(id);
      }
    }

    public final int id;
  }
}
