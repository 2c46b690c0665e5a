/*
 * Builds the deeplink dependency graph: a builder collects a device id, a feature type and the
 * application component, checks that all three were set, and passes them to a component whose only
 * job is to assemble a DeeplinkViewModelFactory. Each getViewModelFactory call builds a new
 * factory from the two captured values plus four services fetched from AppComponent at that
 * moment, so nothing is cached between calls.
 */
package ru.bravania.app.deeplink;

import dagger.internal.Preconditions;

import ru.bravania.app.AppComponent;
import ru.bravania.app.deeplink.model.FeatureType;

public final class DaggerDeeplinkComponent {
  private DaggerDeeplinkComponent() {
  }

  public static DeeplinkComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements DeeplinkComponent.Builder {
    private Long deviceId;

    private FeatureType featureType;

    private AppComponent appComponent;

    @Override
    public Builder deviceId(long deviceId) {
      // The primitive is boxed to a Long, which is never null, so this check always passes; the
      // field stays null only when deviceId(...) was never called, and build() catches that.
      this.deviceId = Preconditions.checkNotNull(deviceId);
      return this;
    }

    @Override
    public Builder featureType(FeatureType featureType) {
      this.featureType = Preconditions.checkNotNull(featureType);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent component) {
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public DeeplinkComponent build() {
      // Each requirement check throws IllegalStateException naming the missing type, so a builder
      // missing any of the three setters fails here and not later.
      Preconditions.checkBuilderRequirement(deviceId, Long.class);
      Preconditions.checkBuilderRequirement(featureType, FeatureType.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DeeplinkComponentImpl(appComponent, deviceId, featureType);
    }
  }

  private static final class DeeplinkComponentImpl implements DeeplinkComponent {
    private final DeeplinkComponentImpl deeplinkComponentImpl = this;

    private final Long deviceId;

    private final FeatureType featureType;

    private final AppComponent appComponent;

    DeeplinkComponentImpl(AppComponent appComponentParam, Long deviceIdParam,
        FeatureType featureTypeParam) {


      this.deviceId = deviceIdParam;
      this.featureType = featureTypeParam;
      this.appComponent = appComponentParam;
    }

    @Override
    public DeeplinkViewModelFactory getViewModelFactory() {
      // Every AppComponent getter result is null-checked, and a null from any of them throws
      // NullPointerException before the factory is constructed.
      return new DeeplinkViewModelFactory(deviceId, featureType, Preconditions.checkNotNullFromComponent(appComponent.getAuthInteractor()), Preconditions.checkNotNullFromComponent(appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(appComponent.getDemoManager()), Preconditions.checkNotNullFromComponent(appComponent.getUiScheduler()));
    }
  }
}
