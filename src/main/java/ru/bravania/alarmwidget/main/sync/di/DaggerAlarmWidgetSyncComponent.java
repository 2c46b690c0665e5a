/*
 * Wires the alarm widget sync graph: a builder collects a Context and an SdkComponent, and the
 * component then exposes an AlarmSyncProvider, an AlarmWidgetManager and several interactors.
 * Eight Provider fields each wrap a SwitchingProvider with its own id in DoubleCheck, so each
 * object is created on first request and that instance is returned afterwards. Each interactor
 * starts as a Lazy from SdkComponent, which InteractorsModule turns into the interactor type. The
 * AlarmSyncProvider is then built from those six cached interactors. The AuthInteractor is the
 * exception: it is passed straight through from SdkComponent on each call.
 */
package ru.bravania.alarmwidget.main.sync.di;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.alarmwidget.common.AlarmSyncProvider;
import ru.bravania.alarmwidget.main.sync.AlarmWidgetManager;
import ru.bravania.sdk.SdkComponent;
import ru.bravania.sdk.alarmwidget.domain.AlarmWidgetInteractor;
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor;
import ru.bravania.sdk.auth.domain.AuthInteractor;
import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor;
import ru.bravania.sdk.settings.domain.SettingsInteractor;
import ru.bravania.sdk.xmlsettings.domain.XmlSettingsInteractor;

public final class DaggerAlarmWidgetSyncComponent {
  private DaggerAlarmWidgetSyncComponent() {
  }

  /**
   * Returns a fresh Builder on each call; both context() and sdkComponent() must be called on it
   * before build().
   */
  public static AlarmWidgetSyncComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements AlarmWidgetSyncComponent.Builder {
    private Context context;

    private SdkComponent sdkComponent;

    @Override
    public Builder context(Context context) {
      // Rejects null at once with a NullPointerException, so build() only has to catch a setter
      // that was never called.
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder sdkComponent(SdkComponent sdkComponent) {
      this.sdkComponent = Preconditions.checkNotNull(sdkComponent);
      return this;
    }

    @Override
    public AlarmWidgetSyncComponent build() {
      // Throws IllegalStateException naming the missing type if its setter was skipped. The
      // Context check runs first, so when both are missing the error names Context.
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(sdkComponent, SdkComponent.class);
      // Each build() creates new module instances and a new component, so two components share the
      // Context and SdkComponent but none of the objects this component caches.
      return new AlarmWidgetSyncComponentImpl(new AlarmWidgetSyncModule(),
          new InteractorsModule(), sdkComponent, context);
    }
  }

  private static final class AlarmWidgetSyncComponentImpl implements AlarmWidgetSyncComponent {
    /**
     * Self-reference given to every SwitchingProvider so its get() can read this component's
     * fields, including providers assigned after that SwitchingProvider was made.
     */
    private final AlarmWidgetSyncComponentImpl alarmWidgetSyncComponentImpl = this;

    private final AlarmWidgetSyncModule alarmWidgetSyncModule;

    private final InteractorsModule interactorsModule;

    private final SdkComponent sdkComponent;

    private final Context context;

    /**
     * Read both by the public getter and by SwitchingProvider case 0, so the AlarmSyncProvider and
     * getDeviceInteractor() receive the same cached DeviceInteractor.
     */
    Provider<DeviceInteractor> bindDeviceInteractorProvider;

    Provider<AlarmWidgetInteractor> bindAlarmWidgetInteractorProvider;

    Provider<AppSettingsInteractor> bindAppSettingsInteractorProvider;

    Provider<SettingsInteractor> bindSettingsInteractorProvider;

    Provider<FeatureConfigInteractor> bindFeatureConfigInteractorProvider;

    Provider<XmlSettingsInteractor> bindXmlSettingsInteractorProvider;

    Provider<AlarmSyncProvider> provideAlarmSyncProvider;

    Provider<AlarmWidgetManager> provideAlarmWidgetManagerProvider;

    AlarmWidgetSyncComponentImpl(AlarmWidgetSyncModule alarmWidgetSyncModuleParam,
        InteractorsModule interactorsModuleParam, SdkComponent sdkComponentParam,
        Context contextParam) {
      this.alarmWidgetSyncModule = alarmWidgetSyncModuleParam;
      this.interactorsModule = interactorsModuleParam;
      this.sdkComponent = sdkComponentParam;
      this.context = contextParam;
      // All fields, including every provider, are assigned before the constructor returns, and no
      // provider is invoked during construction.
      initialize(alarmWidgetSyncModuleParam, interactorsModuleParam, sdkComponentParam, contextParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final AlarmWidgetSyncModule alarmWidgetSyncModuleParam,
        final InteractorsModule interactorsModuleParam, final SdkComponent sdkComponentParam,
        final Context contextParam) {
      // The first get() on the DoubleCheck wrapper runs the SwitchingProvider and caches the
      // result; later calls return that instance, and locking keeps concurrent first calls from
      // building two.
      this.bindDeviceInteractorProvider = DoubleCheck.provider(new SwitchingProvider<DeviceInteractor>(alarmWidgetSyncComponentImpl, 1));
      this.bindAlarmWidgetInteractorProvider = DoubleCheck.provider(new SwitchingProvider<AlarmWidgetInteractor>(alarmWidgetSyncComponentImpl, 2));
      this.bindAppSettingsInteractorProvider = DoubleCheck.provider(new SwitchingProvider<AppSettingsInteractor>(alarmWidgetSyncComponentImpl, 3));
      this.bindSettingsInteractorProvider = DoubleCheck.provider(new SwitchingProvider<SettingsInteractor>(alarmWidgetSyncComponentImpl, 4));
      this.bindFeatureConfigInteractorProvider = DoubleCheck.provider(new SwitchingProvider<FeatureConfigInteractor>(alarmWidgetSyncComponentImpl, 5));
      this.bindXmlSettingsInteractorProvider = DoubleCheck.provider(new SwitchingProvider<XmlSettingsInteractor>(alarmWidgetSyncComponentImpl, 6));
      // Assigned after the interactor providers, but that order does not matter: case 0 reads
      // those fields only when get() runs, after initialize() has finished.
      this.provideAlarmSyncProvider = DoubleCheck.provider(new SwitchingProvider<AlarmSyncProvider>(alarmWidgetSyncComponentImpl, 0));
      this.provideAlarmWidgetManagerProvider = DoubleCheck.provider(new SwitchingProvider<AlarmWidgetManager>(alarmWidgetSyncComponentImpl, 7));
    }

    @Override
    public AlarmSyncProvider getAlarmSyncProvider() {
      // On the first call, DoubleCheck finds no cached value and runs SwitchingProvider id 0,
      // which asks ids 1 to 6 in parameter order. Each of those fetches a Lazy from SdkComponent
      // and binds it through InteractorsModule, and then the module builds the result. A second
      // call returns the cached object without touching SdkComponent.
      return provideAlarmSyncProvider.get();
    }

    @Override
    public AlarmWidgetManager getAlarmWidgetManager() {
      return provideAlarmWidgetManagerProvider.get();
    }

    @Override
    public AlarmWidgetInteractor getAlarmWidgetInteractor() {
      return bindAlarmWidgetInteractorProvider.get();
    }

    @Override
    public DeviceInteractor getDeviceInteractor() {
      return bindDeviceInteractorProvider.get();
    }

    @Override
    public FeatureConfigInteractor getFeatureConfigInteractor() {
      return bindFeatureConfigInteractorProvider.get();
    }

    @Override
    public Lazy<AuthInteractor> getAuthInteractor() {
      // Not cached by this component: each call asks SdkComponent again and returns its Lazy
      // unchanged, and a null from SdkComponent throws NullPointerException.
      return Preconditions.checkNotNullFromComponent(sdkComponent.getAuthInteractor());
    }

    /**
     * One class serves all eight bindings; the id chosen in initialize() selects which object
     * get() builds.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AlarmWidgetSyncComponentImpl alarmWidgetSyncComponentImpl;

      private final int id;

      SwitchingProvider(AlarmWidgetSyncComponentImpl alarmWidgetSyncComponentImpl, int id) {
        this.alarmWidgetSyncComponentImpl = alarmWidgetSyncComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case's result is cached by its DoubleCheck wrapper, so it is built once per
        // component unless the construction throws.
        switch (id) {
          case 0: // ru.bravania.alarmwidget.common.AlarmSyncProvider
          return (T) AlarmWidgetSyncModule_ProvideAlarmSyncProviderFactory.provideAlarmSyncProvider(alarmWidgetSyncComponentImpl.alarmWidgetSyncModule, alarmWidgetSyncComponentImpl.bindDeviceInteractorProvider.get(), alarmWidgetSyncComponentImpl.bindAlarmWidgetInteractorProvider.get(), alarmWidgetSyncComponentImpl.bindAppSettingsInteractorProvider.get(), alarmWidgetSyncComponentImpl.bindSettingsInteractorProvider.get(), alarmWidgetSyncComponentImpl.bindFeatureConfigInteractorProvider.get(), alarmWidgetSyncComponentImpl.bindXmlSettingsInteractorProvider.get());

          case 1: // ru.bravania.sdk.device.domain.DeviceInteractor
          // A null Lazy from SdkComponent fails with NullPointerException here, before the module
          // is called.
          return (T) InteractorsModule_BindDeviceInteractorFactory.bindDeviceInteractor(alarmWidgetSyncComponentImpl.interactorsModule, Preconditions.checkNotNullFromComponent(alarmWidgetSyncComponentImpl.sdkComponent.getDeviceInteractor()));

          case 2: // ru.bravania.sdk.alarmwidget.domain.AlarmWidgetInteractor
          return (T) InteractorsModule_BindAlarmWidgetInteractorFactory.bindAlarmWidgetInteractor(alarmWidgetSyncComponentImpl.interactorsModule, Preconditions.checkNotNullFromComponent(alarmWidgetSyncComponentImpl.sdkComponent.getAlarmWidgetInteractor()));

          case 3: // ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
          return (T) InteractorsModule_BindAppSettingsInteractorFactory.bindAppSettingsInteractor(alarmWidgetSyncComponentImpl.interactorsModule, Preconditions.checkNotNullFromComponent(alarmWidgetSyncComponentImpl.sdkComponent.getAppSettingsInteractor()));

          case 4: // ru.bravania.sdk.settings.domain.SettingsInteractor
          return (T) InteractorsModule_BindSettingsInteractorFactory.bindSettingsInteractor(alarmWidgetSyncComponentImpl.interactorsModule, Preconditions.checkNotNullFromComponent(alarmWidgetSyncComponentImpl.sdkComponent.getSettingsInteractor()));

          case 5: // ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor
          return (T) InteractorsModule_BindFeatureConfigInteractorFactory.bindFeatureConfigInteractor(alarmWidgetSyncComponentImpl.interactorsModule, Preconditions.checkNotNullFromComponent(alarmWidgetSyncComponentImpl.sdkComponent.getFeatureConfigInteractor()));

          case 6: // ru.bravania.sdk.xmlsettings.domain.XmlSettingsInteractor
          return (T) InteractorsModule_BindXmlSettingsInteractorFactory.bindXmlSettingsInteractor(alarmWidgetSyncComponentImpl.interactorsModule, Preconditions.checkNotNullFromComponent(alarmWidgetSyncComponentImpl.sdkComponent.getXmlSettingsInteractor()));

          case 7: // ru.bravania.alarmwidget.main.sync.AlarmWidgetManager
          // Reads the Context the builder stored directly; the component has no provider field for
          // it.
          return (T) AlarmWidgetSyncModule_ProvideAlarmWidgetManagerFactory.provideAlarmWidgetManager(alarmWidgetSyncComponentImpl.alarmWidgetSyncModule, alarmWidgetSyncComponentImpl.context);

          // Reached only if an id outside 0 to 7 were given to a SwitchingProvider; the
          // AssertionError carries that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
