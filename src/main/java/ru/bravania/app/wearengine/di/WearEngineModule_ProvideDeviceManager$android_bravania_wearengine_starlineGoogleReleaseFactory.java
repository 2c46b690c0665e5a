/*
 * Builds DeviceManager by collecting seven dependencies from their providers and passing them to
 * WearEngineModule's Kotlin-internal provide method, which every call names with its suffixed JVM
 * name. One input is ObdNameProvider, the same type that the ObdNameProvider factory in this
 * package produces from a Context. create only records the providers, nothing is resolved until
 * get(), and the factory keeps no instance between calls.
 */
package ru.bravania.app.wearengine.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.wearengine.manager.DeviceManager;
import ru.bravania.app.wearengine.provider.ObdNameProvider;
import ru.bravania.lib.time.TimeProvider;
import ru.bravania.sdk.auth.domain.AuthInteractor;
import ru.bravania.sdk.cmd.domain.CmdInteractor;
import ru.bravania.sdk.history.domain.HistoryInteractor;
import ru.bravania.sdk.settings.domain.SettingsInteractor;
import ru.bravania.sdk.telemetry.domain.TelemetryInteractor;

/**
 * Supplies DeviceManager from WearEngineModule. The
 * $android_bravania_wearengine_starlineGoogleRelease suffix is the JVM name Kotlin gives an
 * internal member, mangled with the module name. It must change together with that module name, or
 * the call below no longer resolves.
 */
public final class WearEngineModule_ProvideDeviceManager$android_bravania_wearengine_starlineGoogleReleaseFactory implements Factory<DeviceManager> {
  /**
   * The static provide method calls into this module instance, and get() passes the same instance
   * each time.
   */
  private final WearEngineModule module;

  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<CmdInteractor> cmdInteractorProvider;

  private final Provider<HistoryInteractor> historyInteractorProvider;

  /**
   * This field has no Provider suffix, unlike the other fields, but it is still a provider, and
   * get() calls it like the rest.
   */
  private final Provider<ObdNameProvider> obdNameProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<TelemetryInteractor> telemetryInteractorProvider;

  private final Provider<TimeProvider> timeProvider;

  private WearEngineModule_ProvideDeviceManager$android_bravania_wearengine_starlineGoogleReleaseFactory(
      WearEngineModule module, Provider<AuthInteractor> authInteractorProvider,
      Provider<CmdInteractor> cmdInteractorProvider, Provider<HistoryInteractor> historyInteractorProvider,
      Provider<ObdNameProvider> obdNameProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<TelemetryInteractor> telemetryInteractorProvider,
      Provider<TimeProvider> timeProvider) {
    this.module = module;
    this.authInteractorProvider = authInteractorProvider;
    this.cmdInteractorProvider = cmdInteractorProvider;
    this.historyInteractorProvider = historyInteractorProvider;
    this.obdNameProvider = obdNameProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.telemetryInteractorProvider = telemetryInteractorProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public DeviceManager get() {
    // Arguments are resolved left to right to match the parameter order of the module method, and
    // each call resolves all seven again.
    return provideDeviceManager$android_bravania_wearengine_starlineGoogleRelease(module, authInteractorProvider.get(), cmdInteractorProvider.get(), historyInteractorProvider.get(), obdNameProvider.get(), settingsInteractorProvider.get(), telemetryInteractorProvider.get(), timeProvider.get());
  }

  public static WearEngineModule_ProvideDeviceManager$android_bravania_wearengine_starlineGoogleReleaseFactory create(
      WearEngineModule module, Provider<AuthInteractor> authInteractorProvider,
      Provider<CmdInteractor> cmdInteractorProvider,
      Provider<HistoryInteractor> historyInteractorProvider,
      Provider<ObdNameProvider> obdNameProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<TelemetryInteractor> telemetryInteractorProvider,
      Provider<TimeProvider> timeProvider) {
    // Nothing is fetched from the providers here, so building the factory does not touch any
    // dependency value.
    return new WearEngineModule_ProvideDeviceManager$android_bravania_wearengine_starlineGoogleReleaseFactory(module, authInteractorProvider, cmdInteractorProvider, historyInteractorProvider, obdNameProvider, settingsInteractorProvider, telemetryInteractorProvider, timeProvider);
  }

  /**
   * This public static entry takes dependencies that are already built, so the same provision can
   * run without any providers.
   */
  public static DeviceManager provideDeviceManager$android_bravania_wearengine_starlineGoogleRelease(
      WearEngineModule instance, AuthInteractor authInteractor, CmdInteractor cmdInteractor,
      HistoryInteractor historyInteractor, ObdNameProvider obdNameProvider,
      SettingsInteractor settingsInteractor, TelemetryInteractor telemetryInteractor,
      TimeProvider timeProvider) {
    // Calls the module method by its suffixed name, and checkNotNullFromProvides turns a null
    // DeviceManager into a NullPointerException instead of handing it on.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceManager$android_bravania_wearengine_starlineGoogleRelease(authInteractor, cmdInteractor, historyInteractor, obdNameProvider, settingsInteractor, telemetryInteractor, timeProvider));
  }
}
