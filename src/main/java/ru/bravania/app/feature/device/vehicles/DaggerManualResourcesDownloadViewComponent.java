/*
 * Assembles a ManualResourcesDownloadViewComponent whose only dependency is an AppComponent.
 * Callers get a Builder from builder(), must set appComponent before build(), and then ask the
 * component for view model factories. The component fills those factories from the AppComponent's
 * getters.
 */
package ru.bravania.app.feature.device.vehicles;

import dagger.internal.Preconditions;

import ru.bravania.app.AppComponent;

public final class DaggerManualResourcesDownloadViewComponent {
  private DaggerManualResourcesDownloadViewComponent() {
  }

  public static ManualResourcesDownloadViewComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("deprecation")
  private static final class Builder implements ManualResourcesDownloadViewComponent.Builder {
    private AppComponent appComponent;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null argument fails here immediately with a NullPointerException rather than later at
      // build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public ManualResourcesDownloadViewComponent build() {
      // Throws IllegalStateException when appComponent() was never called on this builder.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ManualResourcesDownloadViewComponentImpl(appComponent);
    }
  }

  private static final class ManualResourcesDownloadViewComponentImpl implements ManualResourcesDownloadViewComponent {
    private final AppComponent appComponent;

    private final ManualResourcesDownloadViewComponentImpl manualResourcesDownloadViewComponentImpl = this;

    private ManualResourcesDownloadViewComponentImpl(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ManualResourcesDownloadViewModelFactory getViewModelFactory() {
      // A new factory is built on each call. A null from any of the three AppComponent getters
      // throws a NullPointerException instead of reaching the factory.
      return new ManualResourcesDownloadViewModelFactory(Preconditions.checkNotNullFromComponent(appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(appComponent.getVehiclesInteractor()), Preconditions.checkNotNullFromComponent(appComponent.getUiScheduler()));
    }
  }
}
