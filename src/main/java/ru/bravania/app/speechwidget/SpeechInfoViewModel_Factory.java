/*
 * Dagger Factory that builds a SpeechInfoViewModel from a device interactor, a command interactor
 * and the UI scheduler. get() reads one value from each provider and passes them to newInstance,
 * the only place the constructor is invoked. create() only stores the providers for later get()
 * calls.
 */
package ru.bravania.app.speechwidget;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import ru.bravania.sdk.cmd.domain.CmdInteractor;
import ru.bravania.sdk.device.domain.DeviceInteractor;

public final class SpeechInfoViewModel_Factory implements Factory<SpeechInfoViewModel> {
  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<CmdInteractor> cmdInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  public SpeechInfoViewModel_Factory(Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<CmdInteractor> cmdInteractorProvider, Provider<Scheduler> uiSchedulerProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.cmdInteractorProvider = cmdInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public SpeechInfoViewModel get() {
    // The providers are queried in constructor-argument order on each call, and newInstance uses
    // new, so every get() returns a fresh view model.
    return newInstance(deviceInteractorProvider.get(), cmdInteractorProvider.get(), uiSchedulerProvider.get());
  }

  public static SpeechInfoViewModel_Factory create(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<CmdInteractor> cmdInteractorProvider, Provider<Scheduler> uiSchedulerProvider) {
    return new SpeechInfoViewModel_Factory(deviceInteractorProvider, cmdInteractorProvider, uiSchedulerProvider);
  }

  public static SpeechInfoViewModel newInstance(DeviceInteractor deviceInteractor,
      CmdInteractor cmdInteractor, Scheduler uiScheduler) {
    return new SpeechInfoViewModel(deviceInteractor, cmdInteractor, uiScheduler);
  }
}
