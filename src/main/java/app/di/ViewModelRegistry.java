/*
 * Maps each of eleven view model class names to a provider that builds that view model from the
 * dependencies held by an AppComponent. The constructor fills eleven SwitchProvider fields, each
 * tagged with an integer id from 0 to 10, and viewModelProviders puts them into a read-only map
 * keyed by fully qualified class name. When a provider's get is called, its id selects a switch
 * case that pulls each dependency from the component's providers and calls the matching
 * constructor. The ids set in initialize and the case labels in get must stay in step, since
 * nothing else ties a field to its view model.
 */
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
 * Supplies the view model provider map through the viewModelProviders override of
 * ViewModelRegistryBase.
 */
public final class ViewModelRegistry extends ViewModelRegistryBase {
  /**
   * Raw SwitchProvider fields, one per view model; each is built once in initialize, so every map
   * returned by viewModelProviders hands out these same provider objects.
   */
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

  /**
   * All wiring happens in initialize before the constructor returns, so the provider fields are
   * non-null for any caller of viewModelProviders.
   */
  public ViewModelRegistry(AppComponent appComponent,
      ActivityRetainedComponentImpl activityRetainedComponentImpl) {
    initialize(appComponent);
  }

  @SuppressWarnings("unchecked")
  private void initialize(AppComponent appComponent) {
    // The second argument is the case label that SwitchProvider.get switches on; for example id 6
    // reaches case 6 and builds LoginFragmentViewModel. Reusing or skipping a number here makes a
    // field build the wrong view model or fall to the AssertionError default.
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
    // The expected size of 11 matches the number of put calls below; adding a view model means a
    // new field, a new id, a new case in get and a new entry here.
    MapBuilder<String, Provider<ViewModel>> builder = MapBuilder.newMapBuilder(11);
    // Keys are literal fully qualified class names rather than class references, so a view model
    // class that is moved or renamed no longer matches its string key unless the string is updated
    // too.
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
    // The raw Map type lets the raw SwitchProvider values pass as Provider<ViewModel>; the
    // unchecked warnings this causes are what the annotation silences.
    Map providers = builder.build();
    // With eleven distinct keys the map is never empty here, so callers get the unmodifiable view,
    // and any put or remove on it throws UnsupportedOperationException.
    return providers.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(providers);
  }

  /**
   * A single Provider class serves all eleven view models and picks what to build by id; because T
   * is an unchecked cast, each instance must only be asked for the type its id builds, or a
   * ClassCastException appears where the caller assigns the result.
   */
  public static final class SwitchProvider<T> implements Provider<T> {
    /**
     * Kept so that each get reads its dependency providers from this component at call time rather
     * than at construction.
     */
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
      // providers, such as textResolver and webRouteDispatcher, feed more than
      // one view model.
      switch (id) {
        case 0:
         {
          // Fifteen arguments, all taken from the component; cases 0 to 3 and 10 pass no
          // dispatcher, unlike cases 4 to 9.
          return (T) new AccountMenuFragmentViewModel(appComponent.getPlayerVerificationsUseCase.get(), appComponent.getPlayerBalanceUseCase.get(), appComponent.getPlayerPointsUseCase.get(), appComponent.getPlayerAccountStateUseCase.get(), appComponent.getNewNotificationCountUseCase.get(), appComponent.getBiometricLoginStatusUseCase.get(), appComponent.logDepositButtonClickedToAnalyticsUseCase.get(), appComponent.getPlayerStatusUseCase.get(), appComponent.getBrandConfigUseCase.get(), appComponent.generateWebUrlUseCase.get(), appComponent.biometricReset.get(), appComponent.setBiometricLoginStatusUseCase.get(), appComponent.webRouteDispatcher.get(), appComponent.textResolver.get(), appComponent.isBiometricLoginEnabledUseCase.get());
        }

        case 1:
         {
          return (T) new CODialogViewModel(appComponent.textResolver.get(), appComponent.getForceUpdateMessageUseCase.get());
        }

        case 2:
         {
          return (T) new EmptyFragmentViewModel(appComponent.getPlayerStatusUseCase.get(), appComponent.remoteConfigHolder.get());
        }

        case 3:
         {
          return (T) new ErrorFragmentViewModel(appComponent.updateFirstLoadStatusOfWebUseCase.get(), appComponent.getNetworkStatusStateUseCase.get(), appComponent.textResolver.get(), appComponent.resetErrorStateUseCase.get());
        }

        case 4:
         {
          // Dispatchers.IO from kotlinx.coroutines, read through its Java getter; it is fetched on
          // each call and passed last, matching the constructor's final parameter, as in cases 5,
          // 6 and 8.
          CoroutineDispatcher backgroundDispatcher = Dispatchers.getIO();
          MiscUtils.checkNonNullProvider(backgroundDispatcher);
          return (T) new FeedbackFragmentViewModel(appComponent.textResolver.get(), appComponent.anonymousAuthenticator.get(), appComponent.getPlayerStatusUseCase.get(), appComponent.getPlayerPixelInfoUseCase.get(), appComponent.feedbackDatabaseProvider.get(), appComponent.preferencesFlagUseCase.get(), appComponent.preferencesWriterUseCase.get(), backgroundDispatcher);
        }

        case 5:
         {
          CoroutineDispatcher backgroundDispatcher = Dispatchers.getIO();
          MiscUtils.checkNonNullProvider(backgroundDispatcher);
          return (T) new HamburgerMenuFragmentViewModel(appComponent.getPlayerStatusUseCase.get(), appComponent.getPlayerAccountStateUseCase.get(), appComponent.getPlayerPixelInfoUseCase.get(), appComponent.getBrandConfigUseCase.get(), appComponent.webRouteDispatcher.get(), appComponent.textResolver.get(), appComponent.getSupportUseCase.get(), appComponent.hasTextKeyUseCase.get(), appComponent.updateSupportConfigUseCase.get(), appComponent.isSportsbookHiddenUseCase.get(), backgroundDispatcher);
        }

        case 6:
         {
          CoroutineDispatcher backgroundDispatcher = Dispatchers.getIO();
          MiscUtils.checkNonNullProvider(backgroundDispatcher);
          return (T) new LoginFragmentViewModel(appComponent.webRouteDispatcher.get(), appComponent.anonymousAuthenticator.get(), appComponent.loginWithCredentialsUseCase.get(), backgroundDispatcher);
        }

        case 7:
         {
          // Unlike the background cases, this view model and the one in case 9 receive the
          // main-thread dispatcher as their final argument.
          MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
          MiscUtils.checkNonNullProvider(mainDispatcher);
          // Thirty-eight arguments, the longest list in this switch, with the main dispatcher
          // last; an insertion anywhere shifts every later position, so each change has to be
          // matched against the constructor's parameter order.
          return (T) new MainActivityViewModel(appComponent.textResolver.get(), appComponent.getPlayerStatusUseCase.get(), appComponent.getCoolOffTimeUseCase.get(), appComponent.getCasinoNetPositionUseCase.get(), appComponent.isBiometricLoginEnabledUseCase.get(), appComponent.enrollToBiometricUseCase.get(), appComponent.getBiometricLoginCipherUseCase.get(), appComponent.getBiometricLoginStatusUseCase.get(), appComponent.getBrandConfigUseCase.get(), appComponent.updatePlayerPixelInfoUseCase.get(), appComponent.logScreenViewUseCase.get(), appComponent.logBiometricEnrollDialogResultUseCase.get(), appComponent.parseJsonUseCase.get(), appComponent.logAppInstallSourceToAnalyticsUseCase.get(), appComponent.logBiometricLoginResultToAnalyticsUseCase.get(), appComponent.getSessionIdUseCase.get(), appComponent.preferencesWriterUseCase.get(), appComponent.getWebCookieValue.get(), appComponent.setWebSessionCookieUseCase.get(), appComponent.biometricReset.get(), appComponent.biometricLoginUseCase.get(), appComponent.setBiometricLoginEncryptionDataUseCase.get(), appComponent.setBiometricLoginStatusUseCase.get(), appComponent.appsFlyer.get(), appComponent.updatePlayerBalanceUseCase.get(), appComponent.updatePlayerPointsUseCase.get(), appComponent.accountStateUpdater.get(), appComponent.loginStatusChecker.get(), appComponent.welcomeDialogLoader.get(), appComponent.updateBrandConfigUseCase.get(), appComponent.playerAccountUpdater.get(), appComponent.updateWebLoadingLayoutEnabledUseCase.get(), appComponent.isAccountMenuEnabledUseCase.get(), appComponent.handleDeeplinkUseCase.get(), appComponent.webRouteDispatcher.get(), appComponent.updateErrorStateUseCase.get(), appComponent.getErrorStateUseCase.get(), mainDispatcher);
        }

        case 8:
         {
          CoroutineDispatcher backgroundDispatcher = Dispatchers.getIO();
          MiscUtils.checkNonNullProvider(backgroundDispatcher);
          return (T) new SplashFragmentViewModel(appComponent.getBiometricLoginCipherUseCase.get(), appComponent.generateWebUrlUseCase.get(), appComponent.logAppLaunchInfoToAnalyticsUseCase.get(), appComponent.setBaseUrlUseCase.get(), appComponent.getRemoteApkVersionUseCase.get(), appComponent.setWebCookieUseCase.get(), appComponent.loginStatusChecker.get(), appComponent.logoutUseCase.get(), appComponent.isNetworkAvailableUseCase.get(), appComponent.isCountryWhitelistedUseCase.get(), appComponent.updateTranslationsUseCase.get(), appComponent.fetchRemoteConfigUseCase.get(), appComponent.getUrlConfigUseCase.get(), appComponent.getForceUpdateVersionUseCase.get(), appComponent.remoteConfigHolder.get(), appComponent.isWebFirstLoadCompletedUseCase.get(), appComponent.webRouteDispatcher.get(), appComponent.getDeepLinkUrlUseCase.get(), appComponent.updateDeeplinkUrl.get(), appComponent.updateErrorStateUseCase.get(), appComponent.stringResourceProvider.get(), appComponent.stringResourceProvider.get(), appComponent.checkIsDeviceEmulatorUseCase.get(), appComponent.checkIsFileExist.get(), appComponent.sendAppsFlyerDataUseCase.get(), backgroundDispatcher);
        }

        case 9:
         {
          MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
          MiscUtils.checkNonNullProvider(mainDispatcher);
          return (T) new WebContainerFragmentViewModel(appComponent.textResolver.get(), appComponent.getPlayerStatusUseCase.get(), appComponent.sameHostChecker.get(), appComponent.onNewGtmEventUseCase.get(), appComponent.parseJsonUseCase.get(), appComponent.serializeJsonUseCase.get(), appComponent.updateNewNotificationCountUseCase.get(), appComponent.updateCasinoNetPositionUseCase.get(), appComponent.updateCoolOffTimeUseCase.get(), appComponent.updateBrandConfigUseCase.get(), appComponent.logoutUseCase.get(), appComponent.playerAccountUpdater.get(), appComponent.loginStatusChecker.get(), appComponent.isNetworkAvailableUseCase.get(), appComponent.updateTranslationsUseCase.get(), appComponent.isAccountMenuEnabledUseCase.get(), appComponent.remoteConfigParserUseCase.get(), appComponent.updateErrorStateUseCase.get(), appComponent.getCurrentWebRouteEventUseCase.get(), appComponent.webRouteDispatcher.get(), appComponent.updateFirstLoadStatusOfWebUseCase.get(), appComponent.isWebLoadingLayoutEnabledUseCase.get(), appComponent.updateWebLoadingLayoutEnabledUseCase.get(), appComponent.getUserAgentUseCase.get(), appComponent.setBaseUrlUseCase.get(), appComponent.getBaseUrlUseCase.get(), appComponent.getSuccessfulWithdrawStatusUseCase.get(), appComponent.isFeedbackFilledUseCase.get(), appComponent.preferencesFlagUseCase.get(), appComponent.isBiometricLoginEnabledUseCase.get(), mainDispatcher);
        }

        case 10:
         {
          return (T) new WelcomeDialogFragmentViewModel(appComponent.textResolver.get(), appComponent.webRouteDispatcher.get());
        }

        // An id outside 0 to 10 reaches this default and throws AssertionError carrying that id,
        // at get time rather than when the provider is constructed.
        default: throw new AssertionError(id);
      }
    }

    /**
     * Fixed at construction, so a given provider builds the same view model type on every call.
     */
    public final int id;
  }
}
