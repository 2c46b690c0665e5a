/*
 * Builds the device-setup wizard's dependency graph with the Dagger runtime. A caller gets a
 * builder, supplies an AppComponent and receives a WizardFeatureComponent. That component hands
 * out a view-model factory for the wizard itself and a builder for one child component per wizard
 * step. Each step component keeps a link to its parent and, when its factory is requested, pulls
 * dependencies from the parent's AppComponent, such as the wizard interactor, the UI scheduler,
 * other interactors, Bluetooth managers or app config. The one shared object is the navigator,
 * created at most once per parent component and passed to the wizard factory and the vision
 * link-type step.
 */
package ru.bravania.app.feature.wizard.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.AppComponent;
import ru.bravania.app.feature.wizard.WizardFeatureViewModelFactory;
import ru.bravania.app.feature.wizard.navigator.WizardFeatureNavigator;
import ru.bravania.app.feature.wizard.steps.activationcode.ActivationCodeInputViewComponent;
import ru.bravania.app.feature.wizard.steps.activationcode.ActivationCodeInputViewModelFactory;
import ru.bravania.app.feature.wizard.steps.beacon.m13.input.BeaconM13InputViewComponent;
import ru.bravania.app.feature.wizard.steps.beacon.m13.input.BeaconM13InputViewModelFactory;
import ru.bravania.app.feature.wizard.steps.beacon.m13.phone.BeaconM13PhoneViewComponent;
import ru.bravania.app.feature.wizard.steps.beacon.m13.phone.BeaconM13PhoneViewModelFactory;
import ru.bravania.app.feature.wizard.steps.beacon.m13.requestimei.BeaconM13RequestImeiViewComponent;
import ru.bravania.app.feature.wizard.steps.beacon.m13.requestimei.BeaconM13RequestImeiViewModelFactory;
import ru.bravania.app.feature.wizard.steps.beacon.m15m17.input.BeaconInputViewComponent;
import ru.bravania.app.feature.wizard.steps.beacon.m15m17.input.BeaconInputViewModelFactory;
import ru.bravania.app.feature.wizard.steps.beacon.m15m17.monitoring.BeaconMonitoringViewComponent;
import ru.bravania.app.feature.wizard.steps.beacon.m15m17.monitoring.BeaconMonitoringViewModelFactory;
import ru.bravania.app.feature.wizard.steps.beacon.m15m17.pass.BeaconPassViewComponent;
import ru.bravania.app.feature.wizard.steps.beacon.m15m17.pass.BeaconPassViewModelFactory;
import ru.bravania.app.feature.wizard.steps.beacon.m15m17.phone.BeaconPhoneViewComponent;
import ru.bravania.app.feature.wizard.steps.beacon.m15m17.phone.BeaconPhoneViewModelFactory;
import ru.bravania.app.feature.wizard.steps.beacon.m15m17.requestimei.BeaconRequestImeiViewComponent;
import ru.bravania.app.feature.wizard.steps.beacon.m15m17.requestimei.BeaconRequestImeiViewModelFactory;
import ru.bravania.app.feature.wizard.steps.beacon.m25.input.BeaconM25InputViewComponent;
import ru.bravania.app.feature.wizard.steps.beacon.m25.input.BeaconM25InputViewModelFactory;
import ru.bravania.app.feature.wizard.steps.beacon.m25.requestpin.BeaconM25RequestPinViewComponent;
import ru.bravania.app.feature.wizard.steps.beacon.m25.requestpin.BeaconM25RequestPinViewModelFactory;
import ru.bravania.app.feature.wizard.steps.beacon.type.BeaconTypeViewComponent;
import ru.bravania.app.feature.wizard.steps.beacon.type.BeaconTypeViewModelFactory;
import ru.bravania.app.feature.wizard.steps.bledevice.devices.BleDevicesViewComponent;
import ru.bravania.app.feature.wizard.steps.bledevice.devices.BleDevicesViewModelFactory;
import ru.bravania.app.feature.wizard.steps.here.done.HereDoneViewComponent;
import ru.bravania.app.feature.wizard.steps.here.done.HereDoneViewModelFactory;
import ru.bravania.app.feature.wizard.steps.here.input.HereInputViewComponent;
import ru.bravania.app.feature.wizard.steps.here.input.HereInputViewModelFactory;
import ru.bravania.app.feature.wizard.steps.here.terms.HereTermsViewComponent;
import ru.bravania.app.feature.wizard.steps.here.terms.HereTermsViewModelFactory;
import ru.bravania.app.feature.wizard.steps.intro.IntroViewComponent;
import ru.bravania.app.feature.wizard.steps.intro.IntroViewModelFactory;
import ru.bravania.app.feature.wizard.steps.sigmod.addtype.SigmodAddTypeViewComponent;
import ru.bravania.app.feature.wizard.steps.sigmod.addtype.SigmodAddTypeViewModelFactory;
import ru.bravania.app.feature.wizard.steps.sigmod.input.SigmodInputViewComponent;
import ru.bravania.app.feature.wizard.steps.sigmod.input.SigmodInputViewModelFactory;
import ru.bravania.app.feature.wizard.steps.sigmod.requestpin.SigmodRequestPinViewComponent;
import ru.bravania.app.feature.wizard.steps.sigmod.requestpin.SigmodRequestPinViewModelFactory;
import ru.bravania.app.feature.wizard.steps.transfer.TransferInputViewComponent;
import ru.bravania.app.feature.wizard.steps.transfer.TransferInputViewModelFactory;
import ru.bravania.app.feature.wizard.steps.type.TypeViewComponent;
import ru.bravania.app.feature.wizard.steps.type.TypeViewModelFactory;
import ru.bravania.app.feature.wizard.steps.vision.devicelink.VisionDeviceLinkViewComponent;
import ru.bravania.app.feature.wizard.steps.vision.devicelink.VisionDeviceLinkViewModelFactory;
import ru.bravania.app.feature.wizard.steps.vision.devicelinkinput.VisionDeviceLinkInputViewComponent;
import ru.bravania.app.feature.wizard.steps.vision.devicelinkinput.VisionDeviceLinkInputViewModelFactory;
import ru.bravania.app.feature.wizard.steps.vision.input.VisionStandaloneInputViewComponent;
import ru.bravania.app.feature.wizard.steps.vision.input.VisionStandaloneInputViewModelFactory;
import ru.bravania.app.feature.wizard.steps.vision.linktype.VisionLinkTypeViewComponent;
import ru.bravania.app.feature.wizard.steps.vision.linktype.VisionLinkTypeViewModelFactory;

/**
 * The unchecked warning is silenced because SwitchingProvider casts its result to the type
 * parameter T; that cast holds only while each id is paired with a provider of the matching type.
 */
@SuppressWarnings("unchecked")
public final class DaggerWizardFeatureComponent {
  /**
   * Not instantiable; the graph is reached only through the static builder() entry point.
   */
  private DaggerWizardFeatureComponent() {
  }

  /**
   * Each call returns a fresh, empty builder, so separate calls yield separate component
   * instances, each with its own navigator.
   */
  public static WizardFeatureComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Collects the single required dependency, the AppComponent, before creating the component;
   * without it build() refuses to proceed.
   */
  private static final class Builder implements WizardFeatureComponent.Builder {
    /**
     * Stays null until appComponent(...) is called; build() checks it, so a missing call surfaces
     * as an exception rather than a half-built graph.
     */
    private AppComponent appComponent;

    /**
     * Rejects null at once through checkNotNull (NullPointerException), so a null is caught here
     * rather than later in build(). Calling it twice keeps the last component passed.
     */
    @Override
    public Builder appComponent(AppComponent component) {
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    /**
     * Each call creates a new component with its own new WizardFeatureModule, so two build() calls
     * on one builder produce two unrelated graphs with separate navigators.
     */
    @Override
    public WizardFeatureComponent build() {
      // Throws IllegalStateException naming AppComponent if appComponent(...) was never called;
      // this is the only required-input check in the builder.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // The module is created here rather than supplied by the caller, so the builder offers no
      // way to replace it.
      return new WizardFeatureComponentImpl(new WizardFeatureModule(), appComponent);
    }
  }

  /**
   * The parent component. It holds the AppComponent, the module and the lazily created navigator,
   * and every step builder and step component reads these through a reference to this instance.
   */
  private static final class WizardFeatureComponentImpl implements WizardFeatureComponent {
    /**
     * Source of nearly every dependency in the graph. Accessors are called each time a factory is
     * requested, so nothing from AppComponent is cached at this level.
     */
    private final AppComponent appComponent;

    /**
     * Passed to the navigator factory method when the navigator is first created. Its only reader
     * is the SwitchingProvider.
     */
    private final WizardFeatureModule wizardFeatureModule;

    /**
     * Self-reference handed to SwitchingProvider and to each step builder, so they can reach this
     * instance's appComponent, module and navigator provider.
     */
    private final WizardFeatureComponentImpl wizardFeatureComponentImpl = this;

    /**
     * Assigned once in initialize(), which runs inside the constructor, so it is non-null whenever
     * other code can see the component. It is read by the wizard's own factory and by the vision
     * link-type step, and both get the same navigator.
     */
    Provider<WizardFeatureNavigator> provideWizardFeatureNavigatorProvider;

    /**
     * Stores both inputs and then wires the navigator provider. The provider reads the module and
     * AppComponent only when get() first runs, not at wiring time.
     */
    WizardFeatureComponentImpl(WizardFeatureModule wizardFeatureModule,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      this.wizardFeatureModule = wizardFeatureModule;
      // After this call the navigator provider is set, but the navigator object itself does not
      // exist until something first asks for it.
      initialize(wizardFeatureModule, appComponentParam);

    }

    /**
     * Parameters are unused by the body; the provider gets its inputs through the component
     * reference instead.
     */
    private void initialize(final WizardFeatureModule wizardFeatureModule,
        final AppComponent appComponentParam) {
      // DoubleCheck caches the first result with synchronised double-checked locking. First get():
      // no cached value, so SwitchingProvider id 0 asks the module for a navigator built from the
      // application, and that object is stored. Later get() calls, from any thread, return that
      // same navigator. Dropping the DoubleCheck wrapper would give each caller a separate
      // navigator.
      this.provideWizardFeatureNavigatorProvider = DoubleCheck.provider(new SwitchingProvider<WizardFeatureNavigator>(wizardFeatureComponentImpl, 0));
    }

    /**
     * Returns a new factory on each call; only the navigator inside it is shared between calls.
     */
    @Override
    public WizardFeatureViewModelFactory getViewModelFactory() {
      // Arguments must match the factory constructor order: wizard interactor, navigator, UI
      // scheduler. checkNotNullFromComponent throws NullPointerException if AppComponent returns
      // null for either accessor. The navigator may be created here for the first time.
      return new WizardFeatureViewModelFactory(Preconditions.checkNotNullFromComponent(appComponent.getWizardInteractor()), provideWizardFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(appComponent.getUiScheduler()));
    }

    /**
     * Each step getter returns a new builder bound to this parent; the builder is cheap and holds
     * no other state unless it has setters.
     */
    @Override
    public IntroViewComponent.Builder getIntroViewComponentBuilder() {
      return new IntroViewComponentBuilder(wizardFeatureComponentImpl);
    }

    @Override
    public TypeViewComponent.Builder getTypeViewComponentBuilder() {
      return new TypeViewComponentBuilder(wizardFeatureComponentImpl);
    }

    @Override
    public SigmodInputViewComponent.Builder getSigmodInputViewComponentBuilder() {
      return new SigmodInputViewComponentBuilder(wizardFeatureComponentImpl);
    }

    @Override
    public SigmodRequestPinViewComponent.Builder getSigmodRequestPinViewComponentBuilder() {
      return new SigmodRequestPinViewComponentBuilder(wizardFeatureComponentImpl);
    }

    @Override
    public SigmodAddTypeViewComponent.Builder getSigmodAddTypeViewComponentBuilder() {
      return new SigmodAddTypeViewComponentBuilder(wizardFeatureComponentImpl);
    }

    @Override
    public HereTermsViewComponent.Builder getHereTermsViewComponentBuilder() {
      return new HereTermsViewComponentBuilder(wizardFeatureComponentImpl);
    }

    @Override
    public HereInputViewComponent.Builder getHereInputViewComponentBuilder() {
      return new HereInputViewComponentBuilder(wizardFeatureComponentImpl);
    }

    @Override
    public HereDoneViewComponent.Builder getHereDoneViewComponentBuilder() {
      return new HereDoneViewComponentBuilder(wizardFeatureComponentImpl);
    }

    @Override
    public TransferInputViewComponent.Builder getTransferInputViewComponentBuilder() {
      return new TransferInputViewComponentBuilder(wizardFeatureComponentImpl);
    }

    @Override
    public ActivationCodeInputViewComponent.Builder getActivationCodeInputViewComponentBuilder() {
      return new ActivationCodeInputViewComponentBuilder(wizardFeatureComponentImpl);
    }

    /**
     * Despite lacking the Builder suffix in its name, this returns a builder, like the other step
     * getters.
     */
    @Override
    public BleDevicesViewComponent.Builder getBleDevicesViewComponent() {
      return new BleDevicesViewComponentBuilder(wizardFeatureComponentImpl);
    }

    /**
     * Also returns a builder despite its name. Its step component supplies only the wizard
     * interactor and UI scheduler.
     */
    @Override
    public BeaconTypeViewComponent.Builder getBeaconTypeViewComponent() {
      return new BeaconTypeViewComponentBuilder(wizardFeatureComponentImpl);
    }

    @Override
    public BeaconInputViewComponent.Builder getBeaconInputViewComponentBuilder() {
      return new BeaconInputViewComponentBuilder(wizardFeatureComponentImpl);
    }

    @Override
    public BeaconMonitoringViewComponent.Builder getBeaconMonitoringViewComponentBuilder() {
      return new BeaconMonitoringViewComponentBuilder(wizardFeatureComponentImpl);
    }

    @Override
    public BeaconPassViewComponent.Builder getBeaconPassViewComponentBuilder() {
      return new BeaconPassViewComponentBuilder(wizardFeatureComponentImpl);
    }

    @Override
    public BeaconPhoneViewComponent.Builder getBeaconPhoneViewComponentBuilder() {
      return new BeaconPhoneViewComponentBuilder(wizardFeatureComponentImpl);
    }

    @Override
    public BeaconRequestImeiViewComponent.Builder getBeaconRequestImeiViewComponentBuilder() {
      return new BeaconRequestImeiViewComponentBuilder(wizardFeatureComponentImpl);
    }

    @Override
    public BeaconM13InputViewComponent.Builder getBeaconM13InputViewComponentBuilder() {
      return new BeaconM13InputViewComponentBuilder(wizardFeatureComponentImpl);
    }

    @Override
    public BeaconM13PhoneViewComponent.Builder getBeaconM13PhoneViewComponentBuilder() {
      return new BeaconM13PhoneViewComponentBuilder(wizardFeatureComponentImpl);
    }

    @Override
    public BeaconM13RequestImeiViewComponent.Builder getBeaconM13RequestImeiViewComponentBuilder() {
      return new BeaconM13RequestImeiViewComponentBuilder(wizardFeatureComponentImpl);
    }

    @Override
    public BeaconM25InputViewComponent.Builder getBeaconM25InputViewComponentBuilder() {
      return new BeaconM25InputViewComponentBuilder(wizardFeatureComponentImpl);
    }

    @Override
    public BeaconM25RequestPinViewComponent.Builder getBeaconM25RequestPinViewComponentBuilder() {
      return new BeaconM25RequestPinViewComponentBuilder(wizardFeatureComponentImpl);
    }

    /**
     * The vision getters follow the same pattern: a new builder per call, with dependencies
     * resolved only when a factory is later requested.
     */
    @Override
    public VisionStandaloneInputViewComponent.Builder getVisionStandaloneInputViewComponentBuilder(
        ) {
      return new VisionStandaloneInputViewComponentBuilder(wizardFeatureComponentImpl);
    }

    @Override
    public VisionLinkTypeViewComponent.Builder getVisionLinkTypeViewComponentBuilder() {
      return new VisionLinkTypeViewComponentBuilder(wizardFeatureComponentImpl);
    }

    @Override
    public VisionDeviceLinkInputViewComponent.Builder getVisionDeviceLinkInputViewComponentBuilder(
        ) {
      return new VisionDeviceLinkInputViewComponentBuilder(wizardFeatureComponentImpl);
    }

    @Override
    public VisionDeviceLinkViewComponent.Builder getVisionDeviceLinkViewComponentBuilder() {
      return new VisionDeviceLinkViewComponentBuilder(wizardFeatureComponentImpl);
    }

    /**
     * Provider that chooses what to create by an integer id, so one class can serve several
     * bindings. Here only id 0, the navigator, is wired.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final WizardFeatureComponentImpl wizardFeatureComponentImpl;

      /**
       * Selects the switch branch in get(); it is fixed at construction.
       */
      private final int id;

      SwitchingProvider(WizardFeatureComponentImpl wizardFeatureComponentImpl, int id) {
        this.wizardFeatureComponentImpl = wizardFeatureComponentImpl;
        this.id = id;
      }

      /**
       * Creates a new object on each call. Sharing comes only from the DoubleCheck wrapper around
       * this provider.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ru.bravania.app.feature.wizard.navigator.WizardFeatureNavigator 
          // Fetches the Application from AppComponent; null there throws NullPointerException
          // before the module is called. The module and the application are read through the
          // stored component reference at call time.
          return (T) WizardFeatureModule_ProvideWizardFeatureNavigatorFactory.provideWizardFeatureNavigator(wizardFeatureComponentImpl.wizardFeatureModule, Preconditions.checkNotNullFromComponent(wizardFeatureComponentImpl.appComponent.getApplication()));

          // Reached only if an id other than 0 were passed to the constructor; the sole
          // construction in initialize() uses 0.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Has no setters, so build() can be called any number of times; each call returns a new,
   * independent intro component.
   */
  private static final class IntroViewComponentBuilder implements IntroViewComponent.Builder {
    private final WizardFeatureComponentImpl wizardFeatureComponentImpl;

    private IntroViewComponentBuilder(WizardFeatureComponentImpl wizardFeatureComponentImpl) {
      this.wizardFeatureComponentImpl = wizardFeatureComponentImpl;
    }

    @Override
    public IntroViewComponent build() {
      return new IntroViewComponentImpl(wizardFeatureComponentImpl);
    }
  }

  /**
   * Keeps only the parent link. Dependencies are resolved on each factory request, not when the
   * component is built.
   */
  private static final class IntroViewComponentImpl implements IntroViewComponent {
    private final WizardFeatureComponentImpl wizardFeatureComponentImpl;

    private final IntroViewComponentImpl introViewComponentImpl = this;

    IntroViewComponentImpl(WizardFeatureComponentImpl wizardFeatureComponentImpl) {
      this.wizardFeatureComponentImpl = wizardFeatureComponentImpl;


    }

    /**
     * Gives the intro factory the wizard interactor, feature config interactor and UI scheduler in
     * that order, each null-checked; a null from AppComponent throws NullPointerException.
     */
    @Override
    public IntroViewModelFactory getViewModelFactory() {
      return new IntroViewModelFactory(Preconditions.checkNotNullFromComponent(wizardFeatureComponentImpl.appComponent.getWizardInteractor()), Preconditions.checkNotNullFromComponent(wizardFeatureComponentImpl.appComponent.getFeatureConfigInteractor()), Preconditions.checkNotNullFromComponent(wizardFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Same shape as the other parameterless step builders: parent link only, and a new component per
   * build().
   */
  private static final class TypeViewComponentBuilder implements TypeViewComponent.Builder {
    private final WizardFeatureComponentImpl wizardFeatureComponentImpl;

    private TypeViewComponentBuilder(WizardFeatureComponentImpl wizardFeatureComponentImpl) {
      this.wizardFeatureComponentImpl = wizardFeatureComponentImpl;
    }

    @Override
    public TypeViewComponent build() {
      return new TypeViewComponentImpl(wizardFeatureComponentImpl);
    }
  }

  /**
   * The type-step component shares no state with other steps apart from the parent's AppComponent.
   */
  private static final class TypeViewComponentImpl implements TypeViewComponent {
    private final WizardFeatureComponentImpl wizardFeatureComponentImpl;

    private final TypeViewComponentImpl typeViewComponentImpl = this;

    TypeViewComponentImpl(WizardFeatureComponentImpl wizardFeatureComponentImpl) {
      this.wizardFeatureComponentImpl = wizardFeatureComponentImpl;


    }

    /**
     * Uses the same three dependencies as the intro step, in the same order: wizard interactor,
     * feature config interactor, UI scheduler.
     */
    @Override
    public TypeViewModelFactory getViewModelFactory() {
      return new TypeViewModelFactory(Preconditions.checkNotNullFromComponent(wizardFeatureComponentImpl.appComponent.getWizardInteractor()), Preconditions.checkNotNullFromComponent(wizardFeatureComponentImpl.appComponent.getFeatureConfigInteractor()), Preconditions.checkNotNullFromComponent(wizardFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Parameterless builder for the sigmod input step.
   */
  private static final class SigmodInputViewComponentBuilder implements SigmodInputViewComponent.Builder {
    private final WizardFeatureComponentImpl wizardFeatureComponentImpl;

    private SigmodInputViewComponentBuilder(WizardFeatureComponentImpl wizardFeatureComponentImpl) {
      this.wizardFeatureComponentImpl = wizardFeatureComponentImpl;
    }

    @Override
    public SigmodInputViewComponent build() {
      return new SigmodInputViewComponentImpl(wizardFeatureComponentImpl);
    }
  }

  /**
   * Holds only the parent link; a new factory is made for each request.
   */
  private static final class SigmodInputViewComponentImpl implements SigmodInputViewComponent {
    private final WizardFeatureComponentImpl wizardFeatureComponentImpl;

    private final SigmodInputViewComponentImpl sigmodInputViewComponentImpl = this;

    SigmodInputViewComponentImpl(WizardFeatureComponentImpl wizardFeatureComponentImpl) {
      this.wizardFeatureComponentImpl = wizardFeatureComponentImpl;


    }

    /**
     * Only the wizard interactor and the UI scheduler are needed here, both null-checked against
     * AppComponent.
     */
    @Override
    public SigmodInputViewModelFactory getViewModelFactory() {
      return new SigmodInputViewModelFactory(Preconditions.checkNotNullFromComponent(wizardFeatureComponentImpl.appComponent.getWizardInteractor()), Preconditions.checkNotNullFromComponent(wizardFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Carries one caller-supplied string, cmd, into the step component.
   */
  private static final class SigmodRequestPinViewComponentBuilder implements SigmodRequestPinViewComponent.Builder {
    private final WizardFeatureComponentImpl wizardFeatureComponentImpl;

    /**
     * Not checked anywhere, so if cmd(...) is never called, null reaches the factory.
     */
    private String cmd;

    private SigmodRequestPinViewComponentBuilder(
        WizardFeatureComponentImpl wizardFeatureComponentImpl) {
      this.wizardFeatureComponentImpl = wizardFeatureComponentImpl;
    }

    /**
     * Stores the value and returns the builder for chaining; a second call replaces the first
     * value.
     */
    @Override
    public SigmodRequestPinViewComponentBuilder cmd(String cmd) {
      this.cmd = cmd;
      return this;
    }

    /**
     * The value is read at this moment, so changing cmd later on the same builder affects only
     * components built afterwards.
     */
    @Override
    public SigmodRequestPinViewComponent build() {
      return new SigmodRequestPinViewComponentImpl(wizardFeatureComponentImpl, cmd);
    }
  }

  /**
   * Fixes the cmd value for its lifetime; every factory it creates receives the same string.
   */
  private static final class SigmodRequestPinViewComponentImpl implements SigmodRequestPinViewComponent {
    private final WizardFeatureComponentImpl wizardFeatureComponentImpl;

    /**
     * Final copy of the builder's value at build() time; unlike the interactors it is passed
     * through without a null check.
     */
    private final String cmd;

    private final SigmodRequestPinViewComponentImpl sigmodRequestPinViewComponentImpl = this;

    SigmodRequestPinViewComponentImpl(WizardFeatureComponentImpl wizardFeatureComponentImpl,
        String cmdParam) {
      this.wizardFeatureComponentImpl = wizardFeatureComponentImpl;
      this.cmd = cmdParam;


    }

    /**
     * Argument order is wizard interactor, cmd, UI scheduler. Only the two AppComponent values are
     * null-checked.
     */
    @Override
    public SigmodRequestPinViewModelFactory getViewModelFactory() {
      return new SigmodRequestPinViewModelFactory(Preconditions.checkNotNullFromComponent(wizardFeatureComponentImpl.appComponent.getWizardInteractor()), cmd, Preconditions.checkNotNullFromComponent(wizardFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Parameterless builder for the sigmod add-type step.
   */
  private static final class SigmodAddTypeViewComponentBuilder implements SigmodAddTypeViewComponent.Builder {
    private final WizardFeatureComponentImpl wizardFeatureComponentImpl;

    private SigmodAddTypeViewComponentBuilder(
        WizardFeatureComponentImpl wizardFeatureComponentImpl) {
      this.wizardFeatureComponentImpl = wizardFeatureComponentImpl;
    }

    @Override
    public SigmodAddTypeViewComponent build() {
      return new SigmodAddTypeViewComponentImpl(wizardFeatureComponentImpl);
    }
  }

  /**
   * Parent link only; no per-step state.
   */
  private static final class SigmodAddTypeViewComponentImpl implements SigmodAddTypeViewComponent {
    private final WizardFeatureComponentImpl wizardFeatureComponentImpl;

    private final SigmodAddTypeViewComponentImpl sigmodAddTypeViewComponentImpl = this;

    SigmodAddTypeViewComponentImpl(WizardFeatureComponentImpl wizardFeatureComponentImpl) {
      this.wizardFeatureComponentImpl = wizardFeatureComponentImpl;


    }

    /**
     * Passes the wizard interactor and UI scheduler, each null-checked.
     */
    @Override
    public SigmodAddTypeViewModelFactory getViewModelFactory() {
      return new SigmodAddTypeViewModelFactory(Preconditions.checkNotNullFromComponent(wizardFeatureComponentImpl.appComponent.getWizardInteractor()), Preconditions.checkNotNullFromComponent(wizardFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Parameterless builder for the terms step.
   */
  private static final class HereTermsViewComponentBuilder implements HereTermsViewComponent.Builder {
    private final WizardFeatureComponentImpl wizardFeatureComponentImpl;

    private HereTermsViewComponentBuilder(WizardFeatureComponentImpl wizardFeatureComponentImpl) {
      this.wizardFeatureComponentImpl = wizardFeatureComponentImpl;
    }

    @Override
    public HereTermsViewComponent build() {
      return new HereTermsViewComponentImpl(wizardFeatureComponentImpl);
    }
  }

  /**
   * Parent link only, with factories created on demand.
   */
  private static final class HereTermsViewComponentImpl implements HereTermsViewComponent {
    private final WizardFeatureComponentImpl wizardFeatureComponentImpl;

    private final HereTermsViewComponentImpl hereTermsViewComponentImpl = this;

    HereTermsViewComponentImpl(WizardFeatureComponentImpl wizardFeatureComponentImpl) {
      this.wizardFeatureComponentImpl = wizardFeatureComponentImpl;


    }

    /**
     * Needs just the wizard interactor: no scheduler is passed to this factory.
     */
    @Override
    public HereTermsViewModelFactory getViewModelFactory() {
      return new HereTermsViewModelFactory(Preconditions.checkNotNullFromComponent(wizardFeatureComponentImpl.appComponent.getWizardInteractor()));
    }
  }

  /**
   * Parameterless builder for the here input step.
   */
  private static final class HereInputViewComponentBuilder implements HereInputViewComponent.Builder {
    private final WizardFeatureComponentImpl wizardFeatureComponentImpl;

    private HereInputViewComponentBuilder(WizardFeatureComponentImpl wizardFeatureComponentImpl) {
      this.wizardFeatureComponentImpl = wizardFeatureComponentImpl;
    }

    @Override
    public HereInputViewComponent build() {
      return new HereInputViewComponentImpl(wizardFeatureComponentImpl);
    }
  }

  /**
   * Parent link only; the four dependencies below are fetched on each request.
   */
  private static final class HereInputViewComponentImpl implements HereInputViewComponent {
    private final WizardFeatureComponentImpl wizardFeatureComponentImpl;

    private final HereInputViewComponentImpl hereInputViewComponentImpl = this;

    HereInputViewComponentImpl(WizardFeatureComponentImpl wizardFeatureComponentImpl) {
      this.wizardFeatureComponentImpl = wizardFeatureComponentImpl;


    }

    /**
     * Order is wizard interactor, device interactor, user interactor, UI scheduler. A null from
     * any of the four AppComponent accessors throws NullPointerException before the factory is
     * made.
     */
    @Override
    public HereInputViewModelFactory getViewModelFactory() {
      return new HereInputViewModelFactory(Preconditions.checkNotNullFromComponent(wizardFeatureComponentImpl.appComponent.getWizardInteractor()), Preconditions.checkNotNullFromComponent(wizardFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(wizardFeatureComponentImpl.appComponent.getUserInteractor()), Preconditions.checkNotNullFromComponent(wizardFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Parameterless builder for the done step.
   */
  private static final class HereDoneViewComponentBuilder implements HereDoneViewComponent.Builder {
    private final WizardFeatureComponentImpl wizardFeatureComponentImpl;

    private HereDoneViewComponentBuilder(WizardFeatureComponentImpl wizardFeatureComponentImpl) {
      this.wizardFeatureComponentImpl = wizardFeatureComponentImpl;
    }

    @Override
    public HereDoneViewComponent build() {
      return new HereDoneViewComponentImpl(wizardFeatureComponentImpl);
    }
  }

  /**
   * Parent link only.
   */
  private static final class HereDoneViewComponentImpl implements HereDoneViewComponent {
    private final WizardFeatureComponentImpl wizardFeatureComponentImpl;

    private final HereDoneViewComponentImpl hereDoneViewComponentImpl = this;

    HereDoneViewComponentImpl(WizardFeatureComponentImpl wizardFeatureComponentImpl) {
      this.wizardFeatureComponentImpl = wizardFeatureComponentImpl;


    }

    /**
     * Like the terms step, it receives only the wizard interactor.
     */
    @Override
    public HereDoneViewModelFactory getViewModelFactory() {
      return new HereDoneViewModelFactory(Preconditions.checkNotNullFromComponent(wizardFeatureComponentImpl.appComponent.getWizardInteractor()));
    }
  }

  /**
   * Parameterless builder for the transfer input step.
   */
  private static final class TransferInputViewComponentBuilder implements TransferInputViewComponent.Builder {
    private final WizardFeatureComponentImpl wizardFeatureComponentImpl;

    private TransferInputViewComponentBuilder(
        WizardFeatureComponentImpl wizardFeatureComponentImpl) {
      this.wizardFeatureComponentImpl = wizardFeatureComponentImpl;
    }

    @Override
    public TransferInputViewComponent build() {
      return new TransferInputViewComponentImpl(wizardFeatureComponentImpl);
    }
  }

  /**
   * Parent link only.
   */
  private static final class TransferInputViewComponentImpl implements TransferInputViewComponent {
    private final WizardFeatureComponentImpl wizardFeatureComponentImpl;

    private final TransferInputViewComponentImpl transferInputViewComponentImpl = this;

    TransferInputViewComponentImpl(WizardFeatureComponentImpl wizardFeatureComponentImpl) {
      this.wizardFeatureComponentImpl = wizardFeatureComponentImpl;


    }

    /**
     * Wizard interactor and UI scheduler, both null-checked.
     */
    @Override
    public TransferInputViewModelFactory getViewModelFactory() {
      return new TransferInputViewModelFactory(Preconditions.checkNotNullFromComponent(wizardFeatureComponentImpl.appComponent.getWizardInteractor()), Preconditions.checkNotNullFromComponent(wizardFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Parameterless builder for the activation-code step.
   */
  private static final class ActivationCodeInputViewComponentBuilder implements ActivationCodeInputViewComponent.Builder {
    private final WizardFeatureComponentImpl wizardFeatureComponentImpl;

    private ActivationCodeInputViewComponentBuilder(
        WizardFeatureComponentImpl wizardFeatureComponentImpl) {
      this.wizardFeatureComponentImpl = wizardFeatureComponentImpl;
    }

    @Override
    public ActivationCodeInputViewComponent build() {
      return new ActivationCodeInputViewComponentImpl(wizardFeatureComponentImpl);
    }
  }

  /**
   * Parent link only; app config is read from AppComponent per request.
   */
  private static final class ActivationCodeInputViewComponentImpl implements ActivationCodeInputViewComponent {
    private final WizardFeatureComponentImpl wizardFeatureComponentImpl;

    private final ActivationCodeInputViewComponentImpl activationCodeInputViewComponentImpl = this;

    ActivationCodeInputViewComponentImpl(
        WizardFeatureComponentImpl wizardFeatureComponentImpl) {
      this.wizardFeatureComponentImpl = wizardFeatureComponentImpl;


    }

    /**
     * Order is wizard interactor, app config, UI scheduler. This is the only step that receives
     * the app config.
     */
    @Override
    public ActivationCodeInputViewModelFactory getViewModelFactory() {
      return new ActivationCodeInputViewModelFactory(Preconditions.checkNotNullFromComponent(wizardFeatureComponentImpl.appComponent.getWizardInteractor()), Preconditions.checkNotNullFromComponent(wizardFeatureComponentImpl.appComponent.getAppConfig()), Preconditions.checkNotNullFromComponent(wizardFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Parameterless builder for the BLE device-list step.
   */
  private static final class BleDevicesViewComponentBuilder implements BleDevicesViewComponent.Builder {
    private final WizardFeatureComponentImpl wizardFeatureComponentImpl;

    private BleDevicesViewComponentBuilder(WizardFeatureComponentImpl wizardFeatureComponentImpl) {
      this.wizardFeatureComponentImpl = wizardFeatureComponentImpl;
    }

    @Override
    public BleDevicesViewComponent build() {
      return new BleDevicesViewComponentImpl(wizardFeatureComponentImpl);
    }
  }

  /**
   * Parent link only; the Bluetooth dependencies come from AppComponent on demand.
   */
  private static final class BleDevicesViewComponentImpl implements BleDevicesViewComponent {
    private final WizardFeatureComponentImpl wizardFeatureComponentImpl;

    private final BleDevicesViewComponentImpl bleDevicesViewComponentImpl = this;

    BleDevicesViewComponentImpl(WizardFeatureComponentImpl wizardFeatureComponentImpl) {
      this.wizardFeatureComponentImpl = wizardFeatureComponentImpl;


    }

    /**
     * Order is wizard interactor, Bluetooth device serial manager, Bluetooth manager, UI
     * scheduler. These are the only steps here given Bluetooth objects, and each is null-checked.
     */
    @Override
    public BleDevicesViewModelFactory getViewModelFactory() {
      return new BleDevicesViewModelFactory(Preconditions.checkNotNullFromComponent(wizardFeatureComponentImpl.appComponent.getWizardInteractor()), Preconditions.checkNotNullFromComponent(wizardFeatureComponentImpl.appComponent.getBluetoothDeviceSerialManager()), Preconditions.checkNotNullFromComponent(wizardFeatureComponentImpl.appComponent.getBluetoothManager()), Preconditions.checkNotNullFromComponent(wizardFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Parameterless builder for the beacon type step.
   */
  private static final class BeaconTypeViewComponentBuilder implements BeaconTypeViewComponent.Builder {
    private final WizardFeatureComponentImpl wizardFeatureComponentImpl;

    private BeaconTypeViewComponentBuilder(WizardFeatureComponentImpl wizardFeatureComponentImpl) {
      this.wizardFeatureComponentImpl = wizardFeatureComponentImpl;
    }

    @Override
    public BeaconTypeViewComponent build() {
      return new BeaconTypeViewComponentImpl(wizardFeatureComponentImpl);
    }
  }

  /**
   * Parent link only.
   */
  private static final class BeaconTypeViewComponentImpl implements BeaconTypeViewComponent {
    private final WizardFeatureComponentImpl wizardFeatureComponentImpl;

    private final BeaconTypeViewComponentImpl beaconTypeViewComponentImpl = this;

    BeaconTypeViewComponentImpl(WizardFeatureComponentImpl wizardFeatureComponentImpl) {
      this.wizardFeatureComponentImpl = wizardFeatureComponentImpl;


    }

    /**
     * Wizard interactor and UI scheduler.
     */
    @Override
    public BeaconTypeViewModelFactory getViewModelFactory() {
      return new BeaconTypeViewModelFactory(Preconditions.checkNotNullFromComponent(wizardFeatureComponentImpl.appComponent.getWizardInteractor()), Preconditions.checkNotNullFromComponent(wizardFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Carries two caller-supplied strings, phone and cmd, into the step; neither is required.
   */
  private static final class BeaconRequestImeiViewComponentBuilder implements BeaconRequestImeiViewComponent.Builder {
    private final WizardFeatureComponentImpl wizardFeatureComponentImpl;

    /**
     * Left null unless phone(...) is called; nothing checks it before it reaches the factory.
     */
    private String phone;

    /**
     * Same rule as phone: optional, unchecked, and null by default.
     */
    private String cmd;

    private BeaconRequestImeiViewComponentBuilder(
        WizardFeatureComponentImpl wizardFeatureComponentImpl) {
      this.wizardFeatureComponentImpl = wizardFeatureComponentImpl;
    }

    /**
     * Returns the builder for chaining; the last value set wins.
     */
    @Override
    public BeaconRequestImeiViewComponentBuilder phone(String phone) {
      this.phone = phone;
      return this;
    }

    /**
     * Independent of phone, so the two setters can be called in any order.
     */
    @Override
    public BeaconRequestImeiViewComponentBuilder cmd(String cmd) {
      this.cmd = cmd;
      return this;
    }

    /**
     * Reads both strings at build time; reusing the builder with new values gives a component with
     * those values and leaves earlier ones unchanged.
     */
    @Override
    public BeaconRequestImeiViewComponent build() {
      return new BeaconRequestImeiViewComponentImpl(wizardFeatureComponentImpl, phone, cmd);
    }
  }

  /**
   * Fixes phone and cmd for its lifetime, so each factory it creates gets the same pair.
   */
  private static final class BeaconRequestImeiViewComponentImpl implements BeaconRequestImeiViewComponent {
    private final WizardFeatureComponentImpl wizardFeatureComponentImpl;

    private final String phone;

    private final String cmd;

    private final BeaconRequestImeiViewComponentImpl beaconRequestImeiViewComponentImpl = this;

    BeaconRequestImeiViewComponentImpl(WizardFeatureComponentImpl wizardFeatureComponentImpl,
        String phoneParam, String cmdParam) {
      this.wizardFeatureComponentImpl = wizardFeatureComponentImpl;
      this.phone = phoneParam;
      this.cmd = cmdParam;


    }

    /**
     * Order is wizard interactor, phone, cmd, UI scheduler. Swapping phone and cmd would still
     * compile, since both are strings, so the order here must match the factory's constructor.
     */
    @Override
    public BeaconRequestImeiViewModelFactory getViewModelFactory() {
      return new BeaconRequestImeiViewModelFactory(Preconditions.checkNotNullFromComponent(wizardFeatureComponentImpl.appComponent.getWizardInteractor()), phone, cmd, Preconditions.checkNotNullFromComponent(wizardFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Parameterless builder for the beacon phone step.
   */
  private static final class BeaconPhoneViewComponentBuilder implements BeaconPhoneViewComponent.Builder {
    private final WizardFeatureComponentImpl wizardFeatureComponentImpl;

    private BeaconPhoneViewComponentBuilder(WizardFeatureComponentImpl wizardFeatureComponentImpl) {
      this.wizardFeatureComponentImpl = wizardFeatureComponentImpl;
    }

    @Override
    public BeaconPhoneViewComponent build() {
      return new BeaconPhoneViewComponentImpl(wizardFeatureComponentImpl);
    }
  }

  /**
   * Parent link only.
   */
  private static final class BeaconPhoneViewComponentImpl implements BeaconPhoneViewComponent {
    private final WizardFeatureComponentImpl wizardFeatureComponentImpl;

    private final BeaconPhoneViewComponentImpl beaconPhoneViewComponentImpl = this;

    BeaconPhoneViewComponentImpl(WizardFeatureComponentImpl wizardFeatureComponentImpl) {
      this.wizardFeatureComponentImpl = wizardFeatureComponentImpl;


    }

    /**
     * Wizard interactor and UI scheduler.
     */
    @Override
    public BeaconPhoneViewModelFactory getViewModelFactory() {
      return new BeaconPhoneViewModelFactory(Preconditions.checkNotNullFromComponent(wizardFeatureComponentImpl.appComponent.getWizardInteractor()), Preconditions.checkNotNullFromComponent(wizardFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Parameterless builder for the beacon pass step.
   */
  private static final class BeaconPassViewComponentBuilder implements BeaconPassViewComponent.Builder {
    private final WizardFeatureComponentImpl wizardFeatureComponentImpl;

    private BeaconPassViewComponentBuilder(WizardFeatureComponentImpl wizardFeatureComponentImpl) {
      this.wizardFeatureComponentImpl = wizardFeatureComponentImpl;
    }

    @Override
    public BeaconPassViewComponent build() {
      return new BeaconPassViewComponentImpl(wizardFeatureComponentImpl);
    }
  }

  /**
   * Parent link only.
   */
  private static final class BeaconPassViewComponentImpl implements BeaconPassViewComponent {
    private final WizardFeatureComponentImpl wizardFeatureComponentImpl;

    private final BeaconPassViewComponentImpl beaconPassViewComponentImpl = this;

    BeaconPassViewComponentImpl(WizardFeatureComponentImpl wizardFeatureComponentImpl) {
      this.wizardFeatureComponentImpl = wizardFeatureComponentImpl;


    }

    /**
     * Wizard interactor and UI scheduler.
     */
    @Override
    public BeaconPassViewModelFactory getViewModelFactory() {
      return new BeaconPassViewModelFactory(Preconditions.checkNotNullFromComponent(wizardFeatureComponentImpl.appComponent.getWizardInteractor()), Preconditions.checkNotNullFromComponent(wizardFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Parameterless builder for the beacon monitoring step.
   */
  private static final class BeaconMonitoringViewComponentBuilder implements BeaconMonitoringViewComponent.Builder {
    private final WizardFeatureComponentImpl wizardFeatureComponentImpl;

    private BeaconMonitoringViewComponentBuilder(
        WizardFeatureComponentImpl wizardFeatureComponentImpl) {
      this.wizardFeatureComponentImpl = wizardFeatureComponentImpl;
    }

    @Override
    public BeaconMonitoringViewComponent build() {
      return new BeaconMonitoringViewComponentImpl(wizardFeatureComponentImpl);
    }
  }

  /**
   * Parent link only.
   */
  private static final class BeaconMonitoringViewComponentImpl implements BeaconMonitoringViewComponent {
    private final WizardFeatureComponentImpl wizardFeatureComponentImpl;

    private final BeaconMonitoringViewComponentImpl beaconMonitoringViewComponentImpl = this;

    BeaconMonitoringViewComponentImpl(WizardFeatureComponentImpl wizardFeatureComponentImpl) {
      this.wizardFeatureComponentImpl = wizardFeatureComponentImpl;


    }

    /**
     * Wizard interactor and UI scheduler.
     */
    @Override
    public BeaconMonitoringViewModelFactory getViewModelFactory() {
      return new BeaconMonitoringViewModelFactory(Preconditions.checkNotNullFromComponent(wizardFeatureComponentImpl.appComponent.getWizardInteractor()), Preconditions.checkNotNullFromComponent(wizardFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Parameterless builder for the beacon input step.
   */
  private static final class BeaconInputViewComponentBuilder implements BeaconInputViewComponent.Builder {
    private final WizardFeatureComponentImpl wizardFeatureComponentImpl;

    private BeaconInputViewComponentBuilder(WizardFeatureComponentImpl wizardFeatureComponentImpl) {
      this.wizardFeatureComponentImpl = wizardFeatureComponentImpl;
    }

    @Override
    public BeaconInputViewComponent build() {
      return new BeaconInputViewComponentImpl(wizardFeatureComponentImpl);
    }
  }

  /**
   * Parent link only.
   */
  private static final class BeaconInputViewComponentImpl implements BeaconInputViewComponent {
    private final WizardFeatureComponentImpl wizardFeatureComponentImpl;

    private final BeaconInputViewComponentImpl beaconInputViewComponentImpl = this;

    BeaconInputViewComponentImpl(WizardFeatureComponentImpl wizardFeatureComponentImpl) {
      this.wizardFeatureComponentImpl = wizardFeatureComponentImpl;


    }

    @Override
    public BeaconInputViewModelFactory getViewModelFactory() {
      // Wizard interactor and UI scheduler.
      return new BeaconInputViewModelFactory(Preconditions.checkNotNullFromComponent(wizardFeatureComponentImpl.appComponent.getWizardInteractor()), Preconditions.checkNotNullFromComponent(wizardFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Parameterless builder for the M13 input step.
   */
  private static final class BeaconM13InputViewComponentBuilder implements BeaconM13InputViewComponent.Builder {
    private final WizardFeatureComponentImpl wizardFeatureComponentImpl;

    private BeaconM13InputViewComponentBuilder(
        WizardFeatureComponentImpl wizardFeatureComponentImpl) {
      this.wizardFeatureComponentImpl = wizardFeatureComponentImpl;
    }

    @Override
    public BeaconM13InputViewComponent build() {
      return new BeaconM13InputViewComponentImpl(wizardFeatureComponentImpl);
    }
  }

  /**
   * Parent link only.
   */
  private static final class BeaconM13InputViewComponentImpl implements BeaconM13InputViewComponent {
    private final WizardFeatureComponentImpl wizardFeatureComponentImpl;

    private final BeaconM13InputViewComponentImpl beaconM13InputViewComponentImpl = this;

    BeaconM13InputViewComponentImpl(WizardFeatureComponentImpl wizardFeatureComponentImpl) {
      this.wizardFeatureComponentImpl = wizardFeatureComponentImpl;


    }

    /**
     * Wizard interactor and UI scheduler.
     */
    @Override
    public BeaconM13InputViewModelFactory getViewModelFactory() {
      return new BeaconM13InputViewModelFactory(Preconditions.checkNotNullFromComponent(wizardFeatureComponentImpl.appComponent.getWizardInteractor()), Preconditions.checkNotNullFromComponent(wizardFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Parameterless builder for the M13 phone step.
   */
  private static final class BeaconM13PhoneViewComponentBuilder implements BeaconM13PhoneViewComponent.Builder {
    private final WizardFeatureComponentImpl wizardFeatureComponentImpl;

    private BeaconM13PhoneViewComponentBuilder(
        WizardFeatureComponentImpl wizardFeatureComponentImpl) {
      this.wizardFeatureComponentImpl = wizardFeatureComponentImpl;
    }

    @Override
    public BeaconM13PhoneViewComponent build() {
      return new BeaconM13PhoneViewComponentImpl(wizardFeatureComponentImpl);
    }
  }

  /**
   * Parent link only.
   */
  private static final class BeaconM13PhoneViewComponentImpl implements BeaconM13PhoneViewComponent {
    private final WizardFeatureComponentImpl wizardFeatureComponentImpl;

    private final BeaconM13PhoneViewComponentImpl beaconM13PhoneViewComponentImpl = this;

    BeaconM13PhoneViewComponentImpl(WizardFeatureComponentImpl wizardFeatureComponentImpl) {
      this.wizardFeatureComponentImpl = wizardFeatureComponentImpl;


    }

    /**
     * Wizard interactor and UI scheduler.
     */
    @Override
    public BeaconM13PhoneViewModelFactory getViewModelFactory() {
      return new BeaconM13PhoneViewModelFactory(Preconditions.checkNotNullFromComponent(wizardFeatureComponentImpl.appComponent.getWizardInteractor()), Preconditions.checkNotNullFromComponent(wizardFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Same phone and cmd contract as the other beacon IMEI builder: both optional and unchecked.
   */
  private static final class BeaconM13RequestImeiViewComponentBuilder implements BeaconM13RequestImeiViewComponent.Builder {
    private final WizardFeatureComponentImpl wizardFeatureComponentImpl;

    private String phone;

    private String cmd;

    private BeaconM13RequestImeiViewComponentBuilder(
        WizardFeatureComponentImpl wizardFeatureComponentImpl) {
      this.wizardFeatureComponentImpl = wizardFeatureComponentImpl;
    }

    /**
     * Stores phone for the next build(); the last call wins.
     */
    @Override
    public BeaconM13RequestImeiViewComponentBuilder phone(String phone) {
      this.phone = phone;
      return this;
    }

    /**
     * Stores cmd for the next build().
     */
    @Override
    public BeaconM13RequestImeiViewComponentBuilder cmd(String cmd) {
      this.cmd = cmd;
      return this;
    }

    /**
     * A builder with neither setter called still builds, passing two nulls through.
     */
    @Override
    public BeaconM13RequestImeiViewComponent build() {
      return new BeaconM13RequestImeiViewComponentImpl(wizardFeatureComponentImpl, phone, cmd);
    }
  }

  /**
   * Holds its own copies of phone and cmd; other steps cannot see them.
   */
  private static final class BeaconM13RequestImeiViewComponentImpl implements BeaconM13RequestImeiViewComponent {
    private final WizardFeatureComponentImpl wizardFeatureComponentImpl;

    private final String phone;

    private final String cmd;

    private final BeaconM13RequestImeiViewComponentImpl beaconM13RequestImeiViewComponentImpl = this;

    BeaconM13RequestImeiViewComponentImpl(WizardFeatureComponentImpl wizardFeatureComponentImpl,
        String phoneParam, String cmdParam) {
      this.wizardFeatureComponentImpl = wizardFeatureComponentImpl;
      this.phone = phoneParam;
      this.cmd = cmdParam;


    }

    /**
     * Order is wizard interactor, phone, cmd, UI scheduler, as in the other IMEI step.
     */
    @Override
    public BeaconM13RequestImeiViewModelFactory getViewModelFactory() {
      return new BeaconM13RequestImeiViewModelFactory(Preconditions.checkNotNullFromComponent(wizardFeatureComponentImpl.appComponent.getWizardInteractor()), phone, cmd, Preconditions.checkNotNullFromComponent(wizardFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Parameterless builder for the M25 input step.
   */
  private static final class BeaconM25InputViewComponentBuilder implements BeaconM25InputViewComponent.Builder {
    private final WizardFeatureComponentImpl wizardFeatureComponentImpl;

    private BeaconM25InputViewComponentBuilder(
        WizardFeatureComponentImpl wizardFeatureComponentImpl) {
      this.wizardFeatureComponentImpl = wizardFeatureComponentImpl;
    }

    @Override
    public BeaconM25InputViewComponent build() {
      return new BeaconM25InputViewComponentImpl(wizardFeatureComponentImpl);
    }
  }

  /**
   * Parent link only.
   */
  private static final class BeaconM25InputViewComponentImpl implements BeaconM25InputViewComponent {
    private final WizardFeatureComponentImpl wizardFeatureComponentImpl;

    private final BeaconM25InputViewComponentImpl beaconM25InputViewComponentImpl = this;

    BeaconM25InputViewComponentImpl(WizardFeatureComponentImpl wizardFeatureComponentImpl) {
      this.wizardFeatureComponentImpl = wizardFeatureComponentImpl;


    }

    /**
     * Wizard interactor and UI scheduler.
     */
    @Override
    public BeaconM25InputViewModelFactory getViewModelFactory() {
      return new BeaconM25InputViewModelFactory(Preconditions.checkNotNullFromComponent(wizardFeatureComponentImpl.appComponent.getWizardInteractor()), Preconditions.checkNotNullFromComponent(wizardFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Again takes optional, unchecked phone and cmd strings.
   */
  private static final class BeaconM25RequestPinViewComponentBuilder implements BeaconM25RequestPinViewComponent.Builder {
    private final WizardFeatureComponentImpl wizardFeatureComponentImpl;

    private String phone;

    private String cmd;

    private BeaconM25RequestPinViewComponentBuilder(
        WizardFeatureComponentImpl wizardFeatureComponentImpl) {
      this.wizardFeatureComponentImpl = wizardFeatureComponentImpl;
    }

    /**
     * Chainable; replaces any earlier phone.
     */
    @Override
    public BeaconM25RequestPinViewComponentBuilder phone(String phone) {
      this.phone = phone;
      return this;
    }

    @Override
    public BeaconM25RequestPinViewComponentBuilder cmd(String cmd) {
      this.cmd = cmd;
      return this;
    }

    /**
     * Captures the current phone and cmd; later setter calls do not reach components already
     * built.
     */
    @Override
    public BeaconM25RequestPinViewComponent build() {
      return new BeaconM25RequestPinViewComponentImpl(wizardFeatureComponentImpl, phone, cmd);
    }
  }

  /**
   * Fixed phone and cmd shared by every factory this component creates.
   */
  private static final class BeaconM25RequestPinViewComponentImpl implements BeaconM25RequestPinViewComponent {
    private final WizardFeatureComponentImpl wizardFeatureComponentImpl;

    private final String phone;

    private final String cmd;

    private final BeaconM25RequestPinViewComponentImpl beaconM25RequestPinViewComponentImpl = this;

    BeaconM25RequestPinViewComponentImpl(WizardFeatureComponentImpl wizardFeatureComponentImpl,
        String phoneParam, String cmdParam) {
      this.wizardFeatureComponentImpl = wizardFeatureComponentImpl;
      this.phone = phoneParam;
      this.cmd = cmdParam;


    }

    /**
     * Order is wizard interactor, phone, cmd, UI scheduler; only the AppComponent values are
     * null-checked.
     */
    @Override
    public BeaconM25RequestPinViewModelFactory getViewModelFactory() {
      return new BeaconM25RequestPinViewModelFactory(Preconditions.checkNotNullFromComponent(wizardFeatureComponentImpl.appComponent.getWizardInteractor()), phone, cmd, Preconditions.checkNotNullFromComponent(wizardFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Parameterless builder for the standalone vision input step.
   */
  private static final class VisionStandaloneInputViewComponentBuilder implements VisionStandaloneInputViewComponent.Builder {
    private final WizardFeatureComponentImpl wizardFeatureComponentImpl;

    private VisionStandaloneInputViewComponentBuilder(
        WizardFeatureComponentImpl wizardFeatureComponentImpl) {
      this.wizardFeatureComponentImpl = wizardFeatureComponentImpl;
    }

    @Override
    public VisionStandaloneInputViewComponent build() {
      return new VisionStandaloneInputViewComponentImpl(wizardFeatureComponentImpl);
    }
  }

  /**
   * Parent link only.
   */
  private static final class VisionStandaloneInputViewComponentImpl implements VisionStandaloneInputViewComponent {
    private final WizardFeatureComponentImpl wizardFeatureComponentImpl;

    private final VisionStandaloneInputViewComponentImpl visionStandaloneInputViewComponentImpl = this;

    VisionStandaloneInputViewComponentImpl(
        WizardFeatureComponentImpl wizardFeatureComponentImpl) {
      this.wizardFeatureComponentImpl = wizardFeatureComponentImpl;


    }

    /**
     * Wizard interactor and UI scheduler.
     */
    @Override
    public VisionStandaloneInputViewModelFactory getViewModelFactory() {
      return new VisionStandaloneInputViewModelFactory(Preconditions.checkNotNullFromComponent(wizardFeatureComponentImpl.appComponent.getWizardInteractor()), Preconditions.checkNotNullFromComponent(wizardFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Parameterless builder for the vision link-type step.
   */
  private static final class VisionLinkTypeViewComponentBuilder implements VisionLinkTypeViewComponent.Builder {
    private final WizardFeatureComponentImpl wizardFeatureComponentImpl;

    private VisionLinkTypeViewComponentBuilder(
        WizardFeatureComponentImpl wizardFeatureComponentImpl) {
      this.wizardFeatureComponentImpl = wizardFeatureComponentImpl;
    }

    @Override
    public VisionLinkTypeViewComponent build() {
      return new VisionLinkTypeViewComponentImpl(wizardFeatureComponentImpl);
    }
  }

  /**
   * Parent link only, but its factory also reaches into the parent's navigator provider.
   */
  private static final class VisionLinkTypeViewComponentImpl implements VisionLinkTypeViewComponent {
    private final WizardFeatureComponentImpl wizardFeatureComponentImpl;

    private final VisionLinkTypeViewComponentImpl visionLinkTypeViewComponentImpl = this;

    VisionLinkTypeViewComponentImpl(WizardFeatureComponentImpl wizardFeatureComponentImpl) {
      this.wizardFeatureComponentImpl = wizardFeatureComponentImpl;


    }

    @Override
    public VisionLinkTypeViewModelFactory getViewModelFactory() {
      // Order is wizard interactor, user interactor, navigator, UI scheduler. The navigator is the
      // same cached instance the wizard's own factory receives. If this runs first, it is the call
      // that creates that navigator.
      return new VisionLinkTypeViewModelFactory(Preconditions.checkNotNullFromComponent(wizardFeatureComponentImpl.appComponent.getWizardInteractor()), Preconditions.checkNotNullFromComponent(wizardFeatureComponentImpl.appComponent.getUserInteractor()), wizardFeatureComponentImpl.provideWizardFeatureNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(wizardFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Parameterless builder for the vision device-link input step.
   */
  private static final class VisionDeviceLinkInputViewComponentBuilder implements VisionDeviceLinkInputViewComponent.Builder {
    private final WizardFeatureComponentImpl wizardFeatureComponentImpl;

    private VisionDeviceLinkInputViewComponentBuilder(
        WizardFeatureComponentImpl wizardFeatureComponentImpl) {
      this.wizardFeatureComponentImpl = wizardFeatureComponentImpl;
    }

    @Override
    public VisionDeviceLinkInputViewComponent build() {
      return new VisionDeviceLinkInputViewComponentImpl(wizardFeatureComponentImpl);
    }
  }

  /**
   * Parent link only.
   */
  private static final class VisionDeviceLinkInputViewComponentImpl implements VisionDeviceLinkInputViewComponent {
    private final WizardFeatureComponentImpl wizardFeatureComponentImpl;

    private final VisionDeviceLinkInputViewComponentImpl visionDeviceLinkInputViewComponentImpl = this;

    VisionDeviceLinkInputViewComponentImpl(
        WizardFeatureComponentImpl wizardFeatureComponentImpl) {
      this.wizardFeatureComponentImpl = wizardFeatureComponentImpl;


    }

    @Override
    public VisionDeviceLinkInputViewModelFactory getViewModelFactory() {
      // Wizard interactor and UI scheduler.
      return new VisionDeviceLinkInputViewModelFactory(Preconditions.checkNotNullFromComponent(wizardFeatureComponentImpl.appComponent.getWizardInteractor()), Preconditions.checkNotNullFromComponent(wizardFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }

  /**
   * Parameterless builder for the vision device-link step.
   */
  private static final class VisionDeviceLinkViewComponentBuilder implements VisionDeviceLinkViewComponent.Builder {
    private final WizardFeatureComponentImpl wizardFeatureComponentImpl;

    private VisionDeviceLinkViewComponentBuilder(
        WizardFeatureComponentImpl wizardFeatureComponentImpl) {
      this.wizardFeatureComponentImpl = wizardFeatureComponentImpl;
    }

    @Override
    public VisionDeviceLinkViewComponent build() {
      return new VisionDeviceLinkViewComponentImpl(wizardFeatureComponentImpl);
    }
  }

  /**
   * Parent link only.
   */
  private static final class VisionDeviceLinkViewComponentImpl implements VisionDeviceLinkViewComponent {
    private final WizardFeatureComponentImpl wizardFeatureComponentImpl;

    private final VisionDeviceLinkViewComponentImpl visionDeviceLinkViewComponentImpl = this;

    VisionDeviceLinkViewComponentImpl(WizardFeatureComponentImpl wizardFeatureComponentImpl) {
      this.wizardFeatureComponentImpl = wizardFeatureComponentImpl;


    }

    @Override
    public VisionDeviceLinkViewModelFactory getViewModelFactory() {
      // The order here differs from the other steps: user interactor first, then wizard
      // interactor, then UI scheduler, so it must match this factory's own constructor.
      return new VisionDeviceLinkViewModelFactory(Preconditions.checkNotNullFromComponent(wizardFeatureComponentImpl.appComponent.getUserInteractor()), Preconditions.checkNotNullFromComponent(wizardFeatureComponentImpl.appComponent.getWizardInteractor()), Preconditions.checkNotNullFromComponent(wizardFeatureComponentImpl.appComponent.getUiScheduler()));
    }
  }
}
