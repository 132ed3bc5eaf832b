/*
 * Hilt base for BaseActivity: it lazily builds one ActivityComponentManager per activity and uses
 * that manager's generated component to inject the activity once. Each constructor registers a
 * context-available listener, so injection runs as soon as the activity's context becomes
 * available. The default ViewModel factory is also routed through Hilt.
 */
package solvenia.com.view;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.internal.Preconditions;
import unnamed.BaseActivityInjector;
import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;


public abstract class Hilt_BaseActivity extends AppCompatActivity implements GeneratedComponentManagerHolder{
  /**
   * Volatile so the double-checked locking in componentManager() publishes a fully built manager
   * to other threads.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set before injecting, so repeated context-available callbacks inject only once.
   */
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
  public final ActivityComponentManager componentManager() {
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
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  // Delegates to the component manager's generated component.
  @Override public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory with Hilt's activity factory, which default ViewModel lookups
    // then use.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public void injectOnce() {
    if (!injected) {
      // The generated component must implement BaseActivityInjector and this object must be a
      // BaseActivity, or the casts throw ClassCastException.
      injected = true;
      ((BaseActivityInjector) generatedComponent())
          .injectBaseActivity((BaseActivity) Preconditions.checkNotNull(this));
    }
  }
}
