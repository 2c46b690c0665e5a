/*
 * Wires the widget sync component with Dagger. A builder collects an SdkComponent, an Android
 * Context and a Scheduler, and build turns them into a component implementation that creates
 * WidgetSyncEngine, WidgetCacheManager and WidgetSyncStorage on demand. Every binding is a
 * SwitchingProvider keyed by an int id and wrapped in DoubleCheck, so each object is built on its
 * first request and then reused for the life of that component. The SdkComponent supplies the time
 * provider and the interactors, which InteractorsModule turns into the types the sync and cache
 * factories need. Order of use: builder, the three setters in any order, then build, whose result
 * exposes the getters.
 */
package ru.bravania.widgetsync;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.SdkComponent;
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor;
import ru.bravania.sdk.auth.domain.AuthInteractor;
import ru.bravania.sdk.cmd.domain.CmdInteractor;
import ru.bravania.sdk.connection.domain.ConnectionInteractor;
import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.security.domain.SecurityInteractor;
import ru.bravania.sdk.settings.domain.SettingsInteractor;
import ru.bravania.sdk.telemetry.domain.TelemetryInteractor;
import ru.bravania.sdk.user.domain.UserInteractor;
import ru.bravania.sdk.vehicles.domain.VehiclesInteractor;
import ru.bravania.sdk.widget.domain.WidgetInteractor;
import ru.bravania.widgetsync.data.WidgetSyncStorage;
import ru.bravania.widgetsync.domain.WidgetCacheManager;
import ru.bravania.widgetsync.domain.WidgetSyncEngine;

public final class DaggerWidgetSyncComponent {
  private DaggerWidgetSyncComponent() {
  }

  /**
   * Each call returns a new, empty Builder, so separate builders produce independent components,
   * each with its own cached objects.
   */
  public static WidgetSyncComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Collects the three required inputs. Setters return this so they can be chained, and a later
   * call to the same setter replaces the earlier value.
   */
  private static final class Builder implements WidgetSyncComponent.Builder {
    private SdkComponent sdkComponent;

    private Context context;

    private Scheduler scheduler;

    @Override
    public Builder sdkComponent(SdkComponent sdkComponent) {
      // Passing null throws a NullPointerException here; a setter that is never called is caught
      // later, in build.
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

    @Override
    public WidgetSyncComponent build() {
      // checkBuilderRequirement throws an IllegalStateException naming the class of any input that
      // was never set, checked in this order: SdkComponent, Context, Scheduler.
      Preconditions.checkBuilderRequirement(sdkComponent, SdkComponent.class);
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(scheduler, Scheduler.class);
      // Fresh module instances are created for each component, so two built components share no
      // module objects.
      return new WidgetSyncComponentImpl(new WidgetSyncModule(), new InteractorsModule(), sdkComponent, context, scheduler);
    }
  }

  /**
   * Holds the builder inputs and one provider per binding; the nested SwitchingProvider reads
   * these fields directly when it builds a value.
   */
  private static final class WidgetSyncComponentImpl implements WidgetSyncComponent {
    /**
     * Self reference handed to each SwitchingProvider so that provider can reach the modules,
     * inputs and other providers of this same component.
     */
    private final WidgetSyncComponentImpl widgetSyncComponentImpl = this;

    private final InteractorsModule interactorsModule;

    private final SdkComponent sdkComponent;

    private final Context context;

    private final Scheduler scheduler;

    private final WidgetSyncModule widgetSyncModule;

    /**
     * Provider fields are filled in by initialize, not at declaration, and stay null until the
     * constructor has run it.
     */
    Provider<DeviceInteractor> bindDeviceInteractorProvider;

    Provider<VehiclesInteractor> bindVehiclesInteractorProvider;

    Provider<UserInteractor> bindUserInteractorProvider;

    Provider<CmdInteractor> bindCmdInteractorProvider;

    Provider<AuthInteractor> bindAuthInteractorProvider;

    Provider<ConnectionInteractor> bindConnectionInteractorProvider;

    Provider<AppSettingsInteractor> bindAppSettingsInteractorProvider;

    Provider<SecurityInteractor> bindSecurityInteractorProvider;

    Provider<SettingsInteractor> bindSettingsInteractorProvider;

    /**
     * Built by id 0 in SwitchingProvider. Its get pulls all nine interactor providers above, so
     * those must be assigned before the first engine request.
     */
    Provider<WidgetSyncEngine> provideWidgetSyncEngine$android_bravania_widget_starlineGoogleReleaseProvider;

    Provider<WidgetInteractor> bindWidgetInteractorProvider;

    Provider<TelemetryInteractor> bindTelemetryInteractorProvider;

    /**
     * Built by id 10 from the widget and telemetry interactor providers plus the SDK time
     * provider.
     */
    Provider<WidgetCacheManager> provideWidgetCacheManager$android_bravania_widget_starlineGoogleReleaseProvider;

    Provider<WidgetSyncStorage> provideWidgetSyncStorage$android_bravania_widget_starlineGoogleReleaseProvider;

    WidgetSyncComponentImpl(WidgetSyncModule widgetSyncModuleParam,
        InteractorsModule interactorsModuleParam, SdkComponent sdkComponentParam,
        Context contextParam, Scheduler schedulerParam) {
      this.widgetSyncModule = widgetSyncModuleParam;
      this.context = contextParam;
      this.interactorsModule = interactorsModuleParam;
      this.sdkComponent = sdkComponentParam;
      this.scheduler = schedulerParam;
      // initialize runs after every input field is set, because SwitchingProvider reads those
      // fields, though only when a value is first requested.
      initialize(widgetSyncModuleParam, interactorsModuleParam, sdkComponentParam, contextParam, schedulerParam);
    }

    private void initialize(final WidgetSyncModule widgetSyncModuleParam,
        final InteractorsModule interactorsModuleParam, final SdkComponent sdkComponentParam,
        final Context contextParam, final Scheduler schedulerParam) {
      // Each SwitchingProvider is wrapped in DoubleCheck, which calls it at most once and returns
      // the cached result afterwards. It locks so that concurrent first requests still get one
      // instance.
      this.bindDeviceInteractorProvider = DoubleCheck.provider(new SwitchingProvider<DeviceInteractor>(widgetSyncComponentImpl, 1));
      this.bindVehiclesInteractorProvider = DoubleCheck.provider(new SwitchingProvider<VehiclesInteractor>(widgetSyncComponentImpl, 2));
      this.bindUserInteractorProvider = DoubleCheck.provider(new SwitchingProvider<UserInteractor>(widgetSyncComponentImpl, 3));
      this.bindCmdInteractorProvider = DoubleCheck.provider(new SwitchingProvider<CmdInteractor>(widgetSyncComponentImpl, 4));
      this.bindAuthInteractorProvider = DoubleCheck.provider(new SwitchingProvider<AuthInteractor>(widgetSyncComponentImpl, 5));
      this.bindConnectionInteractorProvider = DoubleCheck.provider(new SwitchingProvider<ConnectionInteractor>(widgetSyncComponentImpl, 6));
      this.bindAppSettingsInteractorProvider = DoubleCheck.provider(new SwitchingProvider<AppSettingsInteractor>(widgetSyncComponentImpl, 7));
      this.bindSecurityInteractorProvider = DoubleCheck.provider(new SwitchingProvider<SecurityInteractor>(widgetSyncComponentImpl, 8));
      this.bindSettingsInteractorProvider = DoubleCheck.provider(new SwitchingProvider<SettingsInteractor>(widgetSyncComponentImpl, 9));
      // Assignment order here does not matter for dependencies, since nothing is built until get.
      // What matters is that each id matches the case that builds the type declared for the field;
      // otherwise the unchecked cast fails with a ClassCastException at the point of use.
      this.provideWidgetSyncEngine$android_bravania_widget_starlineGoogleReleaseProvider = DoubleCheck.provider(new SwitchingProvider<WidgetSyncEngine>(widgetSyncComponentImpl, 0));
      this.bindWidgetInteractorProvider = DoubleCheck.provider(new SwitchingProvider<WidgetInteractor>(widgetSyncComponentImpl, 11));
      this.bindTelemetryInteractorProvider = DoubleCheck.provider(new SwitchingProvider<TelemetryInteractor>(widgetSyncComponentImpl, 12));
      this.provideWidgetCacheManager$android_bravania_widget_starlineGoogleReleaseProvider = DoubleCheck.provider(new SwitchingProvider<WidgetCacheManager>(widgetSyncComponentImpl, 10));
      this.provideWidgetSyncStorage$android_bravania_widget_starlineGoogleReleaseProvider = DoubleCheck.provider(new SwitchingProvider<WidgetSyncStorage>(widgetSyncComponentImpl, 13));
    }

    @Override
    public WidgetSyncEngine getSyncEngine() {
      // The first call builds the engine and, through it, all nine interactors; later calls return
      // the same engine.
      return provideWidgetSyncEngine$android_bravania_widget_starlineGoogleReleaseProvider.get();
    }

    @Override
    public WidgetCacheManager getCacheManager() {
      // Returns one cache manager per component; building it also builds and caches the widget and
      // telemetry interactors.
      return provideWidgetCacheManager$android_bravania_widget_starlineGoogleReleaseProvider.get();
    }

    @Override
    public WidgetSyncStorage getWidgetSyncStorage() {
      return provideWidgetSyncStorage$android_bravania_widget_starlineGoogleReleaseProvider.get();
    }

    @Override
    public Scheduler getUiScheduler() {
      // Returned straight from the builder input with no provider; it is the same Scheduler passed
      // to the sync engine.
      return scheduler;
    }

    /**
     * One class serves every binding: id picks the branch in get, which avoids a separate factory
     * object per type.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final WidgetSyncComponentImpl widgetSyncComponentImpl;

      private final int id;

      SwitchingProvider(WidgetSyncComponentImpl widgetSyncComponentImpl, int id) {
        this.widgetSyncComponentImpl = widgetSyncComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each branch resolves its dependencies through the component's cached providers. For
        // example, asking for id 0 triggers ids 1 to 9 and reuses any that are already built.
        switch (id) {
          case 0: // ru.bravania.widgetsync.domain.WidgetSyncEngine 
          // The TimeProvider is read from the SdkComponent each time this branch runs and is not
          // cached by a provider field. checkNotNullFromComponent throws if the SDK returns null.
          return (T) WidgetSyncModule_ProvideWidgetSyncEngine$android_bravania_widget_starlineGoogleReleaseFactory.provideWidgetSyncEngine$android_bravania_widget_starlineGoogleRelease(widgetSyncComponentImpl.widgetSyncModule, widgetSyncComponentImpl.context, widgetSyncComponentImpl.bindDeviceInteractorProvider.get(), widgetSyncComponentImpl.bindVehiclesInteractorProvider.get(), widgetSyncComponentImpl.bindUserInteractorProvider.get(), widgetSyncComponentImpl.bindCmdInteractorProvider.get(), widgetSyncComponentImpl.bindAuthInteractorProvider.get(), widgetSyncComponentImpl.bindConnectionInteractorProvider.get(), widgetSyncComponentImpl.bindAppSettingsInteractorProvider.get(), widgetSyncComponentImpl.bindSecurityInteractorProvider.get(), widgetSyncComponentImpl.bindSettingsInteractorProvider.get(), Preconditions.checkNotNullFromComponent(widgetSyncComponentImpl.sdkComponent.getTimeProvider()), widgetSyncComponentImpl.scheduler);

          case 1: // ru.bravania.sdk.device.domain.DeviceInteractor 
          // The SDK component returns a kotlin Lazy wrapper, which the module method receives in
          // place of the interactor itself; a null wrapper throws before the module is called.
          return (T) InteractorsModule_BindDeviceInteractorFactory.bindDeviceInteractor(widgetSyncComponentImpl.interactorsModule, Preconditions.checkNotNullFromComponent(widgetSyncComponentImpl.sdkComponent.getDeviceInteractor()));

          case 2: // ru.bravania.sdk.vehicles.domain.VehiclesInteractor 
          return (T) InteractorsModule_BindVehiclesInteractorFactory.bindVehiclesInteractor(widgetSyncComponentImpl.interactorsModule, Preconditions.checkNotNullFromComponent(widgetSyncComponentImpl.sdkComponent.getVehiclesInteractor()));

          case 3: // ru.bravania.sdk.user.domain.UserInteractor 
          return (T) InteractorsModule_BindUserInteractorFactory.bindUserInteractor(widgetSyncComponentImpl.interactorsModule, Preconditions.checkNotNullFromComponent(widgetSyncComponentImpl.sdkComponent.getUserInteractor()));

          case 4: // ru.bravania.sdk.cmd.domain.CmdInteractor 
          return (T) InteractorsModule_BindCmdInteractorFactory.bindCmdInteractor(widgetSyncComponentImpl.interactorsModule, Preconditions.checkNotNullFromComponent(widgetSyncComponentImpl.sdkComponent.getCmdInteractor()));

          case 5: // ru.bravania.sdk.auth.domain.AuthInteractor 
          return (T) InteractorsModule_BindAuthInteractorFactory.bindAuthInteractor(widgetSyncComponentImpl.interactorsModule, Preconditions.checkNotNullFromComponent(widgetSyncComponentImpl.sdkComponent.getAuthInteractor()));

          case 6: // ru.bravania.sdk.connection.domain.ConnectionInteractor 
          return (T) InteractorsModule_BindConnectionInteractorFactory.bindConnectionInteractor(widgetSyncComponentImpl.interactorsModule, Preconditions.checkNotNullFromComponent(widgetSyncComponentImpl.sdkComponent.getConnectionInteractor()));

          case 7: // ru.bravania.sdk.appsettings.domain.AppSettingsInteractor 
          return (T) InteractorsModule_BindAppSettingsInteractorFactory.bindAppSettingsInteractor(widgetSyncComponentImpl.interactorsModule, Preconditions.checkNotNullFromComponent(widgetSyncComponentImpl.sdkComponent.getAppSettingsInteractor()));

          case 8: // ru.bravania.sdk.security.domain.SecurityInteractor 
          return (T) InteractorsModule_BindSecurityInteractorFactory.bindSecurityInteractor(widgetSyncComponentImpl.interactorsModule, Preconditions.checkNotNullFromComponent(widgetSyncComponentImpl.sdkComponent.getSecurityInteractor()));

          case 9: // ru.bravania.sdk.settings.domain.SettingsInteractor 
          return (T) InteractorsModule_BindSettingsInteractorFactory.bindSettingsInteractor(widgetSyncComponentImpl.interactorsModule, Preconditions.checkNotNullFromComponent(widgetSyncComponentImpl.sdkComponent.getSettingsInteractor()));

          case 10: // ru.bravania.widgetsync.domain.WidgetCacheManager 
          // Reads the SDK TimeProvider separately from branch 0, so the engine and the cache
          // manager each ask the SdkComponent for it on their own first build.
          return (T) WidgetSyncModule_ProvideWidgetCacheManager$android_bravania_widget_starlineGoogleReleaseFactory.provideWidgetCacheManager$android_bravania_widget_starlineGoogleRelease(widgetSyncComponentImpl.widgetSyncModule, widgetSyncComponentImpl.bindWidgetInteractorProvider.get(), widgetSyncComponentImpl.bindTelemetryInteractorProvider.get(), Preconditions.checkNotNullFromComponent(widgetSyncComponentImpl.sdkComponent.getTimeProvider()));

          case 11: // ru.bravania.sdk.widget.domain.WidgetInteractor 
          return (T) InteractorsModule_BindWidgetInteractorFactory.bindWidgetInteractor(widgetSyncComponentImpl.interactorsModule, Preconditions.checkNotNullFromComponent(widgetSyncComponentImpl.sdkComponent.getWidgetInteractor()));

          case 12: // ru.bravania.sdk.telemetry.domain.TelemetryInteractor 
          return (T) InteractorsModule_BindTelemetryInteractorFactory.bindTelemetryInteractor(widgetSyncComponentImpl.interactorsModule, Preconditions.checkNotNullFromComponent(widgetSyncComponentImpl.sdkComponent.getTelemetryInteractor()));

          case 13: // ru.bravania.widgetsync.data.WidgetSyncStorage 
          // Needs only the module and the Context, so building storage never touches the
          // SdkComponent.
          return (T) WidgetSyncModule_ProvideWidgetSyncStorage$android_bravania_widget_starlineGoogleReleaseFactory.provideWidgetSyncStorage$android_bravania_widget_starlineGoogleRelease(widgetSyncComponentImpl.widgetSyncModule, widgetSyncComponentImpl.context);

          // Reached only by an id outside 0 to 13; throws an AssertionError carrying that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
