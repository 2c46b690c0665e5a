/*
 * Builds the object graph for the alarm settings screens. A top-level builder takes an
 * AppComponent and the Application, and the resulting component hands out builders for two
 * per-screen components, each keyed by a device id. The per-screen implementations are inner
 * classes that read the outer appComponent and applicationProvider, so the outer constructor must
 * set both before any screen component is built. Each screen component creates its presenter on
 * demand from its device id, the settings interactor and UI scheduler fetched from appComponent,
 * and a mapper (plus storage for the view screen) cached per screen component.
 */
package ru.bravania.app.feature.alarmsettings;

import android.app.Application;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import ru.bravania.app.AppComponent;

@SuppressWarnings({
    "all",
    "nullness:initialization.fields.uninitialized"
})
public final class DaggerSettingsAlarmFeatureComponent implements SettingsAlarmFeatureComponent {
  // Source of the settings interactor and UI scheduler; it is read on every presenter build and
  // every getUiScheduler call, and nothing from it is cached here.
  private final AppComponent appComponent;

  // Always returns the one Application passed to the builder, and is shared by every screen
  // component's mapper and storage factories.
  private Provider<Application> applicationProvider;

  private DaggerSettingsAlarmFeatureComponent(AppComponent appComponent,
      Application application) {
    this.appComponent = appComponent;

    // Runs before the constructor returns, so applicationProvider is set by the time any screen
    // component captures it.
    initialize(appComponent, application);

  }

  // Both appComponent and application must be supplied before build, or build throws.
  public static SettingsAlarmFeatureComponent.Builder builder() {
    return new DaggerSettingsAlarmFeatureComponent.Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponent, Application applicationParam) {
    this.applicationProvider = InstanceFactory.create(applicationParam);

  }

  @Override
  public SettingsAlarmViewComponent.Builder getSettingsAlarmViewComponent() {
    // Returns a fresh builder on each call, so a device id set on one builder never carries over
    // to another.
    return new SettingsAlarmViewComponentBuilder();
  }

  @Override
  public SettingsAlarmEditViewComponent.Builder getSettingsAlarmEditViewComponent() {
    return new SettingsAlarmEditViewComponentBuilder();
  }

  @Override
  public Scheduler getUiScheduler() {
    // Throws NullPointerException with this message if appComponent yields null, rather than
    // passing null on.
    return Preconditions.checkNotNull(appComponent.getUiScheduler(), "Cannot return null from a non-@Nullable component method");
  }

  private final class SettingsAlarmViewComponentBuilder implements SettingsAlarmViewComponent.Builder {
    private Long deviceId;

    @Override
    public SettingsAlarmViewComponentBuilder deviceId(long deviceId) {
      // The long is boxed here, so this null check cannot fail; the real guard is the requirement
      // check in build.
      this.deviceId = Preconditions.checkNotNull(deviceId);
      return this;
    }

    @Override
    public SettingsAlarmViewComponent build() {
      // Throws IllegalStateException if deviceId was never set, for example when build() is called
      // straight after getSettingsAlarmViewComponent().
      Preconditions.checkBuilderRequirement(deviceId, Long.class);
      // Each build gets a new module instance, so cached mappers and storage are never shared
      // between two screen components.
      return new SettingsAlarmViewComponentImpl(new SettingsAlarmViewModule(), deviceId);
    }
  }

  private final class SettingsAlarmEditViewComponentBuilder implements SettingsAlarmEditViewComponent.Builder {
    private Long deviceId;

    @Override
    public SettingsAlarmEditViewComponentBuilder deviceId(long deviceId) {
      this.deviceId = Preconditions.checkNotNull(deviceId);
      return this;
    }

    @Override
    public SettingsAlarmEditViewComponent build() {
      Preconditions.checkBuilderRequirement(deviceId, Long.class);
      return new SettingsAlarmEditViewComponentImpl(new SettingsAlarmEditViewModule(), deviceId);
    }
  }

  private final class SettingsAlarmViewComponentImpl implements SettingsAlarmViewComponent {
    private final Long deviceId;

    /**
     * Wrapped in DoubleCheck, so within one screen component the mapper and storage are created
     * once and reused by every presenter it builds.
     */
    private Provider<AlarmMapper> provideAlarmMapperProvider;

    private Provider<AlarmStorage> provideAlarmStorageProvider;

    private SettingsAlarmViewComponentImpl(SettingsAlarmViewModule settingsAlarmViewModuleParam,
        Long deviceId) {
      this.deviceId = deviceId;
      initialize(settingsAlarmViewModuleParam, deviceId);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SettingsAlarmViewModule settingsAlarmViewModuleParam,
        final Long deviceId) {
      // Passes the outer provider itself rather than the Application, so the Application is
      // fetched only on the first get.
      this.provideAlarmMapperProvider = DoubleCheck.provider(SettingsAlarmViewModule_ProvideAlarmMapperFactory.create(settingsAlarmViewModuleParam, DaggerSettingsAlarmFeatureComponent.this.applicationProvider));
      this.provideAlarmStorageProvider = DoubleCheck.provider(SettingsAlarmViewModule_ProvideAlarmStorageFactory.create(settingsAlarmViewModuleParam, DaggerSettingsAlarmFeatureComponent.this.applicationProvider));
    }

    @Override
    public SettingsAlarmPresenter buildPresenter() {
      // Each call builds a new presenter but reuses this component's cached mapper and storage;
      // the interactor and scheduler are requested from appComponent anew each time and must not
      // be null.
      return new SettingsAlarmPresenter(deviceId, Preconditions.checkNotNull(DaggerSettingsAlarmFeatureComponent.this.appComponent.getSettingsInteractor(), "Cannot return null from a non-@Nullable component method"), provideAlarmMapperProvider.get(), provideAlarmStorageProvider.get(), Preconditions.checkNotNull(DaggerSettingsAlarmFeatureComponent.this.appComponent.getUiScheduler(), "Cannot return null from a non-@Nullable component method"));
    }
  }

  // Same shape as the view component without storage; its presenter gets only the device id,
  // interactor, mapper and scheduler.
  private final class SettingsAlarmEditViewComponentImpl implements SettingsAlarmEditViewComponent {
    private final Long deviceId;

    private Provider<AlarmMapper> provideAlarmMapperProvider;

    private SettingsAlarmEditViewComponentImpl(
        SettingsAlarmEditViewModule settingsAlarmEditViewModuleParam, Long deviceId) {
      this.deviceId = deviceId;
      initialize(settingsAlarmEditViewModuleParam, deviceId);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SettingsAlarmEditViewModule settingsAlarmEditViewModuleParam,
        final Long deviceId) {
      // The edit screen's mapper comes from its own module and is cached per edit component, so it
      // is a different instance from any view screen's mapper.
      this.provideAlarmMapperProvider = DoubleCheck.provider(SettingsAlarmEditViewModule_ProvideAlarmMapperFactory.create(settingsAlarmEditViewModuleParam, DaggerSettingsAlarmFeatureComponent.this.applicationProvider));
    }

    @Override
    public SettingsAlarmEditPresenter buildPresenter() {
      return new SettingsAlarmEditPresenter(deviceId, Preconditions.checkNotNull(DaggerSettingsAlarmFeatureComponent.this.appComponent.getSettingsInteractor(), "Cannot return null from a non-@Nullable component method"), provideAlarmMapperProvider.get(), Preconditions.checkNotNull(DaggerSettingsAlarmFeatureComponent.this.appComponent.getUiScheduler(), "Cannot return null from a non-@Nullable component method"));
    }
  }

  // Static, unlike the screen builders, because it exists before any component instance; its
  // setters reject null at once with NullPointerException.
  private static final class Builder implements SettingsAlarmFeatureComponent.Builder {
    private AppComponent appComponent;

    private Application application;

    @Override
    public DaggerSettingsAlarmFeatureComponent.Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public DaggerSettingsAlarmFeatureComponent.Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public SettingsAlarmFeatureComponent build() {
      // Checks both required inputs in this order, so a missing AppComponent is reported first
      // even when Application is also missing.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new DaggerSettingsAlarmFeatureComponent(appComponent, application);
    }
  }
}
