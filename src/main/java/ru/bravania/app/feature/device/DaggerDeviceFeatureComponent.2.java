/*
 * Wires the device feature's screens to their view model factories. A top-level builder takes the
 * application component and creates the parent device feature component, giving it a new
 * DeviceFeatureModule. The paired builder and implementation classes below then take that parent
 * and produce one subcomponent per screen. Some builders also take screen-specific values (a
 * device id, a reed index, a locale or a color provider) and refuse to build until those values
 * are set. Each implementation fetches its dependencies only when getViewModelFactory is called.
 * It reads them from the parent's application component and from the parent's navigator and OBD
 * name providers, then passes them positionally into a new factory.
 */
package ru.bravania.app.feature.device;

import dagger.internal.Preconditions;

import ru.bravania.app.AppComponent;
import ru.bravania.app.feature.device.fuelsettings.ResetFuelSettingsViewComponent;
import ru.bravania.app.feature.device.fuelsettings.ResetFuelSettingsViewModelFactory;
import ru.bravania.app.feature.device.rank.RankViewComponent;
import ru.bravania.app.feature.device.rank.RankViewModelFactory;
import ru.bravania.app.feature.device.rank.history.ColorProvider;
import ru.bravania.app.feature.device.rank.history.RankHistoryViewComponent;
import ru.bravania.app.feature.device.rank.history.RankHistoryViewModelFactory;
import ru.bravania.app.feature.device.rank.quality.RankQualityViewComponent;
import ru.bravania.app.feature.device.rank.quality.RankQualityViewModelFactory;
import ru.bravania.app.feature.device.settings.can.ObdErrorsComponent;
import ru.bravania.app.feature.device.settings.can.ObdErrorsViewModelFactory;
import ru.bravania.app.feature.device.settings.personalization.PersonalizationComponent;
import ru.bravania.app.feature.device.settings.personalization.PersonalizationViewModelFactory;
import ru.bravania.app.feature.device.settings.reed.ReedComponent;
import ru.bravania.app.feature.device.settings.reed.ReedEditComponent;
import ru.bravania.app.feature.device.settings.reed.ReedEditViewModelFactory;
import ru.bravania.app.feature.device.settings.reed.ReedViewModelFactory;
import ru.bravania.app.feature.device.settings.sensors.SensorsViewComponent;
import ru.bravania.app.feature.device.settings.sensors.SensorsViewModelFactory;
import ru.bravania.app.feature.device.sim.SimCardsComponent;
import ru.bravania.app.feature.device.sim.SimViewModelFactory;

/**
 * Generated dependency injection component for the device feature, with the builders and
 * component implementations for the SIM, sensor, fuel reset, reed, rank, parking payment
 * indication, personalization and OBD error screens.
 */
public final class DaggerDeviceFeatureComponent {
  /**
   * Holds nothing but the parent component. Dependencies are looked up again on every
   * getViewModelFactory call rather than cached here, so two calls give two separate factory
   * instances.
   */
  private static final class SimCardsComponentImpl implements SimCardsComponent {
    private final SimCardsComponentImpl simCardsComponentImpl = this;

    /**
     * The parent graph that created this component. Every subcomponent built through the parent's
     * builders shares it, and it is the only route to the application component and to the
     * module-backed providers.
     */
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    SimCardsComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    @Override
    public SimViewModelFactory getViewModelFactory() {
      // Arguments go in the positional order the factory constructor expects.
      // checkNotNullFromComponent throws a NullPointerException if an application component
      // provision method returns null, so a missing binding fails here, when the factory is
      // requested, not when the component is built. The navigator comes from the parent's provider
      // without that check.
      return new SimViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDemoManager()),
          Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()),
          Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getSettingsInteractor()),
          Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getCmdInteractor()),
          deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(),
          Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getTimeProvider()),
          Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Takes no screen values, so build cannot fail. Repeated calls each return a new implementation
   * bound to the same parent.
   */
  private static final class SimCardsComponentBuilder implements SimCardsComponent.Builder {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private SimCardsComponentBuilder(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    @Override
    public SimCardsComponent build() {
      return new SimCardsComponentImpl(deviceFeatureComponentImpl);
    }
  }

  /**
   * Carries a device id fixed at build time, so every factory it produces targets that one device.
   */
  private static final class SensorsViewComponentImpl implements SensorsViewComponent {
    private final SensorsViewComponentImpl sensorsViewComponentImpl = this;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    /**
     * Never null here, because the builder's build step rejects a missing id before this
     * constructor runs.
     */
    private final Long deviceId;

    SensorsViewComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl, Long deviceId) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
      this.deviceId = deviceId;
    }

    @Override
    public SensorsViewModelFactory getViewModelFactory() {
      // The device id leads the argument list, ahead of the settings interactor, navigator and UI
      // scheduler.
      return new SensorsViewModelFactory(deviceId,
          Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getSettingsInteractor()),
          deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(),
          Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  private static final class SensorsViewComponentBuilder implements SensorsViewComponent.Builder {
    /**
     * Boxed so that null can mean the setter was never called. The build step relies on that
     * distinction.
     */
    private Long deviceId;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private SensorsViewComponentBuilder(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    @Override
    public SensorsViewComponentBuilder deviceId(long deviceId) {
      // The primitive long is autoboxed before the check, so this null check cannot fail. Its
      // purpose is to turn the value into a non-null Long. Calling the setter twice keeps only the
      // last value: deviceId(42) followed by deviceId(7) builds with 7.
      this.deviceId = Preconditions.checkNotNull(deviceId);
      return this;
    }

    @Override
    public SensorsViewComponent build() {
      // Throws IllegalStateException when deviceId was never set, which stops a sensors component
      // from being created without a target device.
      Preconditions.checkBuilderRequirement(deviceId, Long.class);

      return new SensorsViewComponentImpl(deviceFeatureComponentImpl, deviceId);
    }
  }

  /**
   * Unlike most siblings, this one draws on the parent's OBD name provider as well as the
   * application component.
   */
  private static final class ResetFuelSettingsViewComponentImpl implements ResetFuelSettingsViewComponent {
    private final ResetFuelSettingsViewComponentImpl resetFuelSettingsViewComponentImpl = this;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    ResetFuelSettingsViewComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    @Override
    public ResetFuelSettingsViewModelFactory getViewModelFactory() {
      // Passes the device and settings interactors, then the OBD name from the parent module's
      // provider, then the UI scheduler.
      return new ResetFuelSettingsViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()),
          Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getSettingsInteractor()),
          deviceFeatureComponentImpl.provideObdNameProvider.get(),
          Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Needs no screen values. Each build wraps the same parent in a new implementation.
   */
  private static final class ResetFuelSettingsViewComponentBuilder implements ResetFuelSettingsViewComponent.Builder {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private ResetFuelSettingsViewComponentBuilder(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    @Override
    public ResetFuelSettingsViewComponent build() {
      return new ResetFuelSettingsViewComponentImpl(deviceFeatureComponentImpl);
    }
  }

  /**
   * Bound to two caller-supplied values: which reed entry is being edited and on which device.
   */
  private static final class ReedEditComponentImpl implements ReedEditComponent {
    private final ReedEditComponentImpl reedEditComponentImpl = this;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private final Integer index;

    private final Long deviceId;

    ReedEditComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl, Integer index, Long deviceId) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
      this.index = index;
      this.deviceId = deviceId;
    }

    @Override
    public ReedEditViewModelFactory getViewModelFactory() {
      // The index goes first and the device id second. The XML settings interactor follows, not
      // the plain settings interactor the sensors screen uses.
      return new ReedEditViewModelFactory(index, deviceId,
          Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getXmlSettingsInteractor()),
          deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(),
          Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  private static final class ReedEditComponentBuilder implements ReedEditComponent.Builder {
    /**
     * Both fields stay null until their setters run. Null is how the build step tells that a value
     * is missing.
     */
    private Long deviceId;

    private Integer index;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private ReedEditComponentBuilder(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    @Override
    public ReedEditComponentBuilder index(int index) {
      // The int is autoboxed, so this check only yields a non-null Integer and never throws.
      this.index = Preconditions.checkNotNull(index);
      return this;
    }

    @Override
    public ReedEditComponentBuilder deviceId(long deviceId) {
      this.deviceId = Preconditions.checkNotNull(deviceId);
      return this;
    }

    @Override
    public ReedEditComponent build() {
      // Checks run index first, then deviceId. A builder given only deviceId(5) therefore fails on
      // the Integer requirement, and one given only index(2) fails on the Long requirement.
      Preconditions.checkBuilderRequirement(index, Integer.class);
      Preconditions.checkBuilderRequirement(deviceId, Long.class);

      return new ReedEditComponentImpl(deviceFeatureComponentImpl, index, deviceId);
    }
  }

  /**
   * Lists reed entries without any per-screen input, using the device interactor, the navigator
   * and the UI scheduler.
   */
  private static final class ReedComponentImpl implements ReedComponent {
    private final ReedComponentImpl reedComponentImpl = this;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    ReedComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    @Override
    public ReedViewModelFactory getViewModelFactory() {
      return new ReedViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()),
          deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(),
          Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  private static final class ReedComponentBuilder implements ReedComponent.Builder {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private ReedComponentBuilder(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    @Override
    public ReedComponent build() {
      return new ReedComponentImpl(deviceFeatureComponentImpl);
    }
  }

  /**
   * Keeps the parent reference like its siblings, but the factory it returns is built with no
   * arguments.
   */
  private static final class RankViewComponentImpl implements RankViewComponent {
    private final RankViewComponentImpl rankViewComponentImpl = this;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    RankViewComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    @Override
    public RankViewModelFactory getViewModelFactory() {
      // No application component lookups happen here, so this path cannot raise the null-provision
      // exception the other screens can.
      return new RankViewModelFactory();
    }
  }

  private static final class RankViewComponentBuilder implements RankViewComponent.Builder {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private RankViewComponentBuilder(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    @Override
    public RankViewComponent build() {
      return new RankViewComponentImpl(deviceFeatureComponentImpl);
    }
  }

  /**
   * Pairs the device interactor with the scoring interactor, so the quality screen can read both
   * device data and scores.
   */
  private static final class RankQualityViewComponentImpl implements RankQualityViewComponent {
    private final RankQualityViewComponentImpl rankQualityViewComponentImpl = this;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    RankQualityViewComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    @Override
    public RankQualityViewModelFactory getViewModelFactory() {
      return new RankQualityViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()),
          Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getScoringInteractor()),
          deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(),
          Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  private static final class RankQualityViewComponentBuilder implements RankQualityViewComponent.Builder {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private RankQualityViewComponentBuilder(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    @Override
    public RankQualityViewComponent build() {
      return new RankQualityViewComponentImpl(deviceFeatureComponentImpl);
    }
  }

  /**
   * Holds a color provider supplied by the caller rather than resolved from the graph, so
   * different callers can use different colors.
   */
  private static final class RankHistoryViewComponentImpl implements RankHistoryViewComponent {
    private final RankHistoryViewComponentImpl rankHistoryViewComponentImpl = this;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private final ColorProvider colorProvider;

    RankHistoryViewComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl, ColorProvider colorProvider) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
      this.colorProvider = colorProvider;
    }

    @Override
    public RankHistoryViewModelFactory getViewModelFactory() {
      // The color provider sits third, between the scoring interactor and the navigator, matching
      // the factory's constructor order.
      return new RankHistoryViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()),
          Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getScoringInteractor()),
          colorProvider, deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(),
          Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  private static final class RankHistoryViewComponentBuilder implements RankHistoryViewComponent.Builder {
    /**
     * Null until set. build() treats null as missing.
     */
    private ColorProvider colorProvider;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private RankHistoryViewComponentBuilder(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    @Override
    public RankHistoryViewComponentBuilder colorProvider(ColorProvider colorProvider) {
      // This setter takes a reference, not a primitive, so passing null really does throw a
      // NullPointerException here, before build is reached.
      this.colorProvider = Preconditions.checkNotNull(colorProvider);
      return this;
    }

    @Override
    public RankHistoryViewComponent build() {
      // Throws IllegalStateException if colorProvider was never called, so every history component
      // has a color source.
      Preconditions.checkBuilderRequirement(colorProvider, ColorProvider.class);

      return new RankHistoryViewComponentImpl(deviceFeatureComponentImpl, colorProvider);
    }
  }

  /**
   * Carries the locale string given at build time. It is handed unchanged to every factory this
   * component creates.
   */
  private static final class PersonalizationComponentImpl implements PersonalizationComponent {
    private final PersonalizationComponentImpl personalizationComponentImpl = this;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private final String locale;

    PersonalizationComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl, String locale) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
      this.locale = locale;
    }

    @Override
    public PersonalizationViewModelFactory getViewModelFactory() {
      // The locale goes first and the navigator second, then the device and vehicles interactors.
      // This order differs from most siblings, where the navigator comes after the interactors.
      return new PersonalizationViewModelFactory(locale,
          deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(),
          Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()),
          Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getVehiclesInteractor()),
          Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  private static final class PersonalizationComponentBuilder implements PersonalizationComponent.Builder {
    private String locale;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private PersonalizationComponentBuilder(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    @Override
    public PersonalizationComponentBuilder locale(String locale) {
      // Only null is rejected, so an empty string passes this check and the build check alike.
      this.locale = Preconditions.checkNotNull(locale);
      return this;
    }

    @Override
    public PersonalizationComponent build() {
      // Fails with IllegalStateException when locale() was never called.
      Preconditions.checkBuilderRequirement(locale, String.class);

      return new PersonalizationComponentImpl(deviceFeatureComponentImpl, locale);
    }
  }

  /**
   * Needs no screen values but has the widest dependency set in this class: the device and parking
   * payment interactors, the navigator, a time provider, the app config and the UI scheduler.
   */
  private static final class ParkingPayIndicationViewComponentImpl implements ParkingPayIndicationViewComponent {
    private final ParkingPayIndicationViewComponentImpl parkingPayIndicationViewComponentImpl = this;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    ParkingPayIndicationViewComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    @Override
    public ParkingPayIndicationViewModelFactory getViewModelFactory() {
      // Each of the five application component lookups is null-checked one by one. The first
      // missing binding in argument order is the one that throws.
      return new ParkingPayIndicationViewModelFactory(Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()),
          Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getParkingPayInteractor()),
          deviceFeatureComponentImpl.provideDeviceFeatureNavigatorProvider.get(),
          Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getTimeProvider()),
          Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getAppConfig()),
          Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Needs no inputs. build never fails and returns a new implementation over the shared parent.
   */
  private static final class ParkingPayIndicationViewComponentBuilder implements ParkingPayIndicationViewComponent.Builder {
    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private ParkingPayIndicationViewComponentBuilder(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    @Override
    public ParkingPayIndicationViewComponent build() {
      return new ParkingPayIndicationViewComponentImpl(deviceFeatureComponentImpl);
    }
  }

  /**
   * Bound to one device id, which the OBD errors factory receives on every call.
   */
  private static final class ObdErrorsComponentImpl implements ObdErrorsComponent {
    private final ObdErrorsComponentImpl obdErrorsComponentImpl = this;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private final Long deviceId;

    ObdErrorsComponentImpl(DeviceFeatureComponentImpl deviceFeatureComponentImpl, Long deviceId) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
      this.deviceId = deviceId;
    }

    @Override
    public ObdErrorsViewModelFactory getViewModelFactory() {
      // The device id comes first, then the device and OBD interactors and the UI scheduler.
      // Neither the navigator nor the module's OBD name provider is used here.
      return new ObdErrorsViewModelFactory(deviceId,
          Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getDeviceInteractor()),
          Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getObdInteractor()),
          Preconditions.checkNotNullFromComponent(deviceFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  private static final class ObdErrorsComponentBuilder implements ObdErrorsComponent.Builder {
    /**
     * Null until deviceId(long) is called. The build step depends on this to spot a missing id.
     */
    private Long deviceId;

    private final DeviceFeatureComponentImpl deviceFeatureComponentImpl;

    private ObdErrorsComponentBuilder(DeviceFeatureComponentImpl deviceFeatureComponentImpl) {
      this.deviceFeatureComponentImpl = deviceFeatureComponentImpl;
    }

    @Override
    public ObdErrorsComponentBuilder deviceId(long deviceId) {
      // Boxing a primitive means this check never throws. It only stores a non-null Long, and a
      // later call overwrites an earlier one.
      this.deviceId = Preconditions.checkNotNull(deviceId);
      return this;
    }

    @Override
    public ObdErrorsComponent build() {
      // Throws IllegalStateException if no device id was supplied.
      Preconditions.checkBuilderRequirement(deviceId, Long.class);

      return new ObdErrorsComponentImpl(deviceFeatureComponentImpl, deviceId);
    }
  }

  /**
   * Entry point of the graph. It must receive the application component before build, and every
   * nested builder above works only through the parent component it produces.
   */
  private static final class Builder implements DeviceFeatureComponent.Builder {
    private AppComponent appComponent;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Rejects a null application component right away with a NullPointerException.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public DeviceFeatureComponent build() {
      // Throws IllegalStateException when appComponent() was never called, so a parent can never
      // be built without its source of dependencies.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);

      // Each build creates its own DeviceFeatureModule, so two parents built from this builder do
      // not share module-provided state. Subcomponents from one parent never see the other's
      // providers.
      return new DeviceFeatureComponentImpl(new DeviceFeatureModule(), appComponent);
    }
  }
}
