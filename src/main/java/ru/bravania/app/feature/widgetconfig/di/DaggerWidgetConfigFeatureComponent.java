/*
 * Wires the widget configuration feature's object graph on top of an AppComponent and a fixed app
 * widget id. The builder checks that both inputs are set and then creates the root component,
 * which lazily creates one WidgetSizeManager and one AllowedCommandsProvider per root; the second
 * is built from the first. Two child builders hang off the root. The settings component takes a
 * config mode and an OBD name provider and holds its own single navigator. The command-select
 * component takes a device id. Both reuse the root's single instances, while interactors and the
 * UI scheduler are read from AppComponent on every factory call.
 */
package ru.bravania.app.feature.widgetconfig.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.AppComponent;
import ru.bravania.app.device.ObdNameProvider;
import ru.bravania.app.feature.widgetconfig.commandselect.CommandSelectViewModelFactory;
import ru.bravania.app.feature.widgetconfig.deviceselect.SelectDeviceViewModelFactory;
import ru.bravania.app.feature.widgetconfig.main.AllowedCommandsProvider;
import ru.bravania.app.feature.widgetconfig.main.WidgetSettingsViewModelFactory;
import ru.bravania.app.feature.widgetconfig.main.WidgetSizeManager;
import ru.bravania.app.feature.widgetconfig.model.ConfigMode;
import ru.bravania.app.feature.widgetconfig.navigator.WidgetConfigFeatureNavigator;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class DaggerWidgetConfigFeatureComponent {
  private DaggerWidgetConfigFeatureComponent() {
  }

  // Each call returns a new, empty builder; appComponent and appWidgetId must both be set before
  // build().
  public static WidgetConfigFeatureComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements WidgetConfigFeatureComponent.Builder {
    private AppComponent appComponent;

    private Integer appWidgetId;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder appWidgetId(int appWidgetId) {
      // The int is boxed into an Integer before the null check, so this check never fails; build()
      // still catches a skipped call because the field starts as null.
      this.appWidgetId = Preconditions.checkNotNull(appWidgetId);
      return this;
    }

    @Override
    public WidgetConfigFeatureComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing type if either
      // setter was not called; each root component gets its own new WidgetConfigFeatureModule.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(appWidgetId, Integer.class);
      return new WidgetConfigFeatureComponentImpl(new WidgetConfigFeatureModule(), appComponent, appWidgetId);
    }
  }

  private static final class WidgetConfigFeatureComponentImpl implements WidgetConfigFeatureComponent {
    /**
     * Self-reference handed to the switching providers and the child builders so they can read
     * this component's fields.
     */
    private final WidgetConfigFeatureComponentImpl widgetConfigFeatureComponentImpl = this;

    /**
     * Assigned in initialize() rather than at declaration; the DoubleCheck wrapper makes the first
     * get() create the instance and every later call return that same one for this component's
     * lifetime.
     */
    Provider<WidgetSizeManager> provideWidgetSizeManagerProvider;

    Provider<AllowedCommandsProvider> providerAllowedCommandsProvider;

    private final AppComponent appComponent;

    private final Integer appWidgetId;

    private final WidgetConfigFeatureModule widgetConfigFeatureModule;

    WidgetConfigFeatureComponentImpl(WidgetConfigFeatureModule widgetConfigFeatureModuleParam,
        AppComponent appComponentParam, Integer appWidgetIdParam) {
      this.appComponent = appComponentParam;
      this.appWidgetId = appWidgetIdParam;
      this.widgetConfigFeatureModule = widgetConfigFeatureModuleParam;
      // initialize() runs after the module, AppComponent and appWidgetId fields are stored, but
      // the switching providers only read those fields when first asked, not during this call.
      initialize(widgetConfigFeatureModuleParam, appComponentParam, appWidgetIdParam);

    }

    private void initialize(final WidgetConfigFeatureModule widgetConfigFeatureModuleParam,
        final AppComponent appComponentParam, final Integer appWidgetIdParam) {
      // Id 1 builds the size manager and id 0 builds the allowed-commands provider, which reads
      // provideWidgetSizeManagerProvider at get() time; because nothing resolves here, both fields
      // are set before either is used.
      this.provideWidgetSizeManagerProvider = DoubleCheck.provider(new SwitchingProvider<WidgetSizeManager>(widgetConfigFeatureComponentImpl, 1));
      this.providerAllowedCommandsProvider = DoubleCheck.provider(new SwitchingProvider<AllowedCommandsProvider>(widgetConfigFeatureComponentImpl, 0));
    }

    @Override
    public WidgetSettingsComponent.Builder getWidgetSettingsComponent() {
      return new WidgetSettingsComponentBuilder(widgetConfigFeatureComponentImpl);

    }

    @Override
    public WidgetCommandSelectComponent.Builder getWidgetCommandSelectComponent() {
      return new WidgetCommandSelectComponentBuilder(widgetConfigFeatureComponentImpl);

    }

    @Override
    public SelectDeviceViewModelFactory getSelectDeviceViewModelFactory() {
      // Not scoped: each call builds a new factory and queries AppComponent again, and
      // checkNotNullFromComponent throws if AppComponent returns null for any of the three
      // dependencies.
      return new SelectDeviceViewModelFactory(Preconditions.checkNotNullFromComponent(appComponent.getUserInteractor()), Preconditions.checkNotNullFromComponent(appComponent.getWidgetInteractor()), appWidgetId, Preconditions.checkNotNullFromComponent(appComponent.getUiScheduler()));
    }

    /**
     * One class serves several bindings by switching on id; an id without a case reaches the
     * AssertionError, so the ids passed in initialize() must match the cases below.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final WidgetConfigFeatureComponentImpl widgetConfigFeatureComponentImpl;

      private final int id;

      SwitchingProvider(WidgetConfigFeatureComponentImpl widgetConfigFeatureComponentImpl,
          int id) {
        this.widgetConfigFeatureComponentImpl = widgetConfigFeatureComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ru.bravania.app.feature.widgetconfig.main.AllowedCommandsProvider
          // Resolves the size manager through the root's scoped provider, so the allowed-commands
          // provider and everyone else in this root share one WidgetSizeManager.
          return (T) WidgetConfigFeatureModule_ProviderAllowedCommandsProviderFactory.providerAllowedCommandsProvider(widgetConfigFeatureComponentImpl.widgetConfigFeatureModule, widgetConfigFeatureComponentImpl.provideWidgetSizeManagerProvider.get());

          case 1: // ru.bravania.app.feature.widgetconfig.main.WidgetSizeManager
          // appWidgetId is unboxed to int here, and the Application from AppComponent is checked
          // for null before reaching the module.
          return (T) WidgetConfigFeatureModule_ProvideWidgetSizeManagerFactory.provideWidgetSizeManager(widgetConfigFeatureComponentImpl.widgetConfigFeatureModule, widgetConfigFeatureComponentImpl.appWidgetId, Preconditions.checkNotNullFromComponent(widgetConfigFeatureComponentImpl.appComponent.getApplication()));

          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class WidgetSettingsComponentBuilder implements WidgetSettingsComponent.Builder {
    private final WidgetConfigFeatureComponentImpl widgetConfigFeatureComponentImpl;

    private ConfigMode configMode;

    private ObdNameProvider obdNameProvider;

    private WidgetSettingsComponentBuilder(
        WidgetConfigFeatureComponentImpl widgetConfigFeatureComponentImpl) {
      this.widgetConfigFeatureComponentImpl = widgetConfigFeatureComponentImpl;
    }

    @Override
    public WidgetSettingsComponentBuilder configMode(ConfigMode configMode) {
      // ConfigMode is a reference, so a null argument fails at once with NullPointerException
      // rather than at build().
      this.configMode = Preconditions.checkNotNull(configMode);
      return this;
    }

    @Override
    public WidgetSettingsComponentBuilder obdNameProvider(ObdNameProvider obdNameProvider) {
      this.obdNameProvider = Preconditions.checkNotNull(obdNameProvider);
      return this;
    }

    @Override
    public WidgetSettingsComponent build() {
      // Both settings inputs are required; each settings component gets its own new
      // WidgetSettingsModule.
      Preconditions.checkBuilderRequirement(configMode, ConfigMode.class);
      Preconditions.checkBuilderRequirement(obdNameProvider, ObdNameProvider.class);
      return new WidgetSettingsComponentImpl(widgetConfigFeatureComponentImpl, new WidgetSettingsModule(), configMode, obdNameProvider);
    }
  }

  private static final class WidgetSettingsComponentImpl implements WidgetSettingsComponent {
    private final WidgetSettingsComponentImpl widgetSettingsComponentImpl = this;

    private final WidgetConfigFeatureComponentImpl widgetConfigFeatureComponentImpl;

    private final ConfigMode configMode;

    private final ObdNameProvider obdNameProvider;

    private final WidgetSettingsModule widgetSettingsModule;

    Provider<WidgetConfigFeatureNavigator> provideWidgetFeatureConfigNavigatorProvider;

    WidgetSettingsComponentImpl(WidgetConfigFeatureComponentImpl widgetConfigFeatureComponentImpl,
        WidgetSettingsModule widgetSettingsModuleParam, ConfigMode configModeParam,
        ObdNameProvider obdNameProviderParam) {
      this.widgetConfigFeatureComponentImpl = widgetConfigFeatureComponentImpl;
      this.configMode = configModeParam;
      this.obdNameProvider = obdNameProviderParam;
      this.widgetSettingsModule = widgetSettingsModuleParam;
      initialize(widgetSettingsModuleParam, configModeParam, obdNameProviderParam);

    }

    private void initialize(final WidgetSettingsModule widgetSettingsModuleParam,
        final ConfigMode configModeParam, final ObdNameProvider obdNameProviderParam) {
      // The navigator is scoped to this settings component: a second settings component from the
      // same root gets its own navigator, while the size manager and allowed-commands provider
      // stay shared through the root.
      this.provideWidgetFeatureConfigNavigatorProvider = DoubleCheck.provider(new SwitchingProvider<WidgetConfigFeatureNavigator>(widgetConfigFeatureComponentImpl, widgetSettingsComponentImpl, 0));
    }

    @Override
    public WidgetSettingsViewModelFactory getWidgetSettingsViewModelFactory() {
      // Builds a new factory on each call. The allowed-commands, size-manager and navigator
      // providers return the same instances across calls, while every AppComponent value is
      // fetched and null-checked again each time.
      return new WidgetSettingsViewModelFactory(Preconditions.checkNotNullFromComponent(widgetConfigFeatureComponentImpl.appComponent.getAppConfig()), widgetConfigFeatureComponentImpl.appWidgetId, configMode, Preconditions.checkNotNullFromComponent(widgetConfigFeatureComponentImpl.appComponent.getAppSettingsInteractor()), Preconditions.checkNotNullFromComponent(widgetConfigFeatureComponentImpl.appComponent.getWidgetInteractor()), Preconditions.checkNotNullFromComponent(widgetConfigFeatureComponentImpl.appComponent.getDeviceInteractor()), Preconditions.checkNotNullFromComponent(widgetConfigFeatureComponentImpl.appComponent.getCmdInteractor()), Preconditions.checkNotNullFromComponent(widgetConfigFeatureComponentImpl.appComponent.getSecurityInteractor()), Preconditions.checkNotNullFromComponent(widgetConfigFeatureComponentImpl.appComponent.getTelemetryInteractor()), Preconditions.checkNotNullFromComponent(widgetConfigFeatureComponentImpl.appComponent.getVehiclesInteractor()), Preconditions.checkNotNullFromComponent(widgetConfigFeatureComponentImpl.appComponent.getSettingsInteractor()), obdNameProvider, widgetConfigFeatureComponentImpl.providerAllowedCommandsProvider.get(), widgetConfigFeatureComponentImpl.provideWidgetSizeManagerProvider.get(), provideWidgetFeatureConfigNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(widgetConfigFeatureComponentImpl.appComponent.getUiScheduler()));
    }

    @Override
    public ConfigMode getConfigMode() {
      return configMode;
    }

    @Override
    public ObdNameProvider getObdNameProvider() {
      return obdNameProvider;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final WidgetConfigFeatureComponentImpl widgetConfigFeatureComponentImpl;

      private final WidgetSettingsComponentImpl widgetSettingsComponentImpl;

      private final int id;

      SwitchingProvider(WidgetConfigFeatureComponentImpl widgetConfigFeatureComponentImpl,
          WidgetSettingsComponentImpl widgetSettingsComponentImpl, int id) {
        this.widgetConfigFeatureComponentImpl = widgetConfigFeatureComponentImpl;
        this.widgetSettingsComponentImpl = widgetSettingsComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ru.bravania.app.feature.widgetconfig.navigator.WidgetConfigFeatureNavigator
          // Takes the module from the settings component but the Application from the root's
          // AppComponent, which is why this provider holds references to both components.
          return (T) WidgetSettingsModule_ProvideWidgetFeatureConfigNavigatorFactory.provideWidgetFeatureConfigNavigator(widgetSettingsComponentImpl.widgetSettingsModule, Preconditions.checkNotNullFromComponent(widgetConfigFeatureComponentImpl.appComponent.getApplication()));

          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class WidgetCommandSelectComponentBuilder implements WidgetCommandSelectComponent.Builder {
    private final WidgetConfigFeatureComponentImpl widgetConfigFeatureComponentImpl;

    private Long deviceId;

    private WidgetCommandSelectComponentBuilder(
        WidgetConfigFeatureComponentImpl widgetConfigFeatureComponentImpl) {
      this.widgetConfigFeatureComponentImpl = widgetConfigFeatureComponentImpl;
    }

    @Override
    public WidgetCommandSelectComponentBuilder deviceId(long deviceId) {
      // The long is boxed to Long, so this null check cannot fail; build() is what catches a
      // skipped call.
      this.deviceId = Preconditions.checkNotNull(deviceId);
      return this;
    }

    @Override
    public WidgetCommandSelectComponent build() {
      Preconditions.checkBuilderRequirement(deviceId, Long.class);
      return new WidgetCommandSelectComponentImpl(widgetConfigFeatureComponentImpl, deviceId);
    }
  }

  private static final class WidgetCommandSelectComponentImpl implements WidgetCommandSelectComponent {
    private final WidgetCommandSelectComponentImpl widgetCommandSelectComponentImpl = this;

    private final WidgetConfigFeatureComponentImpl widgetConfigFeatureComponentImpl;

    private final Long deviceId;

    WidgetCommandSelectComponentImpl(
        WidgetConfigFeatureComponentImpl widgetConfigFeatureComponentImpl, Long deviceIdParam) {
      this.widgetConfigFeatureComponentImpl = widgetConfigFeatureComponentImpl;
      this.deviceId = deviceIdParam;

    }

    @Override
    public CommandSelectViewModelFactory getCommandSelectViewModelFactory() {
      // Uses the root's scoped AllowedCommandsProvider, the same instance the settings view model
      // factory receives, plus the device id given to this child's builder.
      return new CommandSelectViewModelFactory(deviceId, Preconditions.checkNotNullFromComponent(widgetConfigFeatureComponentImpl.appComponent.getCmdInteractor()), widgetConfigFeatureComponentImpl.providerAllowedCommandsProvider.get(), Preconditions.checkNotNullFromComponent(widgetConfigFeatureComponentImpl.appComponent.getUiScheduler()));
    }

    @Override
    public long getDeviceId() {
      // Unboxes the stored Long; it is non-null because build() required deviceId to be set.
      return deviceId;
    }
  }
}
