/*
 * Builds the emergency widget's dependency graph by hand in the Dagger style. The builder collects
 * an SDK component, a context, a name override map, a scheduler and an optional module, and
 * rejects missing required inputs. The component then wraps six SwitchingProviders, ids 0 to 5, in
 * DoubleCheck, so each interactor, the command storage and the command manager are created lazily
 * on first use and reused for the life of that component. CommandManager is built from the
 * CmdInteractor provider plus the override map and the scheduler. getViewModelFactory makes a new
 * factory on each call, from the shared instances.
 */
package ru.bravania.app.feature.emergencywidget;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import java.util.HashMap;

import ru.bravania.app.feature.emergencywidget.domain.CommandManager;
import ru.bravania.app.feature.emergencywidget.domain.CommandStorage;
import ru.bravania.sdk.SdkComponent;
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor;
import ru.bravania.sdk.auth.domain.AuthInteractor;
import ru.bravania.sdk.cmd.domain.CmdInteractor;
import ru.bravania.sdk.device.domain.DeviceInteractor;

public final class DaggerEmergencyWidgetComponent {
  private DaggerEmergencyWidgetComponent() {
  }

  /**
   * Returns a fresh builder, and no state is shared between builders.
   */
  public static EmergencyWidgetComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements EmergencyWidgetComponent.Builder {
    private EmergencyWidgetModule emergencyWidgetModule;

    private SdkComponent sdkComponent;

    private Context context;

    private HashMap<String, String> overrideNames;

    private Scheduler scheduler;

    @Override
    public Builder sdkComponent(SdkComponent sdkComponent) {
      // Null is rejected at once with a NullPointerException, so an error shows at the call site
      // and not at build time.
      this.sdkComponent = Preconditions.checkNotNull(sdkComponent);
      return this;
    }

    @Override
    public Builder module(EmergencyWidgetModule module) {
      this.emergencyWidgetModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder context(Context ctx) {
      this.context = Preconditions.checkNotNull(ctx);
      return this;
    }

    @Override
    public Builder overrideNames(HashMap<String, String> overrideNames) {
      this.overrideNames = Preconditions.checkNotNull(overrideNames);
      return this;
    }

    @Override
    public Builder scheduler(Scheduler scheduler) {
      this.scheduler = Preconditions.checkNotNull(scheduler);
      return this;
    }

    @Override
    public EmergencyWidgetComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing type when a
      // required setter was never called.
      Preconditions.checkBuilderRequirement(sdkComponent, SdkComponent.class);
      // The module is optional, and a default instance is used when none was given.
      if (emergencyWidgetModule == null) {
        this.emergencyWidgetModule = new EmergencyWidgetModule();
      }
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(overrideNames, HashMap.class);
      Preconditions.checkBuilderRequirement(scheduler, Scheduler.class);
      // InteractorsModule has no setter on the builder, so every component gets its own new
      // instance.
      return new EmergencyWidgetComponentImpl(emergencyWidgetModule, new InteractorsModule(), sdkComponent, context, overrideNames, scheduler);
    }
  }

  private static final class EmergencyWidgetComponentImpl implements EmergencyWidgetComponent {
    private final InteractorsModule interactorsModule;

    private final EmergencyWidgetModule emergencyWidgetModule;

    /**
     * This self-reference is handed to each SwitchingProvider so it can reach the component's
     * fields when asked for a value.
     */
    private final EmergencyWidgetComponentImpl emergencyWidgetComponentImpl = this;

    private Provider<AppSettingsInteractor> bindAppSettingsInteractorProvider;

    private Provider<AuthInteractor> bindAuthInteractorProvider;

    private Provider<DeviceInteractor> bindDeviceInteractorProvider;

    private Provider<CommandStorage> provideCommandStorage$android_bravania_emergencywidget_starlineGoogleReleaseProvider;

    private Provider<CmdInteractor> bindCmdInteractorProvider;

    private Provider<CommandManager> provideCommandManager$android_bravania_emergencywidget_starlineGoogleReleaseProvider;

    private final SdkComponent sdkComponent;

    private final Context context;

    private final HashMap<String, String> overrideNames;

    private final Scheduler scheduler;

    private EmergencyWidgetComponentImpl(EmergencyWidgetModule emergencyWidgetModuleParam,
        InteractorsModule interactorsModuleParam, SdkComponent sdkComponentParam,
        Context contextParam, HashMap<String, String> overrideNamesParam,
        Scheduler schedulerParam) {

      this.interactorsModule = interactorsModuleParam;
      this.sdkComponent = sdkComponentParam;
      this.emergencyWidgetModule = emergencyWidgetModuleParam;
      this.context = contextParam;
      this.overrideNames = overrideNamesParam;
      this.scheduler = schedulerParam;
      // Runs after all fields are assigned, because the providers read sdkComponent, context,
      // overrideNames and scheduler when first asked for a value.
      initialize(emergencyWidgetModuleParam, interactorsModuleParam, sdkComponentParam, contextParam, overrideNamesParam, schedulerParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final EmergencyWidgetModule emergencyWidgetModuleParam,
        final InteractorsModule interactorsModuleParam, final SdkComponent sdkComponentParam,
        final Context contextParam, final HashMap<String, String> overrideNamesParam,
        final Scheduler schedulerParam) {
      // DoubleCheck memoizes the result, so the first get builds the instance and later gets
      // return that same object.
      this.bindAppSettingsInteractorProvider = DoubleCheck.provider(new SwitchingProvider<AppSettingsInteractor>(emergencyWidgetComponentImpl, 0));
      this.bindDeviceInteractorProvider = DoubleCheck.provider(new SwitchingProvider<DeviceInteractor>(emergencyWidgetComponentImpl, 1));
      this.bindAuthInteractorProvider = DoubleCheck.provider(new SwitchingProvider<AuthInteractor>(emergencyWidgetComponentImpl, 2));
      this.provideCommandStorage$android_bravania_emergencywidget_starlineGoogleReleaseProvider = DoubleCheck.provider(new SwitchingProvider<CommandStorage>(emergencyWidgetComponentImpl, 3));
      this.bindCmdInteractorProvider = DoubleCheck.provider(new SwitchingProvider<CmdInteractor>(emergencyWidgetComponentImpl, 5));
      // Id 4 reads bindCmdInteractorProvider when first asked. That field is assigned on the line
      // above, so it is set before any get can run.
      this.provideCommandManager$android_bravania_emergencywidget_starlineGoogleReleaseProvider = DoubleCheck.provider(new SwitchingProvider<CommandManager>(emergencyWidgetComponentImpl, 4));
    }

    @Override
    public AppSettingsInteractor getAppSettingsInteractor() {
      return bindAppSettingsInteractorProvider.get();
    }

    @Override
    public EmergencyViewModelFactory getViewModelFactory() {
      // A new factory on each call, but its interactors, storage and manager are the memoized
      // instances shared with getManager and getStorage.
      return new EmergencyViewModelFactory(bindDeviceInteractorProvider.get(), bindAuthInteractorProvider.get(), provideCommandStorage$android_bravania_emergencywidget_starlineGoogleReleaseProvider.get(), provideCommandManager$android_bravania_emergencywidget_starlineGoogleReleaseProvider.get(), scheduler);
    }

    @Override
    public CommandManager getManager() {
      return provideCommandManager$android_bravania_emergencywidget_starlineGoogleReleaseProvider.get();
    }

    @Override
    public CommandStorage getStorage() {
      return provideCommandStorage$android_bravania_emergencywidget_starlineGoogleReleaseProvider.get();
    }

    @Override
    public Scheduler getUiScheduler() {
      // The scheduler given to the builder, returned without a provider.
      return scheduler;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final EmergencyWidgetComponentImpl emergencyWidgetComponentImpl;

      private final int id;

      SwitchingProvider(EmergencyWidgetComponentImpl emergencyWidgetComponentImpl, int id) {
        this.emergencyWidgetComponentImpl = emergencyWidgetComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The id picks which binding to build, and the type is only checked by the unchecked cast
        // to T.
        switch (id) {
          case 0: // ru.bravania.sdk.appsettings.domain.AppSettingsInteractor 
          // checkNotNullFromComponent throws if the SDK component returns null, so a null never
          // gets into the graph.
          return (T) InteractorsModule_BindAppSettingsInteractorFactory.bindAppSettingsInteractor(emergencyWidgetComponentImpl.interactorsModule, Preconditions.checkNotNullFromComponent(emergencyWidgetComponentImpl.sdkComponent.getAppSettingsInteractor()));

          case 1: // ru.bravania.sdk.device.domain.DeviceInteractor 
          return (T) InteractorsModule_BindDeviceInteractorFactory.bindDeviceInteractor(emergencyWidgetComponentImpl.interactorsModule, Preconditions.checkNotNullFromComponent(emergencyWidgetComponentImpl.sdkComponent.getDeviceInteractor()));

          case 2: // ru.bravania.sdk.auth.domain.AuthInteractor 
          return (T) InteractorsModule_BindAuthInteractorFactory.bindAuthInteractor(emergencyWidgetComponentImpl.interactorsModule, Preconditions.checkNotNullFromComponent(emergencyWidgetComponentImpl.sdkComponent.getAuthInteractor()));

          case 3: // ru.bravania.app.feature.emergencywidget.domain.CommandStorage 
          // Command storage needs only the module and the context given to the builder.
          return (T) EmergencyWidgetModule_ProvideCommandStorage$android_bravania_emergencywidget_starlineGoogleReleaseFactory.provideCommandStorage$android_bravania_emergencywidget_starlineGoogleRelease(emergencyWidgetComponentImpl.emergencyWidgetModule, emergencyWidgetComponentImpl.context);

          case 4: // ru.bravania.app.feature.emergencywidget.domain.CommandManager 
          // Takes the memoized CmdInteractor through its provider, so the manager and any other
          // user share one interactor.
          return (T) EmergencyWidgetModule_ProvideCommandManager$android_bravania_emergencywidget_starlineGoogleReleaseFactory.provideCommandManager$android_bravania_emergencywidget_starlineGoogleRelease(emergencyWidgetComponentImpl.emergencyWidgetModule, emergencyWidgetComponentImpl.bindCmdInteractorProvider.get(), emergencyWidgetComponentImpl.overrideNames, emergencyWidgetComponentImpl.scheduler);

          case 5: // ru.bravania.sdk.cmd.domain.CmdInteractor 
          return (T) InteractorsModule_BindCmdInteractorFactory.bindCmdInteractor(emergencyWidgetComponentImpl.interactorsModule, Preconditions.checkNotNullFromComponent(emergencyWidgetComponentImpl.sdkComponent.getCmdInteractor()));

          // Only ids 0 to 5 are valid, and any other id is a wiring error.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
