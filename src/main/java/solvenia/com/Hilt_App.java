/*
 * Application base class that builds the app's dependency graph on first use and injects the
 * application before the rest of onCreate runs; the component manager creates the singleton
 * component from this Application's context and keeps it, and the injected flag limits injection
 * to a single time.
 */
package solvenia.com;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import android.app.Application;

import androidx.annotation.CallSuper;

import unnamed.AppInjector;

public abstract class Hilt_App extends Application implements GeneratedComponentManagerHolder {
  /**
   * Set before injecting, so any later call to injectIfNecessary skips the injection.
   */
  public boolean injected = false;

  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override public Object get() {
          return DaggerAppComponent.builder()
              .setApplicationContextModule(new ApplicationContextModule(Hilt_App.this))
              .build();
        }
      });

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  public void injectIfNecessary() {
    if (!injected) {
      injected = true;
      ((AppInjector) generatedComponent()).injectApp((App) UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Runs before super.onCreate(), so injected fields are ready for any subclass code that runs
    // after it.
    injectIfNecessary();
    super.onCreate();
  }
}
