/*
 * Assembles the device feature's dependency graph from an application-level AppComponent and hands
 * out view-model factories for a full-screen gallery, smart comfort, several embedded map views
 * and electric statuses. Builders gather the required inputs and validate them in build(). Each
 * subcomponent keeps a reference to the parent DeviceFeatureComponentImpl and reads both its
 * appComponent and its navigator and name providers. Subcomponents that carry their own module
 * create lazily cached providers in initialize(), and a nested SwitchingProvider chooses which
 * module method to call by an integer id. No module method runs until the first get(), which
 * happens inside a getViewModelFactory() call.
 */
package ru.bravania.app.feature.device;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.AppComponent;
import ru.bravania.app.feature.device.embeddedelectricstatuses.EmbeddedElectricStatusesComponent;
import ru.bravania.app.feature.device.embeddedelectricstatuses.EmbeddedElectricStatusesViewModelFactory;
import ru.bravania.app.feature.device.embeddedmap.EmbeddedGoogleMapViewComponent;
import ru.bravania.app.feature.device.embeddedmap.EmbeddedMapLibreViewComponent;
import ru.bravania.app.feature.device.embeddedmap.EmbeddedMapViewComponent;
import ru.bravania.app.feature.device.embeddedmap.EmbeddedMapViewModelFactory;
import ru.bravania.app.feature.device.embeddedmap.EmbeddedMapWrapperViewModelFactory;
import ru.bravania.app.feature.device.embeddedsmartcomfort.EmbeddedSmartComfortComponent;
import ru.bravania.app.feature.device.embeddedsmartcomfort.EmbeddedSmartComfortViewModelFactory;
import ru.bravania.app.feature.device.smartcomfort.SmartComfortViewModule;
import ru.bravania.app.feature.device.smartcomfort.SmartComfortViewModule_ProvideSmartComfortIconUrlProviderFactory;
import ru.bravania.app.feature.device.smartcomfort.utils.SmartComfortIconUrlProvider;
import ru.bravania.app.feature.device.vision.fullscreen.FullScreenGalleryViewModelFactory;
import ru.bravania.app.feature.device.vision.fullscreen.di.FullScreenGalleryViewComponent;
import ru.bravania.app.feature.device.vision.fullscreen.di.FullScreenGalleryViewModule;
import ru.bravania.app.feature.device.vision.fullscreen.di.FullScreenGalleryViewModule_ProvideFileMediaSourceFactoryFactory;
import ru.bravania.app.feature.device.vision.fullscreen.di.FullScreenGalleryViewModule_ProvideHttpMediaSourceFactoryFactory;
import ru.bravania.app.feature.device.vision.fullscreen.di.FullScreenGalleryViewModule_ProvideOrientationManagerFactory;
import ru.bravania.app.feature.device.vision.fullscreen.di.FullScreenGalleryViewModule_ProvidePlayerManagerFactory;
import ru.bravania.app.feature.device.vision.fullscreen.di.FullScreenGalleryViewModule_ProvideVisionImageFileManagerFactory;
import ru.bravania.app.feature.device.vision.fullscreen.di.FullScreenGalleryViewModule_ProvideVisionVideoFileManagerFactory;
import ru.bravania.app.feature.device.vision.gallery.filemanager.VisionFileManager;
import ru.bravania.app.mapbox.MapboxUrlsProvider;
import ru.bravania.app.util.OrientationManager;
import ru.bravania.lib.player.PlayerManager;
import ru.bravania.lib.player.PlayerMediaSourceFactory;

/**
 * Has no members of its own besides the nested builder and implementation types below.
 */
public final class DaggerDeviceFeatureComponent {

  /**
   * Collects the one required input, the AppComponent, and then creates the parent component.
   */
  private static final class Builder implements DeviceFeatureComponent.Builder {
    private AppComponent appComponent;

    @Override
    public Builder appComponent(AppComponent component) {
      // checkNotNull throws NullPointerException at once on a null argument, so a null component
      // is rejected here and not later in build().
      appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public DeviceFeatureComponent build() {
      // Throws IllegalStateException if appComponent() was never called. A new DeviceFeatureModule
      // is created on every build, so no two built components share a module instance.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DeviceFeatureComponentImpl(new DeviceFeatureModule(), appComponent);
    }
  }

  /**
   * Subcomponent for one full-screen gallery. Its six cached providers live as long as this
   * instance, so two galleries built separately each get their own PlayerManager, media source
   * factories, file managers and OrientationManager.
   */
  private static final class FullScreenGalleryViewComponentImpl implements FullScreenGalleryViewComponent {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    /**
     * Self-reference handed to each SwitchingProvider so the providers can read
     * fullScreenGalleryViewModule back out of this instance when get() runs.
     */
    private final FullScreenGalleryViewComponentImpl fullScreenGalleryViewComponentImpl = this;

    /**
     * Each provider field is assigned exactly once, in initialize(). The two
     * PlayerMediaSourceFactory providers differ only by their SwitchingProvider id (1 for HTTP, 2
     * for file), and the two VisionFileManager providers likewise (3 for image, 4 for video).
     */
    Provider<PlayerManager> providePlayerManagerProvider;

    Provider<PlayerMediaSourceFactory> provideHttpMediaSourceFactoryProvider;

    Provider<PlayerMediaSourceFactory> provideFileMediaSourceFactoryProvider;

    Provider<VisionFileManager> provideVisionImageFileManagerProvider;

    Provider<VisionFileManager> provideVisionVideoFileManagerProvider;

    Provider<OrientationManager> provideOrientationManagerProvider;

    private final FullScreenGalleryViewModule fullScreenGalleryViewModule;

    /**
     * Boxed start position from the builder, passed unchanged as the first argument of every
     * gallery view-model factory.
     */
    private final Integer startPosition;

    FullScreenGalleryViewComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl,
        FullScreenGalleryViewModule fullScreenGalleryViewModuleParam,
        Integer startPositionParam) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
      this.startPosition = startPositionParam;
      this.fullScreenGalleryViewModule = fullScreenGalleryViewModuleParam;
      // initialize() only wraps the providers and runs no module method. Each get() later reads
      // fullScreenGalleryViewModule through the self-reference, so the module field must be set
      // before the first getViewModelFactory() call, which the constructor guarantees.
      initialize(fullScreenGalleryViewModuleParam, startPositionParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(FullScreenGalleryViewModule fullScreenGalleryViewModuleParam,
        final Integer startPositionParam) {
      // DoubleCheck runs the wrapped factory on the first get(), caches the result and returns
      // that same instance on every later get(). The ids 0 to 5 passed here must match the cases
      // in SwitchingProvider.get(). An id with no case throws AssertionError on first use.
      this.providePlayerManagerProvider = DoubleCheck.provider(new SwitchingProvider<PlayerManager>(deviceFeatureComponentImpl, fullScreenGalleryViewComponentImpl, 0));
      this.provideHttpMediaSourceFactoryProvider = DoubleCheck.provider(new SwitchingProvider<PlayerMediaSourceFactory>(deviceFeatureComponentImpl, fullScreenGalleryViewComponentImpl, 1));
      this.provideFileMediaSourceFactoryProvider = DoubleCheck.provider(new SwitchingProvider<PlayerMediaSourceFactory>(deviceFeatureComponentImpl, fullScreenGalleryViewComponentImpl, 2));
      this.provideVisionImageFileManagerProvider = DoubleCheck.provider(new SwitchingProvider<VisionFileManager>(deviceFeatureComponentImpl, fullScreenGalleryViewComponentImpl, 3));
      this.provideVisionVideoFileManagerProvider = DoubleCheck.provider(new SwitchingProvider<VisionFileManager>(deviceFeatureComponentImpl, fullScreenGalleryViewComponentImpl, 4));
      this.provideOrientationManagerProvider = DoubleCheck.provider(new SwitchingProvider<OrientationManager>(deviceFeatureComponentImpl, fullScreenGalleryViewComponentImpl, 5));
    }

    @Override
    public FullScreenGalleryViewModelFactory getViewModelFactory() {
      // Creates a new factory on each call. The six module-provided objects are the same cached
      // instances every time: two calls give two factories that share one PlayerManager. The
      // app-level interactors and the UI scheduler are fetched again on each call, and
      // checkNotNullFromComponent throws NullPointerException if any of them returns null.
      return new FullScreenGalleryViewModelFactory(startPosition, providePlayerManagerProvider.get(), provideHttpMediaSourceFactoryProvider.get(), provideFileMediaSourceFactoryProvider.get(), provideVisionImageFileManagerProvider.get(), provideVisionVideoFileManagerProvider.get(), provideOrientationManagerProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getAppSettingsInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getVisionInteractor()), deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }

    /**
     * A single class that serves every binding of this subcomponent. The id chosen at construction
     * decides which module method get() calls, so no separate provider class is needed for each
     * binding.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

      private final FullScreenGalleryViewComponentImpl fullScreenGalleryViewComponentImpl;

      private final int id;

      SwitchingProvider(DeviceFeatureComponentImpl deviceFeatureComponentImpl,
          FullScreenGalleryViewComponentImpl fullScreenGalleryViewComponentImpl, int id) {
        this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
        this.fullScreenGalleryViewComponentImpl = fullScreenGalleryViewComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case builds a fresh object from the module and the parent's AppComponent. Caching
        // comes only from the DoubleCheck wrapper around this provider.
        switch (id) {
          case 0: // ru.bravania.lib.player.PlayerManager
          return (T) FullScreenGalleryViewModule_ProvidePlayerManagerFactory.providePlayerManager(fullScreenGalleryViewComponentImpl.fullScreenGalleryViewModule, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getApplication()));

          case 1: // ru.bravania.lib.player.PlayerMediaSourceFactory
          // Cases 1 and 2 take the same app-level factory factory and differ only in the module
          // method they call, which is how the HTTP and file media source factories are told
          // apart.
          return (T) FullScreenGalleryViewModule_ProvideHttpMediaSourceFactoryFactory.provideHttpMediaSourceFactory(fullScreenGalleryViewComponentImpl.fullScreenGalleryViewModule, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getPlayerMediaSourceFactoryFactory()));

          case 2: // ru.bravania.lib.player.PlayerMediaSourceFactory
          return (T) FullScreenGalleryViewModule_ProvideFileMediaSourceFactoryFactory.provideFileMediaSourceFactory(fullScreenGalleryViewComponentImpl.fullScreenGalleryViewModule, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getPlayerMediaSourceFactoryFactory()));

          case 3: // ru.bravania.app.feature.device.vision.gallery.filemanager.VisionFileManager
          // Cases 3 and 4 both need the Application and the time provider. The module method alone
          // decides whether the manager handles images or videos.
          return (T) FullScreenGalleryViewModule_ProvideVisionImageFileManagerFactory.provideVisionImageFileManager(fullScreenGalleryViewComponentImpl.fullScreenGalleryViewModule, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getApplication()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getTimeProvider()));

          case 4: // ru.bravania.app.feature.device.vision.gallery.filemanager.VisionFileManager
          return (T) FullScreenGalleryViewModule_ProvideVisionVideoFileManagerFactory.provideVisionVideoFileManager(fullScreenGalleryViewComponentImpl.fullScreenGalleryViewModule, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getApplication()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getTimeProvider()));

          case 5: // ru.bravania.app.util.OrientationManager
          return (T) FullScreenGalleryViewModule_ProvideOrientationManagerFactory.provideOrientationManager(fullScreenGalleryViewComponentImpl.fullScreenGalleryViewModule, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getApplication()));

          // Reached only for an id outside 0 to 5, meaning initialize() and this switch no longer
          // agree.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builder for one gallery subcomponent, bound to the parent that created it. startPosition is
   * its only required input.
   */
  private static final class FullScreenGalleryViewComponentBuilder implements FullScreenGalleryViewComponent.Builder {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private Integer startPosition;

    private FullScreenGalleryViewComponentBuilder(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    @Override
    public FullScreenGalleryViewComponentBuilder startPosition(int startPosition) {
      // The parameter is a primitive int that is autoboxed, so this check always passes. The field
      // stays null only if startPosition() was never called.
      this.startPosition = Preconditions.checkNotNull(startPosition);
      return this;
    }

    @Override
    public FullScreenGalleryViewComponent build() {
      // Throws IllegalStateException when startPosition is missing. Each build creates a new
      // module and a new component, so cached gallery objects are never shared between builds.
      Preconditions.checkBuilderRequirement(startPosition, Integer.class);
      return new FullScreenGalleryViewComponentImpl(deviceFeatureComponentImpl, new FullScreenGalleryViewModule(), startPosition);
    }
  }

  /**
   * Subcomponent for the embedded smart comfort view. It owns one cached provider, the icon URL
   * provider built from SmartComfortViewModule.
   */
  private static final class EmbeddedSmartComfortComponentImpl implements EmbeddedSmartComfortComponent {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    /**
     * Self-reference used by SwitchingProvider to reach smartComfortViewModule when get() runs.
     */
    private final EmbeddedSmartComfortComponentImpl embeddedSmartComfortComponentImpl = this;

    Provider<SmartComfortIconUrlProvider> provideSmartComfortIconUrlProvider;

    private final SmartComfortViewModule smartComfortViewModule;

    EmbeddedSmartComfortComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl,
        SmartComfortViewModule smartComfortViewModuleParam) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
      this.smartComfortViewModule = smartComfortViewModuleParam;
      initialize(smartComfortViewModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SmartComfortViewModule smartComfortViewModuleParam) {
      // Same lazy, cache-once pattern as the gallery. Id 0 is the only binding, matching the
      // single case in SwitchingProvider.get().
      this.provideSmartComfortIconUrlProvider = DoubleCheck.provider(new SwitchingProvider<SmartComfortIconUrlProvider>(deviceFeatureComponentImpl, embeddedSmartComfortComponentImpl, 0));
    }

    @Override
    public EmbeddedSmartComfortViewModelFactory getViewModelFactory() {
      // Creates a new factory on every call, but the icon URL provider is the same cached instance
      // for the life of this subcomponent. The other dependencies come from the parent and its
      // AppComponent at call time, and a null from any AppComponent getter throws
      // NullPointerException.
      return new EmbeddedSmartComfortViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getSmartComfortInteractor()), provideSmartComfortIconUrlProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDemoManager()), deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

      private final EmbeddedSmartComfortComponentImpl embeddedSmartComfortComponentImpl;

      private final int id;

      SwitchingProvider(DeviceFeatureComponentImpl deviceFeatureComponentImpl,
          EmbeddedSmartComfortComponentImpl embeddedSmartComfortComponentImpl, int id) {
        this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
        this.embeddedSmartComfortComponentImpl = embeddedSmartComfortComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ru.bravania.app.feature.device.smartcomfort.utils.SmartComfortIconUrlProvider
          // Builds the icon URL provider from the module and the Application. The DoubleCheck
          // wrapper makes this run at most once per subcomponent.
          return (T) SmartComfortViewModule_ProvideSmartComfortIconUrlProviderFactory.provideSmartComfortIconUrlProvider(embeddedSmartComfortComponentImpl.smartComfortViewModule, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getApplication()));

          // Any id other than 0 means initialize() and this switch have diverged.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Needs no inputs. Every build pairs the parent with a new SmartComfortViewModule.
   */
  private static final class EmbeddedSmartComfortComponentBuilder implements EmbeddedSmartComfortComponent.Builder {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private EmbeddedSmartComfortComponentBuilder(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    @Override
    public EmbeddedSmartComfortComponent build() {
      return new EmbeddedSmartComfortComponentImpl(deviceFeatureComponentImpl, new SmartComfortViewModule());
    }
  }

  /**
   * Map wrapper subcomponent with no module and no cached state of its own. Every dependency is
   * pulled from the parent when the factory is requested.
   */
  private static final class EmbeddedMapViewComponentImpl implements EmbeddedMapViewComponent {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private final EmbeddedMapViewComponentImpl embeddedMapViewComponentImpl = this;

    EmbeddedMapViewComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;


    }

    @Override
    public EmbeddedMapWrapperViewModelFactory getEmbeddedMapWrapperViewModelFactory(
        ) {
      // Creates a new factory on each call from the device and settings interactors, the parent's
      // navigator provider and the UI scheduler. A null from any AppComponent getter throws
      // NullPointerException here.
      return new EmbeddedMapWrapperViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getAppSettingsInteractor()), deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Needs no inputs. The built component only wraps the parent reference.
   */
  private static final class EmbeddedMapViewComponentBuilder implements EmbeddedMapViewComponent.Builder {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private EmbeddedMapViewComponentBuilder(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    @Override
    public EmbeddedMapViewComponent build() {
      return new EmbeddedMapViewComponentImpl(deviceFeatureComponentImpl);
    }
  }

  /**
   * MapLibre map subcomponent with two entry points: a view-model factory and the URL provider.
   * Neither is cached here.
   */
  private static final class EmbeddedMapLibreViewComponentImpl implements EmbeddedMapLibreViewComponent {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private final EmbeddedMapLibreViewComponentImpl embeddedMapLibreViewComponentImpl = this;

    EmbeddedMapLibreViewComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;


    }

    @Override
    public EmbeddedMapViewModelFactory getViewModelFactory() {
      // The day and OBD name providers come from the parent's providers, not from this
      // subcomponent. The other five arguments are read from AppComponent on each call.
      return new EmbeddedMapViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getAppConfig()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getAppSettingsInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getVehiclesInteractor()), deviceFeatureComponentImpl.provideDayNameProvider.get(), deviceFeatureComponentImpl.provideObdNameProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }

    @Override
    public MapboxUrlsProvider getMapboxUrlsProvider() {
      // Passes the app-level MapboxUrlsProvider straight through, after the same null check used
      // for every AppComponent getter.
      return Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getMapboxUrlsProvider());
    }
  }

  private static final class EmbeddedMapLibreViewComponentBuilder implements EmbeddedMapLibreViewComponent.Builder {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private EmbeddedMapLibreViewComponentBuilder(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    @Override
    public EmbeddedMapLibreViewComponent build() {
      return new EmbeddedMapLibreViewComponentImpl(deviceFeatureComponentImpl);
    }
  }

  /**
   * Google map subcomponent. It builds the same EmbeddedMapViewModelFactory as the MapLibre one
   * but exposes no URL provider.
   */
  private static final class EmbeddedGoogleMapViewComponentImpl implements EmbeddedGoogleMapViewComponent {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private final EmbeddedGoogleMapViewComponentImpl embeddedGoogleMapViewComponentImpl = this;

    EmbeddedGoogleMapViewComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;


    }

    @Override
    public EmbeddedMapViewModelFactory getViewModelFactory() {
      // Takes the same arguments in the same order as the MapLibre factory, so any change to
      // EmbeddedMapViewModelFactory's constructor must be made in both places.
      return new EmbeddedMapViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getAppConfig()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getAppSettingsInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getVehiclesInteractor()), deviceFeatureComponentImpl.provideDayNameProvider.get(), deviceFeatureComponentImpl.provideObdNameProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  private static final class EmbeddedGoogleMapViewComponentBuilder implements EmbeddedGoogleMapViewComponent.Builder {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private EmbeddedGoogleMapViewComponentBuilder(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    @Override
    public EmbeddedGoogleMapViewComponent build() {
      return new EmbeddedGoogleMapViewComponentImpl(deviceFeatureComponentImpl);
    }
  }

  /**
   * Electric statuses subcomponent. It has no module or cached state and reads its three
   * dependencies from the parent on each request.
   */
  private static final class EmbeddedElectricStatusesComponentImpl implements EmbeddedElectricStatusesComponent {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private final EmbeddedElectricStatusesComponentImpl embeddedElectricStatusesComponentImpl = this;

    EmbeddedElectricStatusesComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;


    }

    @Override
    public EmbeddedElectricStatusesViewModelFactory getViewModelFactory() {
      // Creates a new factory on every call from the device interactor, the parent's navigator
      // provider and the UI scheduler. A null from either AppComponent getter throws
      // NullPointerException.
      return new EmbeddedElectricStatusesViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

}
