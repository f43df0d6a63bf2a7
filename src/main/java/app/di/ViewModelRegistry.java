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

  public ViewModelRegistry(AppComponent appComponentParam,
      ActivityRetainedComponentImpl activityRetainedComponentImpl) {
    initialize(appComponentParam);
  }

  @SuppressWarnings("unchecked")
  private void initialize(AppComponent appComponentParam) {
    // Each id must equal the case in SwitchProvider.get() that builds the view model this field is
    // named for. The fields are raw and get() casts unchecked, so a swapped id hands out the wrong
    // type with no error until the caller uses it.
    this.accountMenuProvider = new SwitchProvider<>(appComponentParam, 0);
    this.coDialogProvider = new SwitchProvider<>(appComponentParam, 1);
    this.emptyProvider = new SwitchProvider<>(appComponentParam, 2);
    this.errorProvider = new SwitchProvider<>(appComponentParam, 3);
    this.feedbackProvider = new SwitchProvider<>(appComponentParam, 4);
    this.hamburgerMenuProvider = new SwitchProvider<>(appComponentParam, 5);
    this.loginProvider = new SwitchProvider<>(appComponentParam, 6);
    this.mainActivityProvider = new SwitchProvider<>(appComponentParam, 7);
    this.splashProvider = new SwitchProvider<>(appComponentParam, 8);
    this.webContainerProvider = new SwitchProvider<>(appComponentParam, 9);
    this.welcomeDialogProvider = new SwitchProvider<>(appComponentParam, 10);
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

    public SwitchProvider(AppComponent appComponentParam, int id) {
      this.appComponent = appComponentParam;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      // Each case constructs a new view model on every call; nothing is cached here. Arguments are
      // passed by position, so their order must follow the constructor's parameter order. Several
      // providers, such as accountMenuDep14Provider and accountMenuDep13Provider, feed more than
      // one view model.
      switch (id) {
        case 0:
         {
          return (T) new AccountMenuFragmentViewModel(appComponent.accountMenuDep1Provider.get(), appComponent.accountMenuDep2Provider.get(), appComponent.accountMenuDep3Provider.get(), appComponent.accountMenuDep4Provider.get(), appComponent.accountMenuDep5Provider.get(), appComponent.accountMenuDep6Provider.get(), appComponent.accountMenuDep7Provider.get(), appComponent.accountMenuDep8Provider.get(), appComponent.userAgentSuffixProvider.get(), appComponent.accountMenuDep10Provider.get(), appComponent.accountMenuDep11Provider.get(), appComponent.accountMenuDep12Provider.get(), appComponent.accountMenuDep13Provider.get(), appComponent.accountMenuDep14Provider.get(), appComponent.accountMenuDep15Provider.get());
        }

        case 1:
         {
          return (T) new CODialogViewModel(appComponent.accountMenuDep14Provider.get(), appComponent.coDialogDep2Provider.get());
        }

        case 2:
         {
          return (T) new EmptyFragmentViewModel(appComponent.accountMenuDep8Provider.get(), appComponent.emptyDep2Provider.get());
        }

        case 3:
         {
          return (T) new ErrorFragmentViewModel(appComponent.errorDep1Provider.get(), appComponent.errorDep2Provider.get(), appComponent.accountMenuDep14Provider.get(), appComponent.errorDep4Provider.get());
        }

        case 4:
         {
          // The background dispatcher goes through the non-null check before the view model
          // receives it. Cases 5, 6 and 8 repeat the same step.
          CoroutineDispatcher backgroundDispatcher = Dispatchers.getIO();
          MiscUtils.checkNonNullProvider(backgroundDispatcher);
          return (T) new FeedbackFragmentViewModel(appComponent.accountMenuDep14Provider.get(), appComponent.feedbackDep2Provider.get(), appComponent.accountMenuDep8Provider.get(), appComponent.feedbackDep4Provider.get(), appComponent.feedbackDep5Provider.get(), appComponent.feedbackDep6Provider.get(), appComponent.feedbackDep7Provider.get(), backgroundDispatcher);
        }

        case 5:
         {
          CoroutineDispatcher backgroundDispatcher = Dispatchers.getIO();
          MiscUtils.checkNonNullProvider(backgroundDispatcher);
          return (T) new HamburgerMenuFragmentViewModel(appComponent.accountMenuDep8Provider.get(), appComponent.accountMenuDep4Provider.get(), appComponent.feedbackDep4Provider.get(), appComponent.userAgentSuffixProvider.get(), appComponent.accountMenuDep13Provider.get(), appComponent.accountMenuDep14Provider.get(), appComponent.hamburgerMenuDep7Provider.get(), appComponent.hamburgerMenuDep8Provider.get(), appComponent.hamburgerMenuDep9Provider.get(), appComponent.hamburgerMenuDep10Provider.get(), backgroundDispatcher);
        }

        case 6:
         {
          CoroutineDispatcher backgroundDispatcher = Dispatchers.getIO();
          MiscUtils.checkNonNullProvider(backgroundDispatcher);
          return (T) new LoginFragmentViewModel(appComponent.accountMenuDep13Provider.get(), appComponent.feedbackDep2Provider.get(), appComponent.loginDep3Provider.get(), backgroundDispatcher);
        }

        case 7:
         {
          CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
          // This view model takes the main dispatcher rather than the background one, and that
          // dispatcher is the one passed through the check. Case 9 does the same.
          MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
          MiscUtils.checkNonNullProvider(mainDispatcher);
          return (T) new MainActivityViewModel(appComponent.accountMenuDep14Provider.get(), appComponent.accountMenuDep8Provider.get(), appComponent.mainDep3Provider.get(), appComponent.mainDep4Provider.get(), appComponent.accountMenuDep15Provider.get(), appComponent.mainDep6Provider.get(), appComponent.mainDep7Provider.get(), appComponent.accountMenuDep6Provider.get(), appComponent.userAgentSuffixProvider.get(), appComponent.mainDep10Provider.get(), appComponent.mainDep11Provider.get(), appComponent.mainDep12Provider.get(), appComponent.mainDep13Provider.get(), appComponent.mainDep14Provider.get(), appComponent.mainDep15Provider.get(), appComponent.mainDep16Provider.get(), appComponent.mainDep17Provider.get(), appComponent.mainDep18Provider.get(), appComponent.mainDep19Provider.get(), appComponent.accountMenuDep11Provider.get(), appComponent.mainDep21Provider.get(), appComponent.mainDep22Provider.get(), appComponent.accountMenuDep12Provider.get(), appComponent.appsFlyerLibProvider.get(), appComponent.mainDep25Provider.get(), appComponent.mainDep26Provider.get(), appComponent.mainDep27Provider.get(), appComponent.mainDep28Provider.get(), appComponent.mainDep29Provider.get(), appComponent.mainDep30Provider.get(), appComponent.mainDep31Provider.get(), appComponent.mainDep32Provider.get(), appComponent.mainDep33Provider.get(), appComponent.mainDep34Provider.get(), appComponent.accountMenuDep13Provider.get(), appComponent.mainDep36Provider.get(), appComponent.mainDep37Provider.get(), mainDispatcher);
        }

        case 8:
         {
          CoroutineDispatcher backgroundDispatcher = Dispatchers.getIO();
          MiscUtils.checkNonNullProvider(backgroundDispatcher);
          return (T) new SplashFragmentViewModel(appComponent.mainDep7Provider.get(), appComponent.accountMenuDep10Provider.get(), appComponent.splashDep3Provider.get(), appComponent.splashDep4Provider.get(), appComponent.splashDep5Provider.get(), appComponent.splashDep6Provider.get(), appComponent.mainDep28Provider.get(), appComponent.splashDep8Provider.get(), appComponent.splashDep9Provider.get(), appComponent.splashDep10Provider.get(), appComponent.splashDep11Provider.get(), appComponent.splashDep12Provider.get(), appComponent.splashDep13Provider.get(), appComponent.splashDep14Provider.get(), appComponent.splashDep15Provider.get(), appComponent.splashDep16Provider.get(), appComponent.accountMenuDep13Provider.get(), appComponent.splashDep18Provider.get(), appComponent.splashDep19Provider.get(), appComponent.mainDep36Provider.get(), appComponent.splashDep21Provider.get(), appComponent.splashDep22Provider.get(), appComponent.splashDep23Provider.get(), appComponent.splashDep24Provider.get(), appComponent.splashDep25Provider.get(), backgroundDispatcher);
        }

        case 9:
         {
          CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
          MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
          MiscUtils.checkNonNullProvider(mainDispatcher);
          return (T) new WebContainerFragmentViewModel(appComponent.accountMenuDep14Provider.get(), appComponent.accountMenuDep8Provider.get(), appComponent.webContainerDep3Provider.get(), appComponent.webContainerDep4Provider.get(), appComponent.mainDep13Provider.get(), appComponent.webContainerDep6Provider.get(), appComponent.webContainerDep7Provider.get(), appComponent.webContainerDep8Provider.get(), appComponent.webContainerDep9Provider.get(), appComponent.mainDep30Provider.get(), appComponent.splashDep8Provider.get(), appComponent.mainDep31Provider.get(), appComponent.mainDep28Provider.get(), appComponent.splashDep9Provider.get(), appComponent.splashDep11Provider.get(), appComponent.mainDep33Provider.get(), appComponent.webContainerDep17Provider.get(), appComponent.mainDep36Provider.get(), appComponent.webContainerDep19Provider.get(), appComponent.accountMenuDep13Provider.get(), appComponent.errorDep1Provider.get(), appComponent.webContainerDep22Provider.get(), appComponent.mainDep32Provider.get(), appComponent.webContainerDep24Provider.get(), appComponent.splashDep4Provider.get(), appComponent.webContainerDep26Provider.get(), appComponent.webContainerDep27Provider.get(), appComponent.webContainerDep28Provider.get(), appComponent.feedbackDep6Provider.get(), appComponent.accountMenuDep15Provider.get(), mainDispatcher);
        }

        case 10:
         {
          return (T) new WelcomeDialogFragmentViewModel(appComponent.accountMenuDep14Provider.get(), appComponent.accountMenuDep13Provider.get());
        }

        // Only ids 0 to 10 are handled; any other id throws an AssertionError carrying the id.
        // This happens when get() is called, not when the provider is constructed.
        default: throw new AssertionError(id);
      }
    }

    public final int id;
  }
}
