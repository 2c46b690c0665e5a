/*
 * Wires the app support feature: a builder collects an AppComponent and an
 * AppSupportFeatureNavigator, and build returns a component that creates
 * AppSupportViewModelFactory instances. Both setters reject null at once, and build fails if
 * either one was never set. On every getViewModelFactory call the component pulls the config,
 * interactors and UI scheduler from AppComponent. The navigator is the single instance passed to
 * the builder.
 */
package ru.bravania.app.feature.appsupport.di;

import dagger.internal.Preconditions;

import ru.bravania.app.AppComponent;
import ru.bravania.app.feature.appsupport.AppSupportViewModelFactory;
import ru.bravania.app.feature.appsupport.navigator.AppSupportFeatureNavigator;

public final class DaggerAppSupportFeatureComponent {
  private DaggerAppSupportFeatureComponent() {
  }

  public static AppSupportFeatureComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements AppSupportFeatureComponent.Builder {
    private AppSupportFeatureNavigator navigator;

    private AppComponent appComponent;

    @Override
    public Builder navigator(AppSupportFeatureNavigator navigator) {
      this.navigator = Preconditions.<AppSupportFeatureNavigator>checkNotNull(navigator);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.<AppComponent>checkNotNull(appComponent);
      return this;
    }

    @Override
    public AppSupportFeatureComponent build() {
      // Both dependencies are required. Calling build before appComponent or navigator has been
      // set throws instead of producing a component with a null field.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(navigator, AppSupportFeatureNavigator.class);
      return new AppSupportFeatureComponentImpl(appComponent, navigator);
    }
  }

  private static final class AppSupportFeatureComponentImpl implements AppSupportFeatureComponent {
    private final AppComponent appComponent;

    private final AppSupportFeatureNavigator navigator;

    private final AppSupportFeatureComponentImpl appSupportFeatureComponentImpl = this;

    AppSupportFeatureComponentImpl(AppComponent appComponentParam,
        AppSupportFeatureNavigator navigatorParam) {
      this.appComponent = appComponentParam;
      this.navigator = navigatorParam;
    }

    @Override
    public AppSupportViewModelFactory getViewModelFactory() {
      // A new factory is built on every call, and each AppComponent getter result is checked for
      // null. The navigator was already checked in the builder, so it is passed through as is.
      return new AppSupportViewModelFactory(Preconditions.checkNotNullFromComponent(appComponent.getAppConfig()), Preconditions.checkNotNullFromComponent(appComponent.getDocsInteractor()), Preconditions.checkNotNullFromComponent(appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(appComponent.getCmdInteractor()), Preconditions.checkNotNullFromComponent(appComponent.getSpotlightInteractor()), navigator, Preconditions.checkNotNullFromComponent(appComponent.getUiScheduler()));
    }
  }
}
