/*
 * Builds a SplashScreenComponent on top of an AppComponent. The builder collects the app
 * component, and the implementation reads the auth interactor, the device interactor and the UI
 * scheduler from it to build a SplashViewModelFactory. Nothing is cached, so each
 * getViewModelFactory() call creates a new factory.
 */
package ru.bravania.app.splash;

import dagger.internal.Preconditions;

import ru.bravania.app.AppComponent;

/**
 * Assembles a SplashScreenComponent from the app component. Instances are obtained only through
 * builder().
 */
final class DaggerSplashScreenComponent {
  private DaggerSplashScreenComponent() {
  }

  public static SplashScreenComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements SplashScreenComponent.Builder {
    private AppComponent appComponent;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null argument fails here, at the call, not later in build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public SplashScreenComponent build() {
      // Calling build() before appComponent() throws instead of producing a component.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new SplashScreenComponentImpl(appComponent);
    }
  }

  private static final class SplashScreenComponentImpl implements SplashScreenComponent {
    private final SplashScreenComponentImpl splashScreenComponentImpl = this;

    private final AppComponent appComponent;

    SplashScreenComponentImpl(AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
    }

    @Override
    public SplashViewModelFactory getViewModelFactory() {
      // A null from any of the three app component getters throws before it can reach the factory.
      return new SplashViewModelFactory(Preconditions.checkNotNullFromComponent(appComponent.getAuthInteractor()), Preconditions.checkNotNullFromComponent(appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(appComponent.getUiScheduler()));
    }
  }
}
