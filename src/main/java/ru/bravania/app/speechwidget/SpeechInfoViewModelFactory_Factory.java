/*
 * Builds SpeechInfoViewModelFactory objects for Dagger's dependency graph from three providers: a
 * DeviceInteractor, a CmdInteractor and a Scheduler. The graph calls create once with the
 * providers, then calls get each time a factory is needed. get pulls a value from each provider in
 * turn and hands them to newInstance, which calls the constructor directly.
 */
package ru.bravania.app.speechwidget;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.cmd.domain.CmdInteractor;
import ru.bravania.sdk.device.domain.DeviceInteractor;

public final class SpeechInfoViewModelFactory_Factory implements Factory<SpeechInfoViewModelFactory> {
  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<CmdInteractor> cmdInteractorProvider;

  private final Provider<Scheduler> schedulerProvider;

  private SpeechInfoViewModelFactory_Factory(Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<CmdInteractor> cmdInteractorProvider, Provider<Scheduler> schedulerProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.cmdInteractorProvider = cmdInteractorProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Each call reads all three providers again, so whether the resulting factories share
   * dependencies depends on how those providers are scoped, not on this class.
   */
  @Override
  public SpeechInfoViewModelFactory get() {
    return newInstance(deviceInteractorProvider.get(), cmdInteractorProvider.get(), schedulerProvider.get());
  }

  public static SpeechInfoViewModelFactory_Factory create(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<CmdInteractor> cmdInteractorProvider, Provider<Scheduler> schedulerProvider) {
    return new SpeechInfoViewModelFactory_Factory(deviceInteractorProvider, cmdInteractorProvider, schedulerProvider);
  }

  public static SpeechInfoViewModelFactory newInstance(DeviceInteractor deviceInteractor,
      CmdInteractor cmdInteractor, Scheduler scheduler) {
    return new SpeechInfoViewModelFactory(deviceInteractor, cmdInteractor, scheduler);
  }
}
