/*
 * Builds the app's dependency graph as a tree of component objects. Builder makes the singleton
 * component from an application context module, and each component hands out builders for its
 * children. Each child builder passes its ancestors' references down, so every child can reach the
 * singleton's providers. The singleton holds the one shared binding, a settings data store that is
 * created on first request and then cached. Activity injection reads that store, while application
 * injection sets a newly constructed DataViewModel. A child builder must be given its Android
 * object before build() is called, or building fails.
 */
package solvenia.com;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import unnamed.DataStoreModule;
import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import unnamed.ActivityMembersInjector;
import unnamed.AppMembersInjector;
import unnamed.SettingsDataStoreFactory;

import solvenia.com.data.SettingsDataStore;
import solvenia.com.view.BaseActivity;
import solvenia.com.viewmodel.DataViewModel;

/**
 * Holds no state of its own; builder() returns a fresh Builder on each call, and the nested
 * classes carry all the wiring.
 */
@DaggerGenerated
public final class DaggerAppComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Must be set before build(); if it is left null, build() throws IllegalStateException naming
     * ApplicationContextModule.
     */
    public ApplicationContextModule applicationContextModule;

    /**
     * Kept only for API shape: the argument is null-checked and then discarded, and DataStoreModule is
     * never stored.
     */
    @Deprecated
    public Builder dataStoreModule(DataStoreModule dataStoreModule) {
      Preconditions.checkNotNull(dataStoreModule);
      return this;
    }

    public Builder setApplicationContextModule(ApplicationContextModule applicationContextModule) {
      // checkNotNull rejects null at once with a NullPointerException, so the failure shows here
      // rather than later in build().
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public HiltComponents.SingletonComponent build() {
      // Each call builds a new, independent SingletonComponentImpl and nothing is cached here, so
      // callers that need one shared graph must keep the result, as the component manager in
      // Hilt_App does.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonComponentImpl(applicationContextModule);
    }

    /**
     * Accepts the module only to null-check it; as with dataStoreModule, nothing is stored and the
     * built graph is unchanged.
     */
    @Deprecated
    public Builder hiltWrapperModule(HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapperModule) {
      Preconditions.checkNotNull(hiltWrapperModule);
      return this;
    }

    public Builder() {
    }
  }

  public static final class SingletonComponentImpl extends HiltComponents.SingletonComponent {
    /**
     * Wrapped in DoubleCheck by initialize(), so the first get() creates the SettingsDataStore and
     * every later get() on this component returns that same object. It is assigned during
     * construction, so it is non-null before any activity injection reads it.
     */
    public Provider<SettingsDataStore> settingsDataStoreProvider;

    /**
     * Self-reference passed to child builders and switching providers; as a field initializer it
     * is set before the constructor body calls initialize().
     */
    public final SingletonComponentImpl singletonComponentImpl = this;

    /**
     * Read by SwitchingProvider only when the data store is first requested, to supply the
     * application Context.
     */
    public final ApplicationContextModule applicationContextModule;

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Returns a new builder on each call, tied to this component; the caller must set a Service
      // before build().
      return new ServiceComponentBuilderImpl(singletonComponentImpl);
    }

    @Override
    public void injectApp(App app) {
      injectAppMembers(app);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // No set contributions are bound here, so every call returns an empty set.
      return Collections.emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each build() on the returned builder yields a distinct retained component with its own
      // lifecycle provider, and all of them share this singleton's data store.
      return new ActivityRetainedComponentBuilderImpl(singletonComponentImpl);
    }

    /**
     * The context module is reached later through the field, when the provider is first asked.
     * Wrapping in DoubleCheck is what makes the data store one instance per component; a bare
     * SwitchingProvider would build a new store on every request.
     */
    public final void initialize(final ApplicationContextModule applicationContextModuleParam) {
      this.settingsDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonComponentImpl, 0));
    }

    @CanIgnoreReturnValue
    public final App injectAppMembers(App instance) {
      // The DataViewModel is constructed directly with no arguments on every call rather than
      // drawn from a provider, so it is not shared with anything else in the graph.
      AppMembersInjector.injectDataViewModel(instance, new DataViewModel());
      return instance;
    }

    public SingletonComponentImpl(ApplicationContextModule applicationContextModuleParam) {
      // The module is stored before initialize() runs, so the final field is set before any
      // provider created there can read it.
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);
    }

    /**
     * Dispatches on id to build a binding on demand. Id 0 is the only case, so for example new
     * SwitchingProvider<>(c, 1).get() throws AssertionError(1).
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonComponentImpl singletonComponentImpl;

      public final int id;

      public SwitchingProvider(SingletonComponentImpl singletonComponentImpl, int id) {
        this.singletonComponentImpl = singletonComponentImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0: // solvenia.com.data.SettingsDataStore
          // Each call makes a fresh store from the application Context; only the DoubleCheck
          // wrapper set in initialize() turns this into a single instance.
          return (T) SettingsDataStoreFactory.provideSettingsDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponentImpl.applicationContextModule));

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Child of the singleton for a Service; it binds nothing itself and keeps only its parent
   * reference.
   */
  public static final class ServiceComponentImpl extends HiltComponents.ServiceComponent {
    public final ServiceComponentImpl serviceComponentImpl = this;

    public final SingletonComponentImpl singletonComponentImpl;

    public ServiceComponentImpl(SingletonComponentImpl singletonComponentImpl, Service serviceParam) {
      this.singletonComponentImpl = singletonComponentImpl;
    }
  }

  /**
   * Middle layer between the singleton and activity components. It owns a cached
   * ActivityRetainedLifecycle and passes itself to every activity builder it creates, so the
   * activities built from it share that lifecycle.
   */
  public static final class ActivityRetainedComponentImpl extends HiltComponents.ActivityRetainedComponent {
    public Provider<ActivityRetainedLifecycle> retainedProvider;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

    public final SingletonComponentImpl singletonComponentImpl;

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Returns the same object on every call, because retainedProvider is a DoubleCheck.
      return retainedProvider.get();
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityComponentBuilderImpl(singletonComponentImpl, activityRetainedComponentImpl);
    }

    public final void initialize() {
      // Runs in the constructor so that retainedProvider is set before
      // getActivityRetainedLifecycle() can be called; before this line it is null.
      this.retainedProvider = DoubleCheck.provider(new LifecycleSwitchingProvider<>(singletonComponentImpl, activityRetainedComponentImpl, 0));
    }

    public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponentImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
      initialize();
    }

    /**
     * Uses the same id dispatch as SwitchingProvider: id 0 gives the retained lifecycle and any
     * other id throws AssertionError.
     */
    public static final class LifecycleSwitchingProvider<T> implements Provider<T> {
      public final SingletonComponentImpl singletonComponentImpl;

      public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      public final int id;

      public LifecycleSwitchingProvider(SingletonComponentImpl singletonComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
        this.singletonComponentImpl = singletonComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        if (id != 0) {
          throw new AssertionError(id);
        }
        // The factory takes no arguments; the instance is cached only through the DoubleCheck
        // wrapper set in initialize().
        return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
      }
    }
  }

  /**
   * The builder requires a SavedStateHandle and a ViewModelLifecycle, but this class keeps only
   * its two parents.
   */
  public static final class ViewModelComponentImpl extends HiltComponents.ViewModelComponent {
    public final ViewModelComponentImpl viewModelComponentImpl = this;

    public final SingletonComponentImpl singletonComponentImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // The map is empty, so no view model is supplied by key through this component.
      return Collections.emptyMap();
    }

    public ViewModelComponentImpl(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }
  }

  /**
   * Per-activity component. It injects BaseActivity with the singleton's data store and builds
   * fragment, view and view-model builders, passing itself and its parents down.
   */
  public static final class ActivityComponentImpl extends HiltComponents.ActivityComponent {
    public final ActivityComponentImpl activityComponentImpl = this;

    public final SingletonComponentImpl singletonComponentImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds a new factory on each call, with an empty key set and a fresh view-model builder
      // bound to this activity's parents.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(Collections.emptySet(),
          new ViewModelComponentBuilderImpl(singletonComponentImpl, activityRetainedComponentImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Empty, matching the empty map returned by ViewModelComponentImpl.
      return Collections.emptySet();
    }

    @Override
    public void injectBaseActivity(BaseActivity baseActivity) {
      injectBaseActivityMembers(baseActivity);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewComponentBuilderImpl(singletonComponentImpl, activityRetainedComponentImpl, activityComponentImpl);
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelComponentBuilderImpl(singletonComponentImpl, activityRetainedComponentImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentComponentBuilderImpl(singletonComponentImpl, activityRetainedComponentImpl, activityComponentImpl);
    }

    @CanIgnoreReturnValue
    public final BaseActivity injectBaseActivityMembers(BaseActivity instance) {
      // Takes the data store from the singleton's cached provider, so every BaseActivity injected
      // through this graph receives the same SettingsDataStore instance.
      ActivityMembersInjector.injectSettingsDataStore(instance, singletonComponentImpl.settingsDataStoreProvider.get());
      return instance;
    }

    public ActivityComponentImpl(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activityParam) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }
  }

  /**
   * Per-view component with no bindings of its own; it only records its three ancestors.
   */
  public static final class ViewComponentImpl extends HiltComponents.ViewComponent {
    public final ViewComponentImpl viewComponentImpl = this;

    public final SingletonComponentImpl singletonComponentImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public final ActivityComponentImpl activityComponentImpl;

    public ViewComponentImpl(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityComponentImpl activityComponentImpl,
        View viewParam) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }
  }

  /**
   * Per-fragment component; it delegates view model lookups to its activity and parents views
   * created inside the fragment.
   */
  public static final class FragmentComponentImpl extends HiltComponents.FragmentComponent {
    public final FragmentComponentImpl fragmentComponentImpl = this;

    public final SingletonComponentImpl singletonComponentImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public final ActivityComponentImpl activityComponentImpl;

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the enclosing activity, so fragments use the same key set and builder wiring
      // as their activity; each call still yields a new factory.
      return activityComponentImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes itself as the fragment parent, so views inside a fragment can reach all four
      // ancestors.
      return new ViewWithFragmentComponentBuilderImpl(singletonComponentImpl, activityRetainedComponentImpl,
          activityComponentImpl, fragmentComponentImpl);
    }

    public FragmentComponentImpl(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityComponentImpl activityComponentImpl,
        Fragment fragmentParam) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }
  }

  /**
   * Deepest level of the tree; it stores references to all four ancestors and binds nothing.
   */
  public static final class ViewWithFragmentComponentImpl extends HiltComponents.ViewWithFragmentComponent {
    public final ViewWithFragmentComponentImpl viewWithFragmentComponentImpl = this;

    public final SingletonComponentImpl singletonComponentImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public final ActivityComponentImpl activityComponentImpl;

    public final FragmentComponentImpl fragmentComponentImpl;

    public ViewWithFragmentComponentImpl(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityComponentImpl activityComponentImpl,
        FragmentComponentImpl fragmentComponentImpl, View viewParam) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.fragmentComponentImpl = fragmentComponentImpl;
    }
  }

  /**
   * The builders below follow one pattern. The setter null-checks and stores the Android object.
   * build() throws IllegalStateException if that object was never set, then constructs the child
   * with the stored parents. A builder can be built more than once, and each call gives a new
   * component.
   */
  public static final class ServiceComponentBuilderImpl implements HiltComponents.ServiceComponent.ServiceComponentBuilder {
    public Service service;

    public final SingletonComponentImpl singletonComponentImpl;

    @Override
    public HiltComponents.ServiceComponent build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceComponentImpl(singletonComponentImpl, service);
    }

    @Override
    public ServiceComponentBuilderImpl service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    public ServiceComponentBuilderImpl(SingletonComponentImpl singletonComponentImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
    }
  }

  public static final class ViewModelComponentBuilderImpl implements HiltComponents.ViewModelComponent.ViewModelComponentBuilder {
    public SavedStateHandle savedStateHandle;

    public ViewModelLifecycle viewModelLifecycle;

    public final SingletonComponentImpl singletonComponentImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    @Override
    public HiltComponents.ViewModelComponent build() {
      // Both values are required and checked in this order, so a builder missing both fails naming
      // SavedStateHandle first.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelComponentImpl(singletonComponentImpl, activityRetainedComponentImpl, savedStateHandle,
          viewModelLifecycle);
    }

    @Override
    public ViewModelComponentBuilderImpl savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelComponentBuilderImpl viewModelLifecycle(
        ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    public ViewModelComponentBuilderImpl(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }
  }

  /**
   * Builds a view component under an activity; view(...) must be called before build().
   */
  public static final class ViewComponentBuilderImpl implements HiltComponents.ViewComponent.ViewComponentBuilder {
    public View view;

    public final SingletonComponentImpl singletonComponentImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public final ActivityComponentImpl activityComponentImpl;

    @Override
    public HiltComponents.ViewComponent build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewComponentImpl(singletonComponentImpl, activityRetainedComponentImpl, activityComponentImpl, view);
    }

    @Override
    public ViewComponentBuilderImpl view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public ViewComponentBuilderImpl(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityComponentImpl activityComponentImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }
  }

  /**
   * Like ViewComponentBuilderImpl but also carries the fragment, so the built component sits below
   * a fragment.
   */
  public static final class ViewWithFragmentComponentBuilderImpl implements HiltComponents.ViewWithFragmentComponent.ViewWithFragmentComponentBuilder {
    public View view;

    public final SingletonComponentImpl singletonComponentImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public final ActivityComponentImpl activityComponentImpl;

    public final FragmentComponentImpl fragmentComponentImpl;

    @Override
    public HiltComponents.ViewWithFragmentComponent build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentComponentImpl(singletonComponentImpl, activityRetainedComponentImpl,
          activityComponentImpl, fragmentComponentImpl, view);
    }

    @Override
    public ViewWithFragmentComponentBuilderImpl view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    public ViewWithFragmentComponentBuilderImpl(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityComponentImpl activityComponentImpl,
        FragmentComponentImpl fragmentComponentImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
      this.fragmentComponentImpl = fragmentComponentImpl;
    }
  }

  /**
   * Builds a fragment component under this activity; fragment(...) must be called before build().
   */
  public static final class FragmentComponentBuilderImpl implements HiltComponents.FragmentComponent.FragmentComponentBuilder {
    public Fragment fragment;

    public final SingletonComponentImpl singletonComponentImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public final ActivityComponentImpl activityComponentImpl;

    @Override
    public HiltComponents.FragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponentImpl(singletonComponentImpl, activityRetainedComponentImpl, activityComponentImpl,
          fragment);
    }

    @Override
    public FragmentComponentBuilderImpl fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    public FragmentComponentBuilderImpl(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityComponentImpl activityComponentImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }
  }

  public static final class ActivityComponentBuilderImpl implements HiltComponents.ActivityComponent.ActivityComponentBuilder {
    public Activity activity;

    public final SingletonComponentImpl singletonComponentImpl;

    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    @Override
    public ActivityComponentBuilderImpl activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public HiltComponents.ActivityComponent build() {
      // Without a prior activity(...) call, this throws IllegalStateException naming Activity.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(singletonComponentImpl, activityRetainedComponentImpl, activity);
    }

    public ActivityComponentBuilderImpl(SingletonComponentImpl singletonComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }
  }

  /**
   * Needs no Android object, so build() has no requirement check and returns a new retained
   * component on every call.
   */
  public static final class ActivityRetainedComponentBuilderImpl implements HiltComponents.ActivityRetainedComponent.ActivityRetainedComponentBuilder {
    public final SingletonComponentImpl singletonComponentImpl;

    @Override
    public HiltComponents.ActivityRetainedComponent build() {
      return new ActivityRetainedComponentImpl(singletonComponentImpl);
    }

    public ActivityRetainedComponentBuilderImpl(SingletonComponentImpl singletonComponentImpl) {
      this.singletonComponentImpl = singletonComponentImpl;
    }
  }
}
