package ru.bravania.app.feature.device;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.AppComponent;
import ru.bravania.app.feature.device.control.SmartComfortViewModelFactory;
import ru.bravania.app.feature.device.map.TrackViewComponent;
import ru.bravania.app.feature.device.map.TrackViewModelFactory;
import ru.bravania.app.feature.device.smartcomfort.SmartComfortViewComponent;
import ru.bravania.app.feature.device.smartcomfort.SmartComfortViewModule;
import ru.bravania.app.feature.device.smartcomfort.SmartComfortViewModule_ProvideSmartComfortIconUrlProviderFactory;
import ru.bravania.app.feature.device.smartcomfort.utils.SmartComfortIconUrlProvider;
import ru.bravania.app.feature.device.vehicles.MarketViewModelFactory;
import ru.bravania.app.feature.device.vehicles.VehiclesViewComponent;
import ru.bravania.app.feature.device.vehicles.VehiclesViewModelFactory;
import ru.bravania.app.feature.device.vision.gallery.VisionGalleryViewModelFactory;
import ru.bravania.app.feature.device.vision.gallery.di.VisionGalleryViewComponent;
import ru.bravania.app.feature.device.vision.gallery.di.VisionGalleryViewModule;
import ru.bravania.app.feature.device.vision.gallery.di.VisionGalleryViewModule_ProvideVisionImageFileManagerFactory;
import ru.bravania.app.feature.device.vision.gallery.di.VisionGalleryViewModule_ProvideVisionVideoFileManagerFactory;
import ru.bravania.app.feature.device.vision.gallery.filemanager.VisionFileManager;
import ru.bravania.app.feature.device.vision.main.VisionViewModelFactory;
import ru.bravania.app.feature.device.vision.main.di.VisionViewComponent;
import ru.bravania.app.feature.device.vision.main.di.VisionViewModule;
import ru.bravania.app.feature.device.vision.main.di.VisionViewModule_ProvideOrientationManagerFactory;
import ru.bravania.app.feature.device.vision.main.di.VisionViewModule_ProvidePlayerManagerFactory;
import ru.bravania.app.feature.device.vision.main.di.VisionViewModule_ProvidePlayerMediaSourceFactoryFactory;
import ru.bravania.app.feature.device.vision.settings.VisionSettingsViewComponent;
import ru.bravania.app.feature.device.vision.settings.VisionSettingsViewModelFactory;
import ru.bravania.app.util.OrientationManager;
import ru.bravania.lib.player.PlayerManager;
import ru.bravania.lib.player.PlayerMediaSourceFactory;

// Builder of the device feature component and the nested component implementations and
// builders for the vision, vehicles, track and smart-comfort screens, which wire their
// view models from the app component.
public final class DaggerDeviceFeatureComponent {

  /**
   * Builder for the root component, where the app component is the only required input.
   */
  private static final class Builder implements DeviceFeatureComponent.Builder {

      private AppComponent appComponent;

     @Override
      public Builder appComponent(AppComponent appComponent) {
        // A null argument is rejected here with NullPointerException. A second call replaces the
        // earlier value.
        this.appComponent = Preconditions.checkNotNull(appComponent);
        return this;
      }

     @Override
      public DeviceFeatureComponent build() {
        // Throws IllegalStateException if appComponent() was never called. Each build gets its own
        // DeviceFeatureModule and a new component.
        Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
        return new DeviceFeatureComponentImpl(new DeviceFeatureModule(), appComponent);
      }
  }

  /**
   * Not instantiable; components are obtained through builder().
   */
  private DaggerDeviceFeatureComponent() {}

  public static DeviceFeatureComponent.Builder builder() {
    return new Builder();
  }

  private static final class VisionViewComponentImpl implements VisionViewComponent {

      /**
       * Field initialisers run before the constructor body, so this reference is already set when
       * initialize() hands it to the providers.
       */
      private final VisionViewComponentImpl visionViewComponentImpl = this;

     private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

     private final VisionViewModule visionViewModule;

     VisionViewComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl,
         VisionViewModule visionViewModuleParam) {

        this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
        this.visionViewModule = visionViewModuleParam;
        // Must run in the constructor, because getViewModelFactory() dereferences the provider
        // fields, which stay null until initialize() assigns them.
        initialize(visionViewModuleParam);

     }

      Provider<PlayerManager> providePlayerManagerProvider;

      Provider<PlayerMediaSourceFactory> providePlayerMediaSourceFactoryProvider;

      Provider<OrientationManager> provideOrientationManagerProvider;

      @SuppressWarnings("unchecked")
      private void initialize(final VisionViewModule visionViewModuleParam) {

        // DoubleCheck caches the first value, so each VisionViewComponent builds at most one
        // PlayerManager, one media source factory and one orientation manager, lazily and under a
        // lock. The ids 0, 1 and 2 must stay in step with the cases in SwitchingProvider.get().
        this.providePlayerManagerProvider = DoubleCheck.provider(new SwitchingProvider<PlayerManager>(deviceFeatureComponentImpl, visionViewComponentImpl, 0));
        this.providePlayerMediaSourceFactoryProvider = DoubleCheck.provider(new SwitchingProvider<PlayerMediaSourceFactory>(deviceFeatureComponentImpl, visionViewComponentImpl, 1));
        this.provideOrientationManagerProvider = DoubleCheck.provider(new SwitchingProvider<OrientationManager>(deviceFeatureComponentImpl, visionViewComponentImpl, 2));

      }

     @Override
      public VisionViewModelFactory getViewModelFactory() {
        // Each call returns a new factory. The three cached objects are shared by every factory
        // from this component, while app component values are fetched again each time.
        // checkNotNullFromComponent throws NullPointerException if the app component returns null
        // for any of them.
        return new VisionViewModelFactory(providePlayerManagerProvider.get(), providePlayerMediaSourceFactoryProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), provideOrientationManagerProvider.get(), deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
      }

    /**
     * Picks the binding by id, so one class serves all bindings of this component. It keeps both
     * the parent and this component so each case can reach the app component and the view module.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {

         private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

         private final VisionViewComponentImpl visionViewComponentImpl;

         private final int id;

         SwitchingProvider(DeviceFeatureComponentImpl deviceFeatureComponentImpl,
             VisionViewComponentImpl visionViewComponentImpl, int id) {

            this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
            this.visionViewComponentImpl = visionViewComponentImpl;
            this.id = id;
         }

         @SuppressWarnings("unchecked")
         @Override
         public T get() {
           // The cast to T is unchecked, so id 0 must only be paired with
           // SwitchingProvider<PlayerManager>, 1 with PlayerMediaSourceFactory and 2 with
           // OrientationManager. A wrong pairing fails with a ClassCastException at the caller,
           // not here. The view module is read at the first get(), not when the provider is made.
           switch (id) {
             case 0:
             return (T) VisionViewModule_ProvidePlayerManagerFactory.providePlayerManager(visionViewComponentImpl.visionViewModule, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getApplication()));

             case 1:
             return (T) VisionViewModule_ProvidePlayerMediaSourceFactoryFactory.providePlayerMediaSourceFactory(visionViewComponentImpl.visionViewModule, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getPlayerMediaSourceFactoryFactory()));

             case 2:
             return (T) VisionViewModule_ProvideOrientationManagerFactory.provideOrientationManager(visionViewComponentImpl.visionViewModule, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getApplication()));

             // An id with no case is a wiring error and fails at once instead of returning null.
             default: throw new AssertionError(id);
           }
         }
       }
  }

  private static final class VisionViewComponentBuilder implements VisionViewComponent.Builder {

      private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

      private VisionViewComponentBuilder(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {

        this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
      }

     @Override
      public VisionViewComponent build() {
        // Every build makes a new VisionViewModule and component, so the players and orientation
        // manager cached by one vision component are never shared with the next one.
        return new VisionViewComponentImpl(deviceFeatureComponentImpl, new VisionViewModule());
      }
  }

  private static final class VisionSettingsViewComponentImpl implements VisionSettingsViewComponent {

      private final VisionSettingsViewComponentImpl visionSettingsViewComponentImpl = this;

     private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

     VisionSettingsViewComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {

        this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;

     }

     @Override
      public VisionSettingsViewModelFactory getViewModelFactory() {
        // Nothing is cached in this component, so every dependency is fetched from the parent on
        // each call. A null from the app component raises NullPointerException.
        return new VisionSettingsViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUserInteractor()), deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
      }
  }

  private static final class VisionSettingsViewComponentBuilder implements VisionSettingsViewComponent.Builder {

      private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

      private VisionSettingsViewComponentBuilder(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {

        this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
      }

     @Override
      public VisionSettingsViewComponent build() {
        return new VisionSettingsViewComponentImpl(deviceFeatureComponentImpl);
      }
  }

  private static final class VisionGalleryViewComponentImpl implements VisionGalleryViewComponent {

      private final VisionGalleryViewComponentImpl visionGalleryViewComponentImpl = this;

     private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

     private final VisionGalleryViewModule visionGalleryViewModule;

     VisionGalleryViewComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl,
         VisionGalleryViewModule visionGalleryViewModuleParam) {

        this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
        this.visionGalleryViewModule = visionGalleryViewModuleParam;
        initialize(visionGalleryViewModuleParam);

     }

      Provider<VisionFileManager> provideVisionImageFileManagerProvider;

      Provider<VisionFileManager> provideVisionVideoFileManagerProvider;

      @SuppressWarnings("unchecked")
      private void initialize(final VisionGalleryViewModule visionGalleryViewModuleParam) {

        // Both providers yield VisionFileManager, so only the id separates image (0) from video
        // (1). Swapping the ids would still compile but would hand the view model the wrong
        // manager. DoubleCheck caches each one, so a gallery component creates at most one manager
        // of each kind, on the first get().
        this.provideVisionImageFileManagerProvider = DoubleCheck.provider(new SwitchingProvider<VisionFileManager>(deviceFeatureComponentImpl, visionGalleryViewComponentImpl, 0));
        this.provideVisionVideoFileManagerProvider = DoubleCheck.provider(new SwitchingProvider<VisionFileManager>(deviceFeatureComponentImpl, visionGalleryViewComponentImpl, 1));

      }

     @Override
      public VisionGalleryViewModelFactory getViewModelFactory() {
        return new VisionGalleryViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getVisionInteractor()), provideVisionImageFileManagerProvider.get(), provideVisionVideoFileManagerProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getTimeProvider()), deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
      }

    private static final class SwitchingProvider<T> implements Provider<T> {

         private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

         private final VisionGalleryViewComponentImpl visionGalleryViewComponentImpl;

         private final int id;

         SwitchingProvider(DeviceFeatureComponentImpl deviceFeatureComponentImpl,
             VisionGalleryViewComponentImpl visionGalleryViewComponentImpl, int id) {

            this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
            this.visionGalleryViewComponentImpl = visionGalleryViewComponentImpl;
            this.id = id;
         }

         @SuppressWarnings("unchecked")
         @Override
         public T get() {
           // Same unchecked cast as in the vision component: both ids must be created as
           // SwitchingProvider<VisionFileManager>. Both cases build a fresh manager from the
           // application and the time provider, and caching is left to the DoubleCheck wrapper.
           switch (id) {
             case 0:
             return (T) VisionGalleryViewModule_ProvideVisionImageFileManagerFactory.provideVisionImageFileManager(visionGalleryViewComponentImpl.visionGalleryViewModule, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getApplication()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getTimeProvider()));

             case 1:
             return (T) VisionGalleryViewModule_ProvideVisionVideoFileManagerFactory.provideVisionVideoFileManager(visionGalleryViewComponentImpl.visionGalleryViewModule, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getApplication()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getTimeProvider()));

             default: throw new AssertionError(id);
           }
         }
       }
  }

  private static final class VisionGalleryViewComponentBuilder implements VisionGalleryViewComponent.Builder {

      private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

      private VisionGalleryViewComponentBuilder(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {

        this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
      }

     @Override
      public VisionGalleryViewComponent build() {
        // Every build makes a new module and component, so cached file managers live only as long
        // as this gallery component.
        return new VisionGalleryViewComponentImpl(deviceFeatureComponentImpl, new VisionGalleryViewModule());
      }
  }

  private static final class VehiclesViewComponentImpl implements VehiclesViewComponent {

      private final VehiclesViewComponentImpl vehiclesViewComponentImpl = this;

     private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

     private final Long deviceId;

     VehiclesViewComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl,
         Long deviceIdParam) {

        this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
        this.deviceId = deviceIdParam;


     }

     @Override
      public VehiclesViewModelFactory getVehiclesViewModelFactory() {
        // The device id fixed by the builder is passed on unchanged to every factory this
        // component creates.
        return new VehiclesViewModelFactory(deviceId, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getVehiclesInteractor()), deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
      }

     @Override
      public MarketViewModelFactory getMarketViewModelFactory() {
        // Needs only the auth interactor and the UI scheduler, so it never uses the device id.
        return new MarketViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getAuthInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
      }
  }

  private static final class VehiclesViewComponentBuilder implements VehiclesViewComponent.Builder {

      private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

      private Long deviceId;

      private VehiclesViewComponentBuilder(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {

        this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
      }

     @Override
      public VehiclesViewComponentBuilder deviceId(long deviceId) {
        // The boxed primitive is never null, so this check always passes, and the real
        // required-value guard is the one in build().
        this.deviceId = Preconditions.checkNotNull(Long.valueOf(deviceId));
        return this;
      }

     @Override
      public VehiclesViewComponent build() {
        // Throws IllegalStateException if deviceId() was never called. The id then stays fixed for
        // the life of the component.
        Preconditions.checkBuilderRequirement(deviceId, Long.class);
        return new VehiclesViewComponentImpl(deviceFeatureComponentImpl, deviceId);
      }
  }

  private static final class TrackViewComponentImpl implements TrackViewComponent {

      private final TrackViewComponentImpl trackViewComponentImpl = this;

     private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

     TrackViewComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {

        this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;

     }

     @Override
      public TrackViewModelFactory getTrackViewModelFactory() {
        // Nothing is cached here. The OBD name provider and the interactors come from the parent
        // on each call, and a null interactor raises NullPointerException.
        return new TrackViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getTrackInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getAppSettingsInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getSettingsInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getHistoryInteractor()), deviceFeatureComponentImpl.provideObdNameProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
      }
  }

  private static final class TrackViewComponentBuilder implements TrackViewComponent.Builder {

      private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

      private TrackViewComponentBuilder(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {

        this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
      }

     @Override
      public TrackViewComponent build() {
        return new TrackViewComponentImpl(deviceFeatureComponentImpl);
      }
  }

  private static final class SmartComfortViewComponentImpl implements SmartComfortViewComponent {

      private final SmartComfortViewComponentImpl smartComfortViewComponentImpl = this;

     private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

     private final SmartComfortViewModule smartComfortViewModule;

     SmartComfortViewComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl,
         SmartComfortViewModule smartComfortViewModuleParam) {

        this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
        this.smartComfortViewModule = smartComfortViewModuleParam;
        initialize(smartComfortViewModuleParam);

     }

      Provider<SmartComfortIconUrlProvider> provideSmartComfortIconUrlProvider;

      @SuppressWarnings("unchecked")
      private void initialize(final SmartComfortViewModule smartComfortViewModuleParam) {

        // Cached per component: the icon URL provider is built once, on first use, from the
        // application.
        this.provideSmartComfortIconUrlProvider = DoubleCheck.provider(new SwitchingProvider<SmartComfortIconUrlProvider>(deviceFeatureComponentImpl, smartComfortViewComponentImpl, 0));

      }

     @Override
      public SmartComfortViewModelFactory getViewModelFactory() {
        return new SmartComfortViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getVehiclesInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getSmartComfortInteractor()), provideSmartComfortIconUrlProvider.get(), deviceFeatureComponentImpl.provideObdNameProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDemoManager()), deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getAppConfig()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
      }

    private static final class SwitchingProvider<T> implements Provider<T> {

         private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

         private final SmartComfortViewComponentImpl smartComfortViewComponentImpl;

         private final int id;

         SwitchingProvider(DeviceFeatureComponentImpl deviceFeatureComponentImpl,
             SmartComfortViewComponentImpl smartComfortViewComponentImpl, int id) {

            this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
            this.smartComfortViewComponentImpl = smartComfortViewComponentImpl;
            this.id = id;
         }

         @SuppressWarnings("unchecked")
         @Override
         public T get() {
           switch (id) {
             case 0:
             // The application must be non-null here, otherwise checkNotNullFromComponent throws
             // NullPointerException before the module is called.
             return (T) SmartComfortViewModule_ProvideSmartComfortIconUrlProviderFactory.provideSmartComfortIconUrlProvider(smartComfortViewComponentImpl.smartComfortViewModule, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getApplication()));

             default: throw new AssertionError(id);
           }
         }
       }
  }

  private static final class SmartComfortViewComponentBuilder implements SmartComfortViewComponent.Builder {

      private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

      private SmartComfortViewComponentBuilder(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {

        this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
      }

     @Override
      public SmartComfortViewComponent build() {
        // Every build makes a new module and component, so the cached icon URL provider is not
        // shared between builds.
        return new SmartComfortViewComponentImpl(deviceFeatureComponentImpl, new SmartComfortViewModule());
      }
  }
}
