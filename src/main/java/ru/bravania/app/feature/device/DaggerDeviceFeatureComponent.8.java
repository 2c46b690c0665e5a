/*
 * Assembles the device feature's object graph with Dagger on top of an AppComponent that supplies
 * interactors, schedulers, config and the Application. Builder takes the AppComponent and creates
 * one DeviceFeatureComponentImpl with a fresh DeviceFeatureModule. That impl holds five lazily
 * created, memoized singletons produced by one int-keyed SwitchingProvider. Child builders
 * (control, embedded map, banner, fuel settings) get a reference to it and draw on those shared
 * singletons. View-model factories are built anew on each getter call, with every AppComponent
 * value null-checked on the way.
 */
package ru.bravania.app.feature.device;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.AppComponent;
import ru.bravania.app.AppConfig;
import ru.bravania.app.device.ObdNameProvider;
import ru.bravania.app.feature.device.banner.di.BannerViewComponent;
import ru.bravania.app.feature.device.commands.EmergencyCodeProvider;
import ru.bravania.app.feature.device.commands.EmergencyCodeTransmitter;
import ru.bravania.app.feature.device.control.AutostartViewModelFactory;
import ru.bravania.app.feature.device.control.ControlComponent;
import ru.bravania.app.feature.device.control.ControlViewModelFactory;
import ru.bravania.app.feature.device.control.EngineViewModelFactory;
import ru.bravania.app.feature.device.control.GuardViewModelFactory;
import ru.bravania.app.feature.device.control.HeaderViewModelFactory;
import ru.bravania.app.feature.device.control.IndicatorsViewModelFactory;
import ru.bravania.app.feature.device.control.LastEventProvider;
import ru.bravania.app.feature.device.control.LastEventViewModelFactory;
import ru.bravania.app.feature.device.control.ModeViewModelFactory;
import ru.bravania.app.feature.device.control.ReedAlarmViewModelFactory;
import ru.bravania.app.feature.device.control.RideViewModelFactory;
import ru.bravania.app.feature.device.control.SensorViewModelFactory;
import ru.bravania.app.feature.device.control.StatusViewModelFactory;
import ru.bravania.app.feature.device.control.TelemetryViewModelFactory;
import ru.bravania.app.feature.device.control.TimerViewModelFactory;
import ru.bravania.app.feature.device.control.TooltipsViewModelFactory;
import ru.bravania.app.feature.device.control.VehicleViewModelFactory;
import ru.bravania.app.feature.device.embeddedmap.EmbeddedMapViewComponent;
import ru.bravania.app.feature.device.fuelsettings.EditFuelSettingsViewComponent;
import ru.bravania.app.feature.device.fuelsettings.ResetFuelSettingsViewComponent;
import ru.bravania.app.feature.device.map.DayNameProvider;
import ru.bravania.app.feature.device.navigator.DeviceFeatureNavigator;
import ru.bravania.app.util.ElapsedTimeFormatter;

/**
 * Entry point that owns all component, builder and provider classes. Only the nested types carry
 * state; each DeviceFeatureComponentImpl is an independent graph, so two built components never
 * share singletons.
 */
public final class DaggerDeviceFeatureComponent {

  /**
   * Builder for the control subcomponent, bound to one parent graph. Both setters must be called
   * before build(); calling a setter twice keeps the last value.
   */
  private static final class ControlComponentBuilder implements ControlComponent.Builder {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    /**
     * Stays null until its setter runs; build() rejects the null, so the subcomponent never
     * receives it unset.
     */
    private LastEventProvider lastEventProvider;

    private ElapsedTimeFormatter timeFormatter;

    private ControlComponentBuilder(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    /**
     * Rejects null at once with checkNotNull, so a bad argument fails here rather than later
     * inside a view-model factory.
     */
    @Override
    public ControlComponentBuilder lastEventProvider(LastEventProvider lastEventProvider) {
      this.lastEventProvider = Preconditions.checkNotNull(lastEventProvider);
      return this;
    }

    @Override
    public ControlComponentBuilder timeFormatter(ElapsedTimeFormatter timeFormatter) {
      // Same eager null rejection as lastEventProvider; this value reaches only the timer
      // view-model factory.
      this.timeFormatter = Preconditions.checkNotNull(timeFormatter);
      return this;
    }

    @Override
    public ControlComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing type when a setter
      // was skipped. Both checks run before construction, so a half-configured
      // ControlComponentImpl cannot exist.
      Preconditions.checkBuilderRequirement(lastEventProvider, LastEventProvider.class);
      Preconditions.checkBuilderRequirement(timeFormatter, ElapsedTimeFormatter.class);
      // The parent reference is passed along so the subcomponent reuses the parent's memoized
      // navigator and name provider instead of creating its own.
      return new ControlComponentImpl(deviceFeatureComponentImpl, lastEventProvider, timeFormatter);
    }
  }

  /**
   * Control-screen subcomponent. It holds the two values from its builder and reaches everything
   * else through the parent graph, so its lifetime must not exceed the parent's.
   */
  private static final class ControlComponentImpl implements ControlComponent {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private final ControlComponentImpl controlComponentImpl = this;

    /**
     * Read only by getTimerViewModelFactory.
     */
    private final ElapsedTimeFormatter timeFormatter;

    /**
     * Read only by getLastEventViewModelFactory.
     */
    private final LastEventProvider lastEventProvider;

    ControlComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl,
        LastEventProvider lastEventProviderParam, ElapsedTimeFormatter timeFormatterParam) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
      this.timeFormatter = timeFormatterParam;
      this.lastEventProvider = lastEventProviderParam;
    }

    /**
     * Each getter in this class returns a new factory on every call. Values read from the parent's
     * DoubleCheck providers are the same object across calls, and what AppComponent returns is
     * decided there. checkNotNullFromComponent throws NullPointerException if an AppComponent
     * getter yields null.
     */
    @Override
    public ControlViewModelFactory getViewModelFactory() {
      return new ControlViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }

    @Override
    public AutostartViewModelFactory getAutostartViewModelFactory() {
      return new AutostartViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getSettingsInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }

    @Override
    public SensorViewModelFactory getSensorViewModelFactory() {
      return new SensorViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }

    @Override
    public ModeViewModelFactory getModeViewModelFactory() {
      return new ModeViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }

    @Override
    public TimerViewModelFactory getTimerViewModelFactory() {
      // The only factory that takes the builder-supplied formatter, placed between the device
      // interactor and the UI scheduler to match the constructor's parameter order.
      return new TimerViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), timeFormatter, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }

    @Override
    public IndicatorsViewModelFactory getIndicatorsViewModelFactory() {
      return new IndicatorsViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }

    @Override
    public GuardViewModelFactory getGuardViewModelFactory() {
      return new GuardViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }

    @Override
    public VehicleViewModelFactory getVehicleViewModelFactory() {
      // The storage helper comes from a direct module call rather than a memoized provider, so
      // this component does not cache it: every call of this getter asks the module again.
      return new VehicleViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getVehiclesInteractor()), DeviceFeatureModule_ProvideVehiclesStorageHelperFactory.provideVehiclesStorageHelper(deviceFeatureComponentImpl.deviceFeatureModule, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getApplication())), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }

    @Override
    public HeaderViewModelFactory getHeaderViewModelFactory() {
      return new HeaderViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }

    @Override
    public LastEventViewModelFactory getLastEventViewModelFactory() {
      // Combines builder state (lastEventProvider) with the parent's shared navigator. For
      // example, two calls give two factories that hold the same navigator instance.
      return new LastEventViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getHistoryInteractor()), lastEventProvider, deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }

    @Override
    public TooltipsViewModelFactory getTooltipsViewModelFactory() {
      // The widest control factory: three interactors, the shared name provider and navigator, the
      // app config and the UI scheduler. Any null among the AppComponent values stops construction
      // with NullPointerException.
      return new TooltipsViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getFeatureConfigInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getCmdInteractor()), deviceFeatureComponentImpl.provideObdNameProvider.get(), deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getAppConfig()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }

    @Override
    public EngineViewModelFactory getEngineViewModelFactory() {
      return new EngineViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }

    @Override
    public ReedAlarmViewModelFactory getReedAlarmViewModelFactory() {
      return new ReedAlarmViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }

    @Override
    public RideViewModelFactory getRideViewModelFactory() {
      // Uses the same memoized name provider instance as the tooltips and telemetry factories.
      return new RideViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), deviceFeatureComponentImpl.provideObdNameProvider.get(), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getAppConfig()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Top-level builder; the AppComponent is its only input.
   */
  private static final class Builder implements DeviceFeatureComponent.Builder {
    private AppComponent appComponent;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected right away; build() then separately checks that this setter was called at
      // all.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public DeviceFeatureComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // A new DeviceFeatureModule is made per build, so each built component has its own module
      // and its own set of memoized singletons.
      return new DeviceFeatureComponentImpl(new DeviceFeatureModule(), appComponent);
    }
  }

  /**
   * Root graph of the feature. It stores the module and the AppComponent and exposes its provider
   * fields at package visibility so that SwitchingProvider and the subcomponents can read them.
   */
  private static final class DeviceFeatureComponentImpl implements DeviceFeatureComponent {
    /**
     * Passed to every module factory call; it is created once per component in Builder.build().
     */
    private final DeviceFeatureModule deviceFeatureModule;

    /**
     * Source of every app-wide dependency; all reads go through checkNotNullFromComponent.
     */
    private final AppComponent appComponent;

    /**
     * Self reference handed to child builders.
     */
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl = this;

    /**
     * These fields are read by the getters and by SwitchingProvider and are assigned in the
     * constructor. Calling get() on one that is still null throws NullPointerException.
     */
    Provider<DeviceFeatureNavigator> provideDeviceFeatureNavigatorProvider;

    Provider<ObdNameProvider> provideObdNameProvider;

    Provider<EmergencyCodeTransmitter> provideEmergencyCodeTransmitterProvider;

    Provider<EmergencyCodeProvider> provideEmergencyCodeProvider;

    Provider<DayNameProvider> provideDayNameProvider;

    /**
     * Fills the five provider fields. Nothing is created here: each SwitchingProvider only records
     * its id, and objects appear on the first get().
     */
    DeviceFeatureComponentImpl(DeviceFeatureModule deviceFeatureModuleParam,
        AppComponent appComponentParam) {
      this.deviceFeatureModule = deviceFeatureModuleParam;
      this.appComponent = appComponentParam;
      // DoubleCheck.provider makes the first get() call the SwitchingProvider and cache its result
      // under a lock, so later calls and other threads get the same navigator from this component.
      this.provideDeviceFeatureNavigatorProvider = DoubleCheck.provider(new SwitchingProvider<DeviceFeatureNavigator>(this, 0));
      this.provideObdNameProvider = DoubleCheck.provider(new SwitchingProvider<ObdNameProvider>(this, 1));
      // Ids 3 and 5 call this provider's get(), so the emergency code publisher and code provider
      // are built around the single cached transmitter.
      this.provideEmergencyCodeTransmitterProvider = DoubleCheck.provider(new SwitchingProvider<EmergencyCodeTransmitter>(this, 4));
      this.provideEmergencyCodeProvider = DoubleCheck.provider(new SwitchingProvider<EmergencyCodeProvider>(this, 5));
      // Ids 2, 3 and 7 to 11 get no memoized field here; their switch branches run only when a
      // SwitchingProvider with that id is called.
      this.provideDayNameProvider = DoubleCheck.provider(new SwitchingProvider<DayNameProvider>(this, 6));
    }

    /**
     * Routes every binding through one class by a numeric id, which saves a separate provider
     * class per binding. The id chooses the module factory call in get().
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

      /**
       * Fixed at construction; it must match one of the switch cases or get() fails.
       */
      private final int id;

      SwitchingProvider(DeviceFeatureComponentImpl deviceFeatureComponentImpl, int id) {
        this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
        this.id = id;
      }

      /**
       * The cast is unchecked because one class returns many types. The caller's type argument has
       * to match what the chosen branch builds: id 0 must be used as
       * SwitchingProvider<DeviceFeatureNavigator>, or a ClassCastException appears where the value
       * is used.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
          // Reads the Application from AppComponent on every run; with DoubleCheck in front, that
          // happens only once per component.
          return (T) DeviceFeatureModule_ProvideDeviceFeatureNavigatorFactory.provideDeviceFeatureNavigator(deviceFeatureComponentImpl.deviceFeatureModule, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getApplication()));

          case 1:
          return (T) DeviceFeatureModule_ProvideObdNameProviderFactory.provideObdNameProvider(deviceFeatureComponentImpl.deviceFeatureModule, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getApplication()));

          case 2:
          return (T) DeviceFeatureModule_ProvideVehiclesStorageHelperFactory.provideVehiclesStorageHelper(deviceFeatureComponentImpl.deviceFeatureModule, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getApplication()));

          case 3:
          // Depends on the transmitter's provider field, which must already be assigned. It is
          // assigned in the constructor, so any get() after construction finds it non-null.
          return (T) DeviceFeatureModule_ProvideEmergencyCodePublisherFactory.provideEmergencyCodePublisher(deviceFeatureComponentImpl.deviceFeatureModule, deviceFeatureComponentImpl.provideEmergencyCodeTransmitterProvider.get());

          case 4:
          return (T) DeviceFeatureModule_ProvideEmergencyCodeTransmitterFactory.provideEmergencyCodeTransmitter(deviceFeatureComponentImpl.deviceFeatureModule);

          case 5:
          // Shares the transmitter with id 3 through the memoized provider, so publisher and code
          // provider refer to one instance.
          return (T) DeviceFeatureModule_ProvideEmergencyCodeProviderFactory.provideEmergencyCodeProvider(deviceFeatureComponentImpl.deviceFeatureModule, deviceFeatureComponentImpl.provideEmergencyCodeTransmitterProvider.get());

          case 6:
          return (T) DeviceFeatureModule_ProvideDayNameProviderFactory.provideDayNameProvider(deviceFeatureComponentImpl.deviceFeatureModule, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getApplication()));

          case 7:
          return (T) DeviceFeatureModule_ProvideMapSettingsPermissionManagerFactory.provideMapSettingsPermissionManager(deviceFeatureComponentImpl.deviceFeatureModule, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getApplication()));

          case 8:
          // Ids 8 to 11 build banner availability managers, and each depends on the device
          // interactor. Id 10 also needs the parking-pay and app-settings interactors.
          return (T) DeviceFeatureModule_ProvideLBSBannerAvailabilityManagerFactory.provideLBSBannerAvailabilityManager(deviceFeatureComponentImpl.deviceFeatureModule, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()));

          case 9:
          return (T) DeviceFeatureModule_ProvideGPSRestoredBannerAvailabilityManagerFactory.provideGPSRestoredBannerAvailabilityManager(deviceFeatureComponentImpl.deviceFeatureModule, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()));

          case 10:
          return (T) DeviceFeatureModule_ProvideParkingPayBannerAvailabilityManagerFactory.provideParkingPayBannerAvailabilityManager(deviceFeatureComponentImpl.deviceFeatureModule, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getParkingPayInteractor()), Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getAppSettingsInteractor()));

          case 11:
          return (T) DeviceFeatureModule_ProvideOfflineBannerAvailabilityManagerFactory.provideOfflineBannerAvailabilityManager(deviceFeatureComponentImpl.deviceFeatureModule, Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()));

          // An id outside 0 to 11 is a wiring error; AssertionError carries the bad id in its
          // message.
          default: throw new AssertionError(id);
        }
      }
    }

    /**
     * Returns a new builder on each call, bound to this graph; it needs no inputs before build().
     */
    @Override
    public EmbeddedMapViewComponent.Builder getEmbeddedMapViewComponent() {
      return new EmbeddedMapViewComponentBuilder(deviceFeatureComponentImpl);
    }

    /**
     * Also returns a fresh builder per call carrying this graph.
     */
    @Override
    public BannerViewComponent.Builder getBannerViewComponent() {
      return new BannerViewComponentBuilder(deviceFeatureComponentImpl);
    }

    @Override
    public EditFuelSettingsViewComponent.Builder getEditFuelSettingsViewComponent() {
      return new EditFuelSettingsViewComponentBuilder(deviceFeatureComponentImpl);
    }

    @Override
    public ResetFuelSettingsViewComponent.Builder getResetFuelSettingsViewComponent() {
      return new ResetFuelSettingsViewComponentBuilder(deviceFeatureComponentImpl);
    }

    /**
     * Passes through the AppComponent's scheduler, failing with NullPointerException if that is
     * null.
     */
    @Override
    public Scheduler getUiScheduler() {
      return Preconditions.checkNotNullFromComponent(appComponent.getUiScheduler());
    }

    @Override
    public DeviceFeatureViewModelFactory getViewModelFactory() {
      // Eleven dependencies, ten from AppComponent plus the memoized navigator; every call builds
      // a new factory.
      return new DeviceFeatureViewModelFactory(Preconditions.checkNotNullFromComponent(appComponent.getInformingAvailabilityManagerSelector()), Preconditions.checkNotNullFromComponent(appComponent.getAuthInteractor()), Preconditions.checkNotNullFromComponent(appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(appComponent.getAppSettingsInteractor()), Preconditions.checkNotNullFromComponent(appComponent.getSmartComfortInteractor()), Preconditions.checkNotNullFromComponent(appComponent.getVehiclesInteractor()), Preconditions.checkNotNullFromComponent(appComponent.getModulesInteractor()), provideDeviceFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.getAppLaunchCounter()), Preconditions.checkNotNullFromComponent(appComponent.getDemoManager()), Preconditions.checkNotNullFromComponent(appComponent.getUiScheduler()));
    }

    @Override
    public TelemetryViewModelFactory getTelemetryViewModelFactory() {
      // Reads the name provider through its DoubleCheck field, so it gets the same instance the
      // control subcomponent's ride and tooltips factories receive.
      return new TelemetryViewModelFactory(provideObdNameProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.getTelemetryInteractor()), Preconditions.checkNotNullFromComponent(appComponent.getSettingsInteractor()), Preconditions.checkNotNullFromComponent(appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(appComponent.getCmdInteractor()), Preconditions.checkNotNullFromComponent(appComponent.getVehiclesInteractor()), Preconditions.checkNotNullFromComponent(appComponent.getParkingPayInteractor()), Preconditions.checkNotNullFromComponent(appComponent.getAppConfig()), Preconditions.checkNotNullFromComponent(appComponent.getUiScheduler()));
    }

    @Override
    public StatusViewModelFactory getStatusViewModelFactory() {
      // Shares the navigator with the control, last-event and reed-alarm factories.
      return new StatusViewModelFactory(Preconditions.checkNotNullFromComponent(appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(appComponent.getFeatureConfigInteractor()), provideDeviceFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.getUiScheduler()));
    }

    @Override
    public AppConfig getAppConfig() {
      // Null-checked pass-through, like getUiScheduler.
      return Preconditions.checkNotNullFromComponent(appComponent.getAppConfig());
    }
  }

  /**
   * Holds only the parent reference; build() can run any number of times, each yielding a new
   * subcomponent tied to the same graph.
   */
  private static final class EmbeddedMapViewComponentBuilder implements EmbeddedMapViewComponent.Builder {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private EmbeddedMapViewComponentBuilder(
        DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    @Override
    public EmbeddedMapViewComponent build() {
      return new EmbeddedMapViewComponentImpl(deviceFeatureComponentImpl);
    }
  }

  /**
   * Same form as the embedded map builder: no required setters, and one new subcomponent per
   * build() call.
   */
  private static final class EditFuelSettingsViewComponentBuilder implements EditFuelSettingsViewComponent.Builder {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private EditFuelSettingsViewComponentBuilder(
        DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    @Override
    public EditFuelSettingsViewComponent build() {
      return new EditFuelSettingsViewComponentImpl(deviceFeatureComponentImpl);
    }
  }

  /**
   * Counterpart to the edit builder for the reset flow, with the same single parent reference and
   * no inputs of its own.
   */
  private static final class ResetFuelSettingsViewComponentBuilder implements ResetFuelSettingsViewComponent.Builder {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private ResetFuelSettingsViewComponentBuilder(
        DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    @Override
    public ResetFuelSettingsViewComponent build() {
      return new ResetFuelSettingsViewComponentImpl(deviceFeatureComponentImpl);
    }
  }
}
