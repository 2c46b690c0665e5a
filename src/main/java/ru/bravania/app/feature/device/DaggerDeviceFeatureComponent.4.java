/*
 * Wires the device feature's object graph by hand with Dagger runtime helpers. A parent component
 * is built from an AppComponent. Each child component, for the history player, history info, map
 * and geofences screens, keeps a reference to that parent and reads app-wide services and the
 * feature navigator through it. Child builders collect per-screen arguments such as a URL, link,
 * event id or device id. Their build() methods reject missing arguments before creating the
 * component, which then assembles a view-model factory on request.
 */
package ru.bravania.app.feature.device;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.AppComponent;
import ru.bravania.app.feature.device.history.info.HistoryInfoModule;
import ru.bravania.app.feature.device.history.info.HistoryInfoModule_ProvideHistoryInfoConfigManagerProviderFactory;
import ru.bravania.app.feature.device.history.info.HistoryInfoViewComponent;
import ru.bravania.app.feature.device.history.info.HistoryInfoViewModelFactory;
import ru.bravania.app.feature.device.history.info.configmanager.HistoryInfoConfigManagerProvider;
import ru.bravania.app.feature.device.history.player.HistoryPlayerViewModelFactory;
import ru.bravania.app.feature.device.history.player.di.HistoryPlayerViewComponent;
import ru.bravania.app.feature.device.history.player.di.HistoryPlayerViewModule;
import ru.bravania.app.feature.device.history.player.di.HistoryPlayerViewModule_ProvideOrientationManagerFactory;
import ru.bravania.app.feature.device.history.player.di.HistoryPlayerViewModule_ProvidePlayerManagerFactory;
import ru.bravania.app.feature.device.history.player.di.HistoryPlayerViewModule_ProvidePlayerMediaSourceFactoryFactory;
import ru.bravania.app.feature.device.map.google.GoogleMapViewComponent;
import ru.bravania.app.feature.device.settings.geofences.main.GeofencesViewComponent;
import ru.bravania.app.feature.device.settings.geofences.main.GeofencesViewModelFactory;
import ru.bravania.app.util.OrientationManager;
import ru.bravania.lib.player.PlayerManager;
import ru.bravania.lib.player.PlayerMediaSourceFactory;

public final class DaggerDeviceFeatureComponent {

  /**
   * Top-level builder; appComponent(...) must be called before build(), and each build() yields a
   * separate component with its own DeviceFeatureModule.
   */
  private static final class Builder implements DeviceFeatureComponent.Builder {
    private AppComponent appComponent;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected here with an exception, so the only way build() can fail is if this
      // setter was never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public DeviceFeatureComponent build() {
      // Throws if appComponent is still null, i.e. the setter was skipped, so the parent never
      // holds a null AppComponent.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DeviceFeatureComponentImpl(new DeviceFeatureModule(), appComponent);
    }
  }

  /**
   * Child component for the history player screen, holding the URL and event id it was built with
   * plus three memoized providers resolved through its own SwitchingProvider.
   */
  private static final class HistoryPlayerViewComponentImpl implements HistoryPlayerViewComponent {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private final String url;

    private final Integer eventId;

    /**
     * Field initializers run before the constructor body, so this self-reference is already set
     * when initialize() hands it to the SwitchingProviders.
     */
    private final HistoryPlayerViewComponentImpl historyPlayerViewComponentImpl = this;

    private final HistoryPlayerViewModule historyPlayerViewModule;

    /**
     * Filled by initialize(); DoubleCheck makes each of these return one shared instance per
     * component, created on the first get() call.
     */
    Provider<PlayerManager> providePlayerManagerProvider;

    Provider<PlayerMediaSourceFactory> providePlayerMediaSourceFactoryProvider;

    Provider<OrientationManager> provideOrientationManagerProvider;

    HistoryPlayerViewComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl,
        HistoryPlayerViewModule historyPlayerViewModuleParam, String urlParam,
        Integer eventIdParam) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
      this.url = urlParam;
      this.eventId = eventIdParam;
      // The module is stored before initialize() runs; the SwitchingProviders read it back from
      // this field when get() is first called.
      this.historyPlayerViewModule = historyPlayerViewModuleParam;
      initialize(historyPlayerViewModuleParam, urlParam, eventIdParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final HistoryPlayerViewModule historyPlayerViewModuleParam,
        final String urlParam, final Integer eventIdParam) {
      // The ids 0, 1 and 2 passed here must match the case labels in SwitchingProvider.get(); an
      // id without a case throws AssertionError on first use.
      this.providePlayerManagerProvider = DoubleCheck.provider(new SwitchingProvider<PlayerManager>(deviceFeatureComponentImpl, historyPlayerViewComponentImpl, 0));
      this.providePlayerMediaSourceFactoryProvider = DoubleCheck.provider(new SwitchingProvider<PlayerMediaSourceFactory>(deviceFeatureComponentImpl, historyPlayerViewComponentImpl, 1));
      this.provideOrientationManagerProvider = DoubleCheck.provider(new SwitchingProvider<OrientationManager>(deviceFeatureComponentImpl, historyPlayerViewComponentImpl, 2));
    }

    @Override
    public HistoryPlayerViewModelFactory getViewModelFactory() {
      // Each call builds a new view-model factory, but the player manager, media source factory
      // and orientation manager come from the memoized providers, so repeated calls on one
      // component share them. App-level services are fetched on every call, and
      // checkNotNullFromComponent throws if AppComponent hands back null.
      return new HistoryPlayerViewModelFactory(url, eventId, providePlayerManagerProvider.get(), providePlayerMediaSourceFactoryProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getAppSettingsInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getHistoryInteractor()), provideOrientationManagerProvider.get(), deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }

    /**
     * Single Provider class that picks what to build by its id, letting one class back all three
     * bindings of this component.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

      private final HistoryPlayerViewComponentImpl historyPlayerViewComponentImpl;

      private final int id;

      SwitchingProvider(DeviceFeatureComponentImpl deviceFeatureComponentImpl,
          HistoryPlayerViewComponentImpl historyPlayerViewComponentImpl, int id) {
        this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
        this.historyPlayerViewComponentImpl = historyPlayerViewComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Nothing is built until get() runs; wrapped in DoubleCheck, this switch runs at most once
        // per id per component.
        switch (id) {
          case 0: // ru.bravania.lib.player.PlayerManager 
          // PlayerManager and OrientationManager (case 2) are both made by the component's
          // HistoryPlayerViewModule from the AppComponent's application object.
          return (T) HistoryPlayerViewModule_ProvidePlayerManagerFactory.providePlayerManager(historyPlayerViewComponentImpl.historyPlayerViewModule, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getApplication()));

          case 1: // ru.bravania.lib.player.PlayerMediaSourceFactory 
          return (T) HistoryPlayerViewModule_ProvidePlayerMediaSourceFactoryFactory.providePlayerMediaSourceFactory(historyPlayerViewComponentImpl.historyPlayerViewModule, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getPlayerMediaSourceFactoryFactory()));

          case 2: // ru.bravania.app.util.OrientationManager 
          return (T) HistoryPlayerViewModule_ProvideOrientationManagerFactory.provideOrientationManager(historyPlayerViewComponentImpl.historyPlayerViewModule, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getApplication()));

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Collects the URL and event id for one history player component; both must be set before
   * build().
   */
  private static final class HistoryPlayerViewComponentBuilder implements HistoryPlayerViewComponent.Builder {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private String url;

    private Integer eventId;

    private HistoryPlayerViewComponentBuilder(
        DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    @Override
    public HistoryPlayerViewComponentBuilder url(String url) {
      this.url = Preconditions.checkNotNull(url);
      return this;
    }

    @Override
    public HistoryPlayerViewComponentBuilder eventId(int eventId) {
      // The int parameter is boxed to Integer, so this null check cannot fail; a missing event id
      // is caught by the requirement check in build() instead.
      this.eventId = Preconditions.checkNotNull(eventId);
      return this;
    }

    @Override
    public HistoryPlayerViewComponent build() {
      Preconditions.checkBuilderRequirement(url, String.class);
      // Fails if eventId(...) was never called, since the field stays null until then.
      Preconditions.checkBuilderRequirement(eventId, Integer.class);
      // A fresh HistoryPlayerViewModule is created per build, so two components from this builder
      // share no module state.
      return new HistoryPlayerViewComponentImpl(deviceFeatureComponentImpl, new HistoryPlayerViewModule(), url, eventId);
    }
  }

  /**
   * Child component for the history info screen, keyed by a link string and caching one
   * config-manager provider instance.
   */
  private static final class HistoryInfoViewComponentImpl implements HistoryInfoViewComponent {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private final String link;

    private final HistoryInfoViewComponentImpl historyInfoViewComponentImpl = this;

    private final HistoryInfoModule historyInfoModule;

    Provider<HistoryInfoConfigManagerProvider> provideHistoryInfoConfigManagerProvider;

    HistoryInfoViewComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl,
        HistoryInfoModule historyInfoModuleParam, String linkParam) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
      this.link = linkParam;
      this.historyInfoModule = historyInfoModuleParam;
      initialize(historyInfoModuleParam, linkParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final HistoryInfoModule historyInfoModuleParam,
        final String linkParam) {
      // Id 0 is the only case SwitchingProvider.get() handles for this component; DoubleCheck
      // keeps the result so all getViewModelFactory() calls share it.
      this.provideHistoryInfoConfigManagerProvider = DoubleCheck.provider(new SwitchingProvider<HistoryInfoConfigManagerProvider>(deviceFeatureComponentImpl, historyInfoViewComponentImpl, 0));
    }

    @Override
    public HistoryInfoViewModelFactory getViewModelFactory() {
      // The same link goes both into this factory and, through SwitchingProvider, into the
      // config-manager provider, so both operate on one link.
      return new HistoryInfoViewModelFactory(link, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), provideHistoryInfoConfigManagerProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

      private final HistoryInfoViewComponentImpl historyInfoViewComponentImpl;

      private final int id;

      SwitchingProvider(DeviceFeatureComponentImpl deviceFeatureComponentImpl,
          HistoryInfoViewComponentImpl historyInfoViewComponentImpl, int id) {
        this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
        this.historyInfoViewComponentImpl = historyInfoViewComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ru.bravania.app.feature.device.history.info.configmanager.HistoryInfoConfigManagerProvider 
          // Built from the module, the component's link, the application object and the device
          // interactor; the interactor is also passed separately to the view-model factory.
          return (T) HistoryInfoModule_ProvideHistoryInfoConfigManagerProviderFactory.provideHistoryInfoConfigManagerProvider(historyInfoViewComponentImpl.historyInfoModule, historyInfoViewComponentImpl.link, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getApplication()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()));

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builder for the history info component; link(...) is required and rejects null.
   */
  private static final class HistoryInfoViewComponentBuilder implements HistoryInfoViewComponent.Builder {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private String link;

    private HistoryInfoViewComponentBuilder(
        DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    @Override
    public HistoryInfoViewComponentBuilder link(String link) {
      this.link = Preconditions.checkNotNull(link);
      return this;
    }

    @Override
    public HistoryInfoViewComponent build() {
      Preconditions.checkBuilderRequirement(link, String.class);
      // Each build creates its own HistoryInfoModule alongside the component.
      return new HistoryInfoViewComponentImpl(deviceFeatureComponentImpl, new HistoryInfoModule(), link);
    }
  }

  /**
   * Component whose constructor only records the parent; in the code here it declares no methods
   * of its own.
   */
  private static final class GoogleMapViewComponentImpl implements GoogleMapViewComponent {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private final GoogleMapViewComponentImpl googleMapViewComponentImpl = this;

    GoogleMapViewComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;


    }
  }

  /**
   * Needs no arguments, so build() always succeeds and returns a new component bound to the same
   * parent.
   */
  private static final class GoogleMapViewComponentBuilder implements GoogleMapViewComponent.Builder {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private GoogleMapViewComponentBuilder(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    @Override
    public GoogleMapViewComponent build() {
      return new GoogleMapViewComponentImpl(deviceFeatureComponentImpl);
    }
  }

  /**
   * Child component for the geofences screen, holding the device id; it caches no providers of its
   * own.
   */
  private static final class GeofencesViewComponentImpl implements GeofencesViewComponent {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private final Long deviceId;

    private final GeofencesViewComponentImpl geofencesViewComponentImpl = this;

    GeofencesViewComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl,
        Long deviceIdParam) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
      this.deviceId = deviceIdParam;


    }

    @Override
    public GeofencesViewModelFactory getViewModelFactory() {
      // A new factory per call, combining the device id with the parent's navigator provider and
      // the geofences interactor and UI scheduler taken from AppComponent.
      return new GeofencesViewModelFactory(deviceId, deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getGeofencesInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  private static final class GeofencesViewComponentBuilder implements GeofencesViewComponent.Builder {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    /**
     * Stays null until deviceId(...) is called, which is what the requirement check in build()
     * relies on.
     */
    private Long deviceId;

    private GeofencesViewComponentBuilder(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    @Override
    public GeofencesViewComponentBuilder deviceId(long deviceId) {
      // The long is boxed to Long, so this check never rejects anything; it only converts the
      // value for the nullable field.
      this.deviceId = Preconditions.checkNotNull(deviceId);
      return this;
    }

    @Override
    public GeofencesViewComponent build() {
      Preconditions.checkBuilderRequirement(deviceId, Long.class);
      return new GeofencesViewComponentImpl(deviceFeatureComponentImpl, deviceId);
    }
  }

}
