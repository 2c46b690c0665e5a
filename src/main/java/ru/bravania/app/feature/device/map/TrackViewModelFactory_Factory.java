/*
 * Builds TrackViewModelFactory objects from seven dependencies: device, track, app settings,
 * settings and history interactors, an ObdNameProvider and a Scheduler. As in the other view model
 * factory classes of this package, the fields are providers resolved only inside get. newInstance
 * is the only call site of the TrackViewModelFactory constructor. The ObdNameProvider type is also
 * required by MapViewModelFactory_Factory, so both can be fed from the same provider.
 */
package ru.bravania.app.feature.device.map;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.device.ObdNameProvider;
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor;
import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.history.domain.HistoryInteractor;
import ru.bravania.sdk.settings.domain.SettingsInteractor;
import ru.bravania.sdk.tracksupport.domain.TrackInteractor;

public final class TrackViewModelFactory_Factory implements Factory<TrackViewModelFactory> {
  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<TrackInteractor> trackInteractorProvider;

  private final Provider<AppSettingsInteractor> appSettingsInteractorProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<HistoryInteractor> historyInteractorProvider;

  /**
   * Provider of ObdNameProvider, named after the type it yields. It is the sixth provider queried
   * in get.
   */
  private final Provider<ObdNameProvider> obdNameProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  @SuppressWarnings("nullness")
  private TrackViewModelFactory_Factory(Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<TrackInteractor> trackInteractorProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<HistoryInteractor> historyInteractorProvider,
      Provider<ObdNameProvider> obdNameProvider, Provider<Scheduler> uiSchedulerProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.trackInteractorProvider = trackInteractorProvider;
    this.appSettingsInteractorProvider = appSettingsInteractorProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.historyInteractorProvider = historyInteractorProvider;
    this.obdNameProvider = obdNameProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public TrackViewModelFactory get() {
    // Providers are asked in argument order, device interactor first and scheduler last. Here
    // AppSettingsInteractor comes before SettingsInteractor, which is the reverse of
    // MapViewModelFactory_Factory, so an argument list copied between the two classes must be
    // reordered.
    return newInstance(deviceInteractorProvider.get(), trackInteractorProvider.get(), appSettingsInteractorProvider.get(), settingsInteractorProvider.get(), historyInteractorProvider.get(), obdNameProvider.get(), uiSchedulerProvider.get());
  }

  /**
   * The private constructor leaves this as the only way to get an instance. All seven parameter
   * types differ, so arguments passed in the wrong order are rejected by the compiler.
   */
  public static TrackViewModelFactory_Factory create(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<TrackInteractor> trackInteractorProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<HistoryInteractor> historyInteractorProvider,
      Provider<ObdNameProvider> obdNameProvider, Provider<Scheduler> uiSchedulerProvider) {
    return new TrackViewModelFactory_Factory(deviceInteractorProvider, trackInteractorProvider, appSettingsInteractorProvider, settingsInteractorProvider, historyInteractorProvider, obdNameProvider, uiSchedulerProvider);
  }

  @SuppressWarnings("nullness")
  public static TrackViewModelFactory newInstance(DeviceInteractor deviceInteractor,
      TrackInteractor trackInteractor, AppSettingsInteractor appSettingsInteractor,
      SettingsInteractor settingsInteractor, HistoryInteractor historyInteractor,
      ObdNameProvider obdNameProvider, Scheduler uiScheduler) {
    // A new TrackViewModelFactory is created on each call, and nothing is cached in this class.
    return new TrackViewModelFactory(deviceInteractor, trackInteractor, appSettingsInteractor, settingsInteractor, historyInteractor, obdNameProvider, uiScheduler);
  }
}
