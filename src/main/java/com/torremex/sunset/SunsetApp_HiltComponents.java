/*
 * Declares the app's dependency-injection tree as Dagger components and subcomponents that
 * implement Hilt's standard component interfaces. SingletonC is the root; through builder modules
 * it parents ActivityRetainedC and ServiceC, ActivityRetainedC parents ActivityC and ViewModelC,
 * ActivityC parents FragmentC and ViewC, and FragmentC parents ViewWithFragmentC. Each child sees
 * every binding of its ancestors, and a child can only be built from a builder obtained inside its
 * parent, so the root must exist before any lower component. Each ViewModel takes part twice: its
 * key module sits in ActivityRetainedC and its binding module sits in ViewModelC.
 */
package com.torremex.sunset;

import com.torremex.sunset.di.ApplicationDependencies;
import com.torremex.sunset.di.DatastoreModule;
import com.torremex.sunset.di.FirebaseModule;
import com.torremex.sunset.di.GoogleSignInModule;
import com.torremex.sunset.di.RepositoryModule;
import com.torremex.sunset.di.RoomModule;
import com.torremex.sunset.ui.screens.about.viewmodel.AboutViewModel_HiltModules;
import com.torremex.sunset.ui.screens.addpost.viewmodel.AddPostViewModel_HiltModules;
import com.torremex.sunset.ui.screens.addreview.viewmodel.AddReviewViewModel_HiltModules;
import com.torremex.sunset.ui.screens.addspot.viewmodel.AddSpotViewModel_HiltModules;
import com.torremex.sunset.ui.screens.comments.ui.CommentsViewModel_HiltModules;
import com.torremex.sunset.ui.screens.discover.viewmodel.DiscoverViewModel_HiltModules;
import com.torremex.sunset.ui.screens.discover.viewmodel.FilterSpotsViewModel_HiltModules;
import com.torremex.sunset.ui.screens.editprofile.viewmodel.EditProfileViewModel_HiltModules;
import com.torremex.sunset.ui.screens.editspot.viewmodel.EditSpotViewModel_HiltModules;
import com.torremex.sunset.ui.screens.enterusername.viewmodel.EnterUsernameViewModel_HiltModules;
import com.torremex.sunset.ui.screens.home.viewmodel.HomeViewModel_HiltModules;
import com.torremex.sunset.ui.screens.lostpassword.viewmodel.LostPasswordViewModel_HiltModules;
import com.torremex.sunset.ui.screens.myprofile.viewmodel.MyProfileViewModel_HiltModules;
import com.torremex.sunset.ui.screens.post.viewmodel.PostViewModel_HiltModules;
import com.torremex.sunset.ui.screens.review.viewmodel.SpotReviewViewModel_HiltModules;
import com.torremex.sunset.ui.screens.seereports.viewmodel.SeeReportsViewModel_HiltModules;
import com.torremex.sunset.ui.screens.selectLocation.viewmodel.SelectLocationViewModel_HiltModules;
import com.torremex.sunset.ui.screens.settings.notifications.viewmodel.NotificationsViewModel_HiltModules;
import com.torremex.sunset.ui.screens.signin.viewmodel.SignInViewModel_HiltModules;
import com.torremex.sunset.ui.screens.signup.viewmodel.SignUpViewModel_HiltModules;
import com.torremex.sunset.ui.screens.spotdetail.viewmodel.SpotDetailViewModel_HiltModules;
import com.torremex.sunset.ui.screens.sunsetprediction.viewmodel.SunsetPredictionViewModel_HiltModules;
import com.torremex.sunset.ui.screens.verifyaccount.viewmodel.VerifyAccountViewModel_HiltModules;
import com.torremex.sunset.ui.screens.welcome.viewmodel.WelcomeViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import javax.inject.Singleton;

/**
 * Only a namespace for the component, builder and module declarations; Dagger reads the
 * annotations on the nested types to assemble the graph.
 */
public final class SunsetApp_HiltComponents {
  /**
   * Private so the holder is never instantiated; none of its members need an instance.
   */
  private SunsetApp_HiltComponents() {}

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * FragmentC hands out this builder through ViewWithFragmentCBuilderModule; callers see it only
     * as ViewWithFragmentComponentBuilder.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Fragment-level child of ActivityC; the DefaultViewModelFactories entry point lets a fragment
   * fetch its ViewModel factory, and the ViewWithFragment builder entry point lets views inside
   * the fragment build their own child component from here.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * Reached from ActivityC through FragmentCBuilderModule, so a fragment component can only be
     * built once its activity component exists.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * ViewCBuilderModule exposes this builder as ViewComponentBuilder.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Holds one BindsModule per ViewModel plus the factory module. HiltViewModelFactory checks a
   * requested class against the keys from ActivityRetainedC and, on a match, builds a ViewModelC
   * and takes the ViewModel from the map these modules fill. A ViewModel missing from either list
   * is not found by that lookup.
   */
  @Subcomponent(
      modules = {
          AboutViewModel_HiltModules.BindsModule.class,
          AddPostViewModel_HiltModules.BindsModule.class,
          AddReviewViewModel_HiltModules.BindsModule.class,
          AddSpotViewModel_HiltModules.BindsModule.class,
          CommentsViewModel_HiltModules.BindsModule.class,
          DiscoverViewModel_HiltModules.BindsModule.class,
          EditProfileViewModel_HiltModules.BindsModule.class,
          EditSpotViewModel_HiltModules.BindsModule.class,
          EnterUsernameViewModel_HiltModules.BindsModule.class,
          FilterSpotsViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          LostPasswordViewModel_HiltModules.BindsModule.class,
          MyProfileViewModel_HiltModules.BindsModule.class,
          NotificationsViewModel_HiltModules.BindsModule.class,
          PostViewModel_HiltModules.BindsModule.class,
          SeeReportsViewModel_HiltModules.BindsModule.class,
          SelectLocationViewModel_HiltModules.BindsModule.class,
          SignInViewModel_HiltModules.BindsModule.class,
          SignUpViewModel_HiltModules.BindsModule.class,
          SpotDetailViewModel_HiltModules.BindsModule.class,
          SpotReviewViewModel_HiltModules.BindsModule.class,
          SunsetPredictionViewModel_HiltModules.BindsModule.class,
          VerifyAccountViewModel_HiltModules.BindsModule.class,
          WelcomeViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // ViewModelCBuilderModule, which ActivityRetainedC installs, binds this as
    // ViewModelComponentBuilder, so ViewModel components are built from the retained component and
    // can use its bindings; @ViewModelScoped instances are shared only within one ViewModelC.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Activity-level child of ActivityRetainedC. Through MainActivity_GeneratedInjector it injects
   * MainActivity's fields, and its entry points give the activity the ViewModel factory plus the
   * fragment and view builders that its two builder modules supply.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // ActivityCBuilderModule hands this out as ActivityComponentBuilder; @ActivityScoped bindings
    // are shared only within one ActivityC.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AboutViewModel_HiltModules.KeyModule.class,
          AddPostViewModel_HiltModules.KeyModule.class,
          AddReviewViewModel_HiltModules.KeyModule.class,
          AddSpotViewModel_HiltModules.KeyModule.class,
          CommentsViewModel_HiltModules.KeyModule.class,
          DiscoverViewModel_HiltModules.KeyModule.class,
          EditProfileViewModel_HiltModules.KeyModule.class,
          EditSpotViewModel_HiltModules.KeyModule.class,
          EnterUsernameViewModel_HiltModules.KeyModule.class,
          FilterSpotsViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          LostPasswordViewModel_HiltModules.KeyModule.class,
          MyProfileViewModel_HiltModules.KeyModule.class,
          NotificationsViewModel_HiltModules.KeyModule.class,
          PostViewModel_HiltModules.KeyModule.class,
          SeeReportsViewModel_HiltModules.KeyModule.class,
          SelectLocationViewModel_HiltModules.KeyModule.class,
          SignInViewModel_HiltModules.KeyModule.class,
          SignUpViewModel_HiltModules.KeyModule.class,
          SpotDetailViewModel_HiltModules.KeyModule.class,
          SpotReviewViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          SunsetPredictionViewModel_HiltModules.KeyModule.class,
          VerifyAccountViewModel_HiltModules.KeyModule.class,
          WelcomeViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // ActivityRetainedCBuilderModule exposes this as ActivityRetainedComponentBuilder, and the
    // matching entry point on SingletonC is how the retained component is first obtained.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Child of SingletonC with no modules of its own; it reaches only application-wide bindings,
   * never anything from the activity branch.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Obtained from SingletonC through ServiceCBuilderModule and the service builder entry point.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          ApplicationDependencies.class,
          DatastoreModule.class,
          FirebaseModule.class,
          GoogleSignInModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          RepositoryModule.class,
          RoomModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements SunsetApp_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent {
  }

  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Lets FragmentC return ViewWithFragmentC.Builder whenever a ViewWithFragmentComponentBuilder
     * is requested.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed on ActivityC, which makes FragmentC a child of the activity component.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Backs the FragmentComponentBuilderEntryPoint that ActivityC implements.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed on ActivityC, so view components hang off the activity and not off any fragment.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Backs the ViewComponentBuilderEntryPoint that ActivityC implements.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed on ActivityRetainedC, so ViewModel components are children of the retained component
   * and not of ActivityC.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Supplies the builder that HiltViewModelFactory uses to make one ViewModelC for each
     * ViewModel it creates.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed on ActivityRetainedC, which makes each ActivityC a child of the retained component.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Backs the ActivityComponentBuilderEntryPoint that ActivityRetainedC implements.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed on SingletonC, the only component that ActivityRetainedC can be built from.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Backs the retained-builder entry point that SingletonC implements.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed on SingletonC, so services get their components straight from the root.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Backs the ServiceComponentBuilderEntryPoint that SingletonC implements.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
