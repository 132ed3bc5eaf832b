package solvenia.com;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import unnamed.ActivityComponentBuilderInterface;
import unnamed.ActivityComponentInterface;
import unnamed.ActivityComponentManager;
import unnamed.ActivityComponentScope;
import unnamed.ActivityModule;
import unnamed.ActivityRetainedComponentBuilderInterface;
import unnamed.ActivityRetainedComponentInterface;
import unnamed.ActivityRetainedComponentScope;
import unnamed.AppInjector;
import unnamed.AppModule;
import unnamed.ApplicationContextModule;
import unnamed.BaseActivityInjector;
import unnamed.Binds;
import unnamed.Component;
import unnamed.DisableInstallInCheck;
import unnamed.FragmentComponentBuilderInterface;
import unnamed.FragmentComponentInterface;
import unnamed.FragmentComponentManager;
import unnamed.FragmentComponentScope;
import unnamed.FragmentGetContextFix;
import unnamed.GeneratedComponent;
import unnamed.HiltWrapperModule;
import unnamed.Module;
import unnamed.ServiceComponentBuilderInterface;
import unnamed.ServiceComponentInterface;
import unnamed.ServiceComponentManager;
import unnamed.ServiceComponentScope;
import unnamed.SingletonComponentInterface;
import unnamed.SingletonComponentScope;
import unnamed.Subcomponent;
import unnamed.ViewComponentBuilderInterface;
import unnamed.ViewComponentInterface;
import unnamed.ViewComponentManager;
import unnamed.ViewComponentScope;
import unnamed.ViewModelComponentBuilderInterface;
import unnamed.ViewModelComponentInterface;
import unnamed.ViewModelComponentScope;
import unnamed.ViewWithFragmentComponentBuilderInterface;
import unnamed.ViewWithFragmentComponentInterface;

/**
 * Component hierarchy, as the builder modules wire it: Singleton has ActivityRetained and Service
 * as children. ActivityRetained has Activity and ViewModel. Activity has Fragment and View.
 * Fragment has ViewWithFragment. A child can reach every binding of its ancestors, but not the
 * other way round.
 */
public final class HiltComponents {
  /**
   * This shares ViewComponentScope with ViewComponent, so scoped bindings here live as long as one
   * built instance. They do not live as long as the fragment above it.
   */
  @Subcomponent
  @ViewComponentScope
  public abstract static class ViewWithFragmentComponent implements ViewWithFragmentComponentInterface,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface ViewWithFragmentComponentBuilder extends ViewWithFragmentComponentBuilderInterface {
    }
  }

  /**
   * Installing ViewWithFragmentComponentBuilderModule here is what lets a fragment's component
   * hand out builders for views inside that fragment.
   */
  @Subcomponent(modules = ViewWithFragmentComponentBuilderModule.class)
  @FragmentComponentScope
  public abstract static class FragmentComponent implements FragmentComponentInterface,
      dagger.hilt.android.internal.lifecycle.a.c, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface FragmentComponentBuilder extends FragmentComponentBuilderInterface {
    }
  }

  @Subcomponent
  @ViewComponentScope
  public abstract static class ViewComponent implements ViewComponentInterface, GeneratedComponent {
    @Subcomponent.Builder
    public interface ViewComponentBuilder extends ViewComponentBuilderInterface {
    }
  }

  @Subcomponent(modules = dagger.hilt.android.internal.lifecycle.f.class)
  @ViewModelComponentScope
  public abstract static class ViewModelComponent implements ViewModelComponentInterface,
      HiltViewModelFactory.c, GeneratedComponent {
    @Subcomponent.Builder
    public interface ViewModelComponentBuilder extends ViewModelComponentBuilderInterface {
    }
  }

  /**
   * The fragment and view builder modules are listed here, so those children hang off the
   * activity. BaseActivityInjector is what lets BaseActivity be injected from this component.
   */
  @Subcomponent(modules = {FragmentComponentBuilderModule.class, ViewComponentBuilderModule.class,
      ActivityModule.class, dagger.hilt.android.internal.lifecycle.d.class})
  @ActivityComponentScope
  public abstract static class ActivityComponent implements ActivityComponentInterface,
      dagger.hilt.android.internal.lifecycle.a.a_2, dagger.hilt.android.internal.lifecycle.e,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, BaseActivityInjector {
    @Subcomponent.Builder
    public interface ActivityComponentBuilder extends ActivityComponentBuilderInterface {
    }
  }

  /**
   * Activity components are built from this component, not from the singleton. Activities
   * therefore see retained-scope bindings.
   */
  @Subcomponent(modules = {ActivityComponentBuilderModule.class, ViewModelComponentBuilderModule.class,
      dagger.hilt.android.internal.managers.d.class})
  @ActivityRetainedComponentScope
  public abstract static class ActivityRetainedComponent implements ActivityRetainedComponentInterface,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      dagger.hilt.android.internal.managers.c, GeneratedComponent {
    @Subcomponent.Builder
    public interface ActivityRetainedComponentBuilder extends ActivityRetainedComponentBuilderInterface {
    }
  }

  @Subcomponent
  @ServiceComponentScope
  public abstract static class ServiceComponent implements ServiceComponentInterface,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface ServiceComponentBuilder extends ServiceComponentBuilderInterface {
    }
  }

  /**
   * This is the only root component. Every other component is reached through the builder modules
   * listed here. AppInjector is implemented here so App is injected straight from the root.
   */
  @Component(modules = {AppModule.class, ActivityRetainedComponentBuilderModule.class,
      ServiceComponentBuilderModule.class, ApplicationContextModule.class, HiltWrapperModule.class})
  @SingletonComponentScope
  public abstract static class SingletonComponent implements
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.b,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint, SingletonComponentInterface,
      GeneratedComponent, AppInjector {
  }

  @Module(subcomponents = ViewWithFragmentComponent.class)
  @DisableInstallInCheck
  public interface ViewWithFragmentComponentBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilderInterface bindViewWithFragmentComponentBuilder(
        ViewWithFragmentComponent.ViewWithFragmentComponentBuilder builder);
  }

  @Module(subcomponents = FragmentComponent.class)
  @DisableInstallInCheck
  public interface FragmentComponentBuilderModule {
    @Binds
    FragmentComponentBuilderInterface bindFragmentComponentBuilder(
        FragmentComponent.FragmentComponentBuilder builder);
  }

  @Module(subcomponents = ViewComponent.class)
  @DisableInstallInCheck
  public interface ViewComponentBuilderModule {
    @Binds
    ViewComponentBuilderInterface bindViewComponentBuilder(
        ViewComponent.ViewComponentBuilder builder);
  }

  @Module(subcomponents = ViewModelComponent.class)
  @DisableInstallInCheck
  public interface ViewModelComponentBuilderModule {
    @Binds
    ViewModelComponentBuilderInterface bindViewModelComponentBuilder(
        ViewModelComponent.ViewModelComponentBuilder builder);
  }

  @Module(subcomponents = ActivityComponent.class)
  @DisableInstallInCheck
  public interface ActivityComponentBuilderModule {
    @Binds
    ActivityComponentBuilderInterface bindActivityComponentBuilder(
        ActivityComponent.ActivityComponentBuilder builder);
  }

  @Module(subcomponents = ActivityRetainedComponent.class)
  @DisableInstallInCheck
  public interface ActivityRetainedComponentBuilderModule {
    @Binds
    ActivityRetainedComponentBuilderInterface bindActivityRetainedComponentBuilder(
        ActivityRetainedComponent.ActivityRetainedComponentBuilder builder);
  }

  @Module(subcomponents = ServiceComponent.class)
  @DisableInstallInCheck
  public interface ServiceComponentBuilderModule {
    @Binds
    ServiceComponentBuilderInterface bindServiceComponentBuilder(
        ServiceComponent.ServiceComponentBuilder builder);
  }
}
