/*
 * Supplies a WidgetSyncEngine by gathering twelve dependencies from their providers and passing
 * them to the module's provide method: an Android Context, nine domain interactors, a TimeProvider
 * and an RxJava Scheduler. Instances come only from create. Each get call resolves all twelve
 * providers afresh and asks the module for the engine, and a null result is rejected before it is
 * returned. The argument order is the same in create, the constructor, get and the static provide
 * method, and it must match the module method's parameter list.
 */
package ru.bravania.widgetsync;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.lib.time.TimeProvider;
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor;
import ru.bravania.sdk.auth.domain.AuthInteractor;
import ru.bravania.sdk.cmd.domain.CmdInteractor;
import ru.bravania.sdk.connection.domain.ConnectionInteractor;
import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.security.domain.SecurityInteractor;
import ru.bravania.sdk.settings.domain.SettingsInteractor;
import ru.bravania.sdk.user.domain.UserInteractor;
import ru.bravania.sdk.vehicles.domain.VehiclesInteractor;
import ru.bravania.widgetsync.domain.WidgetSyncEngine;

public final class WidgetSyncModule_ProvideWidgetSyncEngine$android_bravania_widget_starlineGoogleReleaseFactory implements Factory<WidgetSyncEngine> {
    /**
     * Fields are declared alphabetically, unlike the parameters; the constructor assigns them by
     * name, so the two orders need not agree.
     */
    private final Provider<AppSettingsInteractor> appSettingsInteractorProvider;
    private final Provider<AuthInteractor> authInteractorProvider;
    private final Provider<CmdInteractor> cmdInteractorProvider;
    private final Provider<ConnectionInteractor> connectionInteractorProvider;
    private final Provider<Context> contextProvider;
    private final Provider<DeviceInteractor> deviceInteractorProvider;
    /**
     * Module object on which the provide method is invoked.
     */
    private final WidgetSyncModule module;
    /**
     * Passed straight to the engine; this factory does not decide which Scheduler is used, whoever
     * binds this provider does.
     */
    private final Provider<Scheduler> schedulerProvider;
    private final Provider<SecurityInteractor> securityInteractorProvider;
    private final Provider<SettingsInteractor> settingsInteractorProvider;
    private final Provider<TimeProvider> timeProvider;
    private final Provider<UserInteractor> userInteractorProvider;
    private final Provider<VehiclesInteractor> vehiclesInteractorProvider;

    /**
     * Private so instances come only from create; it only stores the providers, so no dependency
     * is resolved at construction time.
     */
    private WidgetSyncModule_ProvideWidgetSyncEngine$android_bravania_widget_starlineGoogleReleaseFactory(WidgetSyncModule module, Provider<Context> contextProvider, Provider<DeviceInteractor> deviceInteractorProvider, Provider<VehiclesInteractor> vehiclesInteractorProvider, Provider<UserInteractor> userInteractorProvider, Provider<CmdInteractor> cmdInteractorProvider, Provider<AuthInteractor> authInteractorProvider, Provider<ConnectionInteractor> connectionInteractorProvider, Provider<AppSettingsInteractor> appSettingsInteractorProvider, Provider<SecurityInteractor> securityInteractorProvider, Provider<SettingsInteractor> settingsInteractorProvider, Provider<TimeProvider> timeProvider, Provider<Scheduler> schedulerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.deviceInteractorProvider = deviceInteractorProvider;
        this.vehiclesInteractorProvider = vehiclesInteractorProvider;
        this.userInteractorProvider = userInteractorProvider;
        this.cmdInteractorProvider = cmdInteractorProvider;
        this.authInteractorProvider = authInteractorProvider;
        this.connectionInteractorProvider = connectionInteractorProvider;
        this.appSettingsInteractorProvider = appSettingsInteractorProvider;
        this.securityInteractorProvider = securityInteractorProvider;
        this.settingsInteractorProvider = settingsInteractorProvider;
        this.timeProvider = timeProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public WidgetSyncEngine get() {
        // All twelve providers are called before the module method runs, so an exception from any
        // of them stops creation; this factory caches nothing, and any reuse of the engine depends
        // on scoping applied around it.
        return provideWidgetSyncEngine$android_bravania_widget_starlineGoogleRelease(this.module, this.contextProvider.get(), this.deviceInteractorProvider.get(), this.vehiclesInteractorProvider.get(), this.userInteractorProvider.get(), this.cmdInteractorProvider.get(), this.authInteractorProvider.get(), this.connectionInteractorProvider.get(), this.appSettingsInteractorProvider.get(), this.securityInteractorProvider.get(), this.settingsInteractorProvider.get(), this.timeProvider.get(), this.schedulerProvider.get());
    }

    /**
     * Takes the module and providers in the same order as the constructor and forwards them
     * unchanged.
     */
    public static WidgetSyncModule_ProvideWidgetSyncEngine$android_bravania_widget_starlineGoogleReleaseFactory create(WidgetSyncModule module, Provider<Context> contextProvider, Provider<DeviceInteractor> deviceInteractorProvider, Provider<VehiclesInteractor> vehiclesInteractorProvider, Provider<UserInteractor> userInteractorProvider, Provider<CmdInteractor> cmdInteractorProvider, Provider<AuthInteractor> authInteractorProvider, Provider<ConnectionInteractor> connectionInteractorProvider, Provider<AppSettingsInteractor> appSettingsInteractorProvider, Provider<SecurityInteractor> securityInteractorProvider, Provider<SettingsInteractor> settingsInteractorProvider, Provider<TimeProvider> timeProvider, Provider<Scheduler> schedulerProvider) {
        return new WidgetSyncModule_ProvideWidgetSyncEngine$android_bravania_widget_starlineGoogleReleaseFactory(module, contextProvider, deviceInteractorProvider, vehiclesInteractorProvider, userInteractorProvider, cmdInteractorProvider, authInteractorProvider, connectionInteractorProvider, appSettingsInteractorProvider, securityInteractorProvider, settingsInteractorProvider, timeProvider, schedulerProvider);
    }

    /**
     * Static form that takes resolved values instead of providers; checkNotNullFromProvides throws
     * a NullPointerException if the module returns null, so a WidgetSyncEngine from here is never
     * null.
     */
    public static WidgetSyncEngine provideWidgetSyncEngine$android_bravania_widget_starlineGoogleRelease(WidgetSyncModule module, Context context, DeviceInteractor deviceInteractor, VehiclesInteractor vehiclesInteractor, UserInteractor userInteractor, CmdInteractor cmdInteractor, AuthInteractor authInteractor, ConnectionInteractor connectionInteractor, AppSettingsInteractor appSettingsInteractor, SecurityInteractor securityInteractor, SettingsInteractor settingsInteractor, TimeProvider timeProvider, Scheduler scheduler) {
        return Preconditions.checkNotNullFromProvides(module.provideWidgetSyncEngine$android_bravania_widget_starlineGoogleRelease(context, deviceInteractor, vehiclesInteractor, userInteractor, cmdInteractor, authInteractor, connectionInteractor, appSettingsInteractor, securityInteractor, settingsInteractor, timeProvider, scheduler));
    }
}
