/*
 * Creates the app-wide dependency component on demand through Hilt's ApplicationComponentManager
 * and injects the application object into it once, before the framework's onCreate runs;
 * attachBaseContext starts instrumentation before the base context is attached.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import com.briridor.Comeondroid;
import com.fullstory.instrumentation.InstrumentInjector;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // Runs when the manager first needs the component, handing it this application as the source
      // of the context module.
      return new AppComponent(new ApplicationContextModule(BaseApplication.this));
    }
  });

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    // Inject the application only once.
    if (!injected) {
      injected = true;
      ComponentEntryPoint entryPoint = (ComponentEntryPoint) generatedComponent();
      // Throws ClassCastException if the running subclass is not that concrete application type.
      Comeondroid application = (Comeondroid) this;
      entryPoint.inject(application);
    }
    super.onCreate();
  }

  @Override
  public void attachBaseContext(Context base) {
    InstrumentInjector.init(this, base);
    super.attachBaseContext(base);
  }
}
