package solvenia.com.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import unnamed.ActivityComponent2;
import unnamed.ActivityInjector;
import unnamed.GeneratedComponentManager;
import unnamed.Preconditions;

public abstract class Hilt_BaseActivity extends AppCompatActivity implements GeneratedComponentManager{
  public volatile ActivityComponent2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_BaseActivity() {
    super();
    addContextListener();
  }

  /**
   * @param layoutResID The resource ID to be inflated.
   */
  public Hilt_BaseActivity(int layoutResID) {
    super(layoutResID);
    addContextListener();
  }

  public final void addContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectOnce();
      }
    });
  }

  /**
   * Lazily creates the component manager for this Activity, guarded by componentLock.
   */
  @Override
  public final ActivityComponent2 componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager for this Activity.
   */
  public ActivityComponent2 createComponentManager() {
    return new ActivityComponent2(this);
  }

  // Delegates to the component manager's generated component.
  @Override public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public void injectOnce() {
    if (!injected) {
      injected = true;
      ((ActivityInjector) generatedComponent())
          .inject((BaseActivity) Preconditions.checkNotNull(this));
    }
  }
}
