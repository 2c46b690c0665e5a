/*
 * Dagger factory that builds an UpdateBalanceViewModelFactory. get() resolves a DeviceInteractor
 * and a UI Scheduler from its two providers and hands them to newInstance, which calls the
 * constructor.
 */
package ru.bravania.app.feature.device.control;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import ru.bravania.sdk.device.domain.DeviceInteractor;

public final class UpdateBalanceViewModelFactory_Factory implements Factory<UpdateBalanceViewModelFactory> {
  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  public UpdateBalanceViewModelFactory_Factory(Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public UpdateBalanceViewModelFactory get() {
    // Both providers are queried on every call and a new instance is built each time, so any
    // sharing is decided by the providers.
    return newInstance(deviceInteractorProvider.get(), uiSchedulerProvider.get());
  }

  public static UpdateBalanceViewModelFactory_Factory create(
      Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new UpdateBalanceViewModelFactory_Factory(deviceInteractorProvider, uiSchedulerProvider);
  }

  public static UpdateBalanceViewModelFactory newInstance(DeviceInteractor deviceInteractor,
      Scheduler uiScheduler) {
    // The argument order must match the constructor: interactor first, then scheduler.
    return new UpdateBalanceViewModelFactory(deviceInteractor, uiScheduler);
  }
}
