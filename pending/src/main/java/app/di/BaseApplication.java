package app.di;

import android.app.Application;
import android.content.Context;

import com.briridor.Comeondroid;
import com.fullstory.instrumentation.InstrumentInjector;

import component.ComponentManagerHolder;

import dagger.hilt.android.internal.managers.d_2;
import dagger.hilt.android.internal.managers.e_2;

public abstract class BaseApplication extends Application implements ComponentManagerHolder {
  public final d_2 componentManager = new d_2(new e_2() {});

  public boolean injected = false;

  @Override
  public final Object component() {
    return componentManager.e();
  }

  @Override
  public void onCreate() {
    // Inject the application only once.
    if (!injected) {
      // The flag is set before injecting, so a repeated onCreate() call skips injection.
      injected = true;
      ComponentEntryPoint entryPoint = (ComponentEntryPoint) component();
      // This cast requires the instance to be a Comeondroid; any other subclass throws
      // ClassCastException here.
      Comeondroid application = (Comeondroid) this;
      entryPoint.inject();
    }
    // Injection completes before super.onCreate() runs.
    super.onCreate();
  }

  @Override
  public void attachBaseContext(Context base) {
    InstrumentInjector.init(this, base);
    super.attachBaseContext(base);
  }
}
