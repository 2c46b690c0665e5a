/*
 * Builds the object graph for the wear-engine feature. A builder collects an SdkComponent, an
 * Android Context and an RxJava Scheduler, checks that all three are set, and hands them to the
 * component implementation. That implementation wraps one SwitchingProvider per binding in
 * Dagger's DoubleCheck, so each binding is created on its first request and the same instance is
 * returned afterwards. Interactors come from the SdkComponent through InteractorsModule.
 * DeviceManager, ObdNameProvider, WearEngineReceiver and WearProxy are built by WearEngineModule
 * from those interactors, the context and the scheduler.
 */
package ru.bravania.app.wearengine.di;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.wearengine.manager.DeviceManager;
import ru.bravania.app.wearengine.provider.ObdNameProvider;
import ru.bravania.lib.wearengine.WearEngineReceiver;
import ru.bravania.lib.wearengine.receiver.WearProxy;
import ru.bravania.sdk.SdkComponent;
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor;
import ru.bravania.sdk.auth.domain.AuthInteractor;
import ru.bravania.sdk.cmd.domain.CmdInteractor;
import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor;
import ru.bravania.sdk.history.domain.HistoryInteractor;
import ru.bravania.sdk.settings.domain.SettingsInteractor;
import ru.bravania.sdk.telemetry.domain.TelemetryInteractor;
import ru.bravania.sdk.wearengine.domain.WearEngineInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerWearEngineComponent {
  // Private so that the only way to obtain a component is builder() followed by build().
  private DaggerWearEngineComponent() {
  }

  // Returns a new Builder on every call, so two callers configuring components at the same time
  // never share inputs.
  public static WearEngineComponent.Builder builder() {
    return new Builder();
  }

  // Each setter rejects null at once with a NullPointerException from Preconditions.checkNotNull.
  // Setting the same input twice keeps the last value.
  private static final class Builder implements WearEngineComponent.Builder {
    private SdkComponent sdkComponent;

    private Context context;

    private Scheduler scheduler;

    @Override
    public Builder sdkComponent(SdkComponent sdkComponent) {
      this.sdkComponent = Preconditions.checkNotNull(sdkComponent);
      return this;
    }

    @Override
    public Builder context(Context context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder scheduler(Scheduler scheduler) {
      this.scheduler = Preconditions.checkNotNull(scheduler);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing type if any setter was skipped. The checks
     * run in the order SdkComponent, Context, Scheduler, so the first missing input in that order
     * is the one reported.
     */
    @Override
    public WearEngineComponent build() {
      Preconditions.checkBuilderRequirement(sdkComponent, SdkComponent.class);
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(scheduler, Scheduler.class);
      // Both modules are created here with their no-argument constructors, so every component gets
      // its own module instances rather than ones supplied by the caller.
      return new WearEngineComponentImpl(new WearEngineModule(), new InteractorsModule(), sdkComponent, context, scheduler);
    }
  }

  // Holds the three inputs, the two modules and one cached provider per binding. Every binding is
  // resolved through the nested SwitchingProvider, which reads these fields when it is asked for a
  // value.
  private static final class WearEngineComponentImpl implements WearEngineComponent {
    private final InteractorsModule interactorsModule;

    private final SdkComponent sdkComponent;

    private final WearEngineModule wearEngineModule;

    private final Context context;

    private final Scheduler scheduler;

    /**
     * Self-reference handed to every SwitchingProvider, so each provider can reach the modules,
     * the inputs and its sibling provider fields.
     */
    private final WearEngineComponentImpl wearEngineComponentImpl = this;

    /**
     * Provider fields are non-final because initialize() assigns them after the constructor has
     * stored the inputs. They stay null until then.
     */
    Provider<AuthInteractor> provideAuthInteractorProvider;

    Provider<CmdInteractor> provideCmdInteractorProvider;

    Provider<DeviceInteractor> provideDeviceInteractorProvider;

    Provider<HistoryInteractor> provideHistoryInteractorProvider;

    Provider<SettingsInteractor> provideSettingsInteractorProvider;

    Provider<TelemetryInteractor> provideTelemetryInteractorProvider;

    Provider<WearEngineInteractor> provideWearEngineInteractorProvider;

    Provider<FeatureConfigInteractor> provideFeatureConfigInteractorProvider;

    /**
     * Each provider field holds a DoubleCheck wrapper, so within one component the bound object is
     * created at most once. DeviceManager, WearEngineReceiver and the rest therefore act as single
     * instances per component.
     */
    Provider<DeviceManager> provideDeviceManager$android_bravania_wearengine_starlineGoogleReleaseProvider;

    Provider<ObdNameProvider> provideObdNameProvider$android_bravania_wearengine_starlineGoogleReleaseProvider;

    Provider<WearEngineReceiver> provideWearEngineReceiver$android_bravania_wearengine_starlineGoogleReleaseProvider;

    Provider<WearProxy> provideWearProxyProvider;

    Provider<AppSettingsInteractor> provideAppSettingsInteractorProvider;

    /**
     * Stores the inputs before calling initialize(), because the providers read the modules,
     * sdkComponent, context and scheduler through this component when they are first asked. Only
     * wiring happens here; no bound object is created.
     */
    WearEngineComponentImpl(WearEngineModule wearEngineModuleParam,
        InteractorsModule interactorsModuleParam, SdkComponent sdkComponentParam, Context contextParam,
        Scheduler schedulerParam) {
      this.interactorsModule = interactorsModuleParam;
      this.sdkComponent = sdkComponentParam;
      this.wearEngineModule = wearEngineModuleParam;
      this.context = contextParam;
      this.scheduler = schedulerParam;
      initialize(wearEngineModuleParam, interactorsModuleParam, sdkComponentParam, contextParam, schedulerParam);

    }

    /**
     * Assigns each provider field a DoubleCheck around a SwitchingProvider with a fixed id, and
     * that id selects the case in SwitchingProvider.get(). Each object is built on its first get()
     * and reused afterwards.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final WearEngineModule wearEngineModuleParam,
        final InteractorsModule interactorsModuleParam, final SdkComponent sdkComponentParam,
        final Context contextParam, final Scheduler schedulerParam) {
      this.provideAuthInteractorProvider = DoubleCheck.provider(new SwitchingProvider<AuthInteractor>(wearEngineComponentImpl, 0));
      this.provideCmdInteractorProvider = DoubleCheck.provider(new SwitchingProvider<CmdInteractor>(wearEngineComponentImpl, 1));
      this.provideDeviceInteractorProvider = DoubleCheck.provider(new SwitchingProvider<DeviceInteractor>(wearEngineComponentImpl, 2));
      this.provideHistoryInteractorProvider = DoubleCheck.provider(new SwitchingProvider<HistoryInteractor>(wearEngineComponentImpl, 3));
      this.provideSettingsInteractorProvider = DoubleCheck.provider(new SwitchingProvider<SettingsInteractor>(wearEngineComponentImpl, 4));
      this.provideTelemetryInteractorProvider = DoubleCheck.provider(new SwitchingProvider<TelemetryInteractor>(wearEngineComponentImpl, 5));
      this.provideWearEngineInteractorProvider = DoubleCheck.provider(new SwitchingProvider<WearEngineInteractor>(wearEngineComponentImpl, 6));
      this.provideFeatureConfigInteractorProvider = DoubleCheck.provider(new SwitchingProvider<FeatureConfigInteractor>(wearEngineComponentImpl, 7));
      // ObdNameProvider (id 9) is wired before DeviceManager (id 8), and WearEngineReceiver (id
      // 11) before WearProxy (id 10), so each dependency comes ahead of the object that needs it.
      // Sibling fields are read only when get() runs, so what matters is that every field is set
      // before the first getter call.
      this.provideObdNameProvider$android_bravania_wearengine_starlineGoogleReleaseProvider = DoubleCheck.provider(new SwitchingProvider<ObdNameProvider>(wearEngineComponentImpl, 9));
      this.provideDeviceManager$android_bravania_wearengine_starlineGoogleReleaseProvider = DoubleCheck.provider(new SwitchingProvider<DeviceManager>(wearEngineComponentImpl, 8));
      this.provideWearEngineReceiver$android_bravania_wearengine_starlineGoogleReleaseProvider = DoubleCheck.provider(new SwitchingProvider<WearEngineReceiver>(wearEngineComponentImpl, 11));
      this.provideWearProxyProvider = DoubleCheck.provider(new SwitchingProvider<WearProxy>(wearEngineComponentImpl, 10));
      this.provideAppSettingsInteractorProvider = DoubleCheck.provider(new SwitchingProvider<AppSettingsInteractor>(wearEngineComponentImpl, 12));
    }

    /**
     * Returns the cached instance. The first call may also build its dependencies, as traced in
     * SwitchingProvider.get().
     */
    @Override
    public AuthInteractor getAuthInteractor() {
      return provideAuthInteractorProvider.get();
    }

    @Override
    public CmdInteractor getCmdInteractor() {
      return provideCmdInteractorProvider.get();
    }

    @Override
    public DeviceInteractor getDeviceInteractor() {
      return provideDeviceInteractorProvider.get();
    }

    @Override
    public HistoryInteractor getHistoryInteractor() {
      return provideHistoryInteractorProvider.get();
    }

    @Override
    public SettingsInteractor getSettingsInteractor() {
      return provideSettingsInteractorProvider.get();
    }

    @Override
    public TelemetryInteractor getTelemetryInteractor() {
      return provideTelemetryInteractorProvider.get();
    }

    @Override
    public WearEngineInteractor getWearEngineInteractor() {
      return provideWearEngineInteractorProvider.get();
    }

    @Override
    public FeatureConfigInteractor getFeatureConfigInteractor() {
      return provideFeatureConfigInteractorProvider.get();
    }

    @Override
    public DeviceManager getDeviceManager() {
      return provideDeviceManager$android_bravania_wearengine_starlineGoogleReleaseProvider.get();
    }

    @Override
    public WearProxy getWearProxy() {
      return provideWearProxyProvider.get();
    }

    /**
     * Unlike the other getters, this one builds a new factory on every call. The
     * AppSettingsInteractor inside it is still the cached instance, and the scheduler is the one
     * given to the builder.
     */
    @Override
    public WearEngineConfigurationViewModelFactory getViewModelFactory() {
      return new WearEngineConfigurationViewModelFactory(provideAppSettingsInteractorProvider.get(), scheduler);
    }

    /**
     * One provider class serves every binding, and its id chooses which object to build. It caches
     * nothing itself; in this component it is always wrapped in DoubleCheck.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final WearEngineComponentImpl wearEngineComponentImpl;

      /**
       * Fixed at construction. It must match one of the cases 0 to 12 below.
       */
      private final int id;

      SwitchingProvider(WearEngineComponentImpl wearEngineComponentImpl, int id) {
        this.wearEngineComponentImpl = wearEngineComponentImpl;
        this.id = id;
      }

      /**
       * Builds a new object on each call. Repeated requests return the same object only because
       * the DoubleCheck wrapper keeps the first result.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ru.bravania.sdk.auth.domain.AuthInteractor 
          // Cases 0 to 7 and 12 fetch the Lazy handle from the SdkComponent. They throw
          // NullPointerException if that getter returned null, then pass the handle to the
          // matching InteractorsModule method, which also rejects a null result.
          return (T) InteractorsModule_ProvideAuthInteractorFactory.provideAuthInteractor(wearEngineComponentImpl.interactorsModule, Preconditions.checkNotNullFromComponent(wearEngineComponentImpl.sdkComponent.getAuthInteractor()));

          case 1: // ru.bravania.sdk.cmd.domain.CmdInteractor 
          return (T) InteractorsModule_ProvideCmdInteractorFactory.provideCmdInteractor(wearEngineComponentImpl.interactorsModule, Preconditions.checkNotNullFromComponent(wearEngineComponentImpl.sdkComponent.getCmdInteractor()));

          case 2: // ru.bravania.sdk.device.domain.DeviceInteractor 
          return (T) InteractorsModule_ProvideDeviceInteractorFactory.provideDeviceInteractor(wearEngineComponentImpl.interactorsModule, Preconditions.checkNotNullFromComponent(wearEngineComponentImpl.sdkComponent.getDeviceInteractor()));

          case 3: // ru.bravania.sdk.history.domain.HistoryInteractor 
          return (T) InteractorsModule_ProvideHistoryInteractorFactory.provideHistoryInteractor(wearEngineComponentImpl.interactorsModule, Preconditions.checkNotNullFromComponent(wearEngineComponentImpl.sdkComponent.getHistoryInteractor()));

          case 4: // ru.bravania.sdk.settings.domain.SettingsInteractor 
          return (T) InteractorsModule_ProvideSettingsInteractorFactory.provideSettingsInteractor(wearEngineComponentImpl.interactorsModule, Preconditions.checkNotNullFromComponent(wearEngineComponentImpl.sdkComponent.getSettingsInteractor()));

          case 5: // ru.bravania.sdk.telemetry.domain.TelemetryInteractor 
          return (T) InteractorsModule_ProvideTelemetryInteractorFactory.provideTelemetryInteractor(wearEngineComponentImpl.interactorsModule, Preconditions.checkNotNullFromComponent(wearEngineComponentImpl.sdkComponent.getTelemetryInteractor()));

          case 6: // ru.bravania.sdk.wearengine.domain.WearEngineInteractor 
          return (T) InteractorsModule_ProvideWearEngineInteractorFactory.provideWearEngineInteractor(wearEngineComponentImpl.interactorsModule, Preconditions.checkNotNullFromComponent(wearEngineComponentImpl.sdkComponent.getWearEngineInteractor()));

          case 7: // ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor 
          return (T) InteractorsModule_ProvideFeatureConfigInteractorFactory.provideFeatureConfigInteractor(wearEngineComponentImpl.interactorsModule, Preconditions.checkNotNullFromComponent(wearEngineComponentImpl.sdkComponent.getFeatureConfigInteractor()));

          case 8: // ru.bravania.app.wearengine.manager.DeviceManager 
          // DeviceManager pulls six cached sibling bindings plus the SDK time provider. For
          // example, if getAuthInteractor() was already called, that same AuthInteractor is reused
          // here, while ObdNameProvider is created now if nothing has asked for it yet.
          return (T) WearEngineModule_ProvideDeviceManager$android_bravania_wearengine_starlineGoogleReleaseFactory.provideDeviceManager$android_bravania_wearengine_starlineGoogleRelease(wearEngineComponentImpl.wearEngineModule, wearEngineComponentImpl.provideAuthInteractorProvider.get(), wearEngineComponentImpl.provideCmdInteractorProvider.get(), wearEngineComponentImpl.provideHistoryInteractorProvider.get(), wearEngineComponentImpl.provideObdNameProvider$android_bravania_wearengine_starlineGoogleReleaseProvider.get(), wearEngineComponentImpl.provideSettingsInteractorProvider.get(), wearEngineComponentImpl.provideTelemetryInteractorProvider.get(), Preconditions.checkNotNullFromComponent(wearEngineComponentImpl.sdkComponent.getTimeProvider()));

          case 9: // ru.bravania.app.wearengine.provider.ObdNameProvider 
          return (T) WearEngineModule_ProvideObdNameProvider$android_bravania_wearengine_starlineGoogleReleaseFactory.provideObdNameProvider$android_bravania_wearengine_starlineGoogleRelease(wearEngineComponentImpl.wearEngineModule, wearEngineComponentImpl.context);

          case 10: // ru.bravania.lib.wearengine.receiver.WearProxy 
          // Tracing getWearProxy() on a new component: id 10 asks id 11, which builds the receiver
          // from the context, the cached Cmd and Device interactors and the scheduler. Both
          // results are then cached, so later getWearProxy() calls build nothing.
          return (T) WearEngineModule_ProvideWearProxyFactory.provideWearProxy(wearEngineComponentImpl.wearEngineModule, wearEngineComponentImpl.provideWearEngineReceiver$android_bravania_wearengine_starlineGoogleReleaseProvider.get());

          case 11: // ru.bravania.lib.wearengine.WearEngineReceiver 
          // The Cmd interactor passed here is the same cached instance that getCmdInteractor()
          // returns, so the receiver and outside callers share it.
          return (T) WearEngineModule_ProvideWearEngineReceiver$android_bravania_wearengine_starlineGoogleReleaseFactory.provideWearEngineReceiver$android_bravania_wearengine_starlineGoogleRelease(wearEngineComponentImpl.wearEngineModule, wearEngineComponentImpl.context, wearEngineComponentImpl.provideCmdInteractorProvider.get(), wearEngineComponentImpl.provideDeviceInteractorProvider.get(), wearEngineComponentImpl.scheduler);

          case 12: // ru.bravania.sdk.appsettings.domain.AppSettingsInteractor 
          return (T) InteractorsModule_ProvideAppSettingsInteractorFactory.provideAppSettingsInteractor(wearEngineComponentImpl.interactorsModule, Preconditions.checkNotNullFromComponent(wearEngineComponentImpl.sdkComponent.getAppSettingsInteractor()));

          // Reached only for an id outside 0 to 12, and initialize() never passes one. The error
          // carries the unexpected id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
