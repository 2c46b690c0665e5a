/*
 * Supplies an OnSelectedListener, the type SdkManager.listen adds to SelectedConsumer to receive
 * each selected device, from a Lazy<DeviceInteractor> via
 * SdkListenersModule.provideDeviceInteractorAsOnSelectedListener. create stores the module and
 * provider, and get combines them through the static method.
 */
package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.common.selected.OnSelectedListener;
import ru.bravania.sdk.device.domain.DeviceInteractor;

public final class SdkListenersModule_ProvideDeviceInteractorAsOnSelectedListenerFactory implements Factory<OnSelectedListener> {
  private final SdkListenersModule module;

  private final Provider<Lazy<DeviceInteractor>> deviceInteractorProvider;

  private SdkListenersModule_ProvideDeviceInteractorAsOnSelectedListenerFactory(SdkListenersModule module, Provider<Lazy<DeviceInteractor>> deviceInteractorProvider) {
    this.module = module;
    this.deviceInteractorProvider = deviceInteractorProvider;
  }

  @Override
  public OnSelectedListener get() {
    // Each call reads the provider anew and runs the module method anew; nothing is kept between
    // calls, and the Lazy's value is never read here.
    return provideDeviceInteractorAsOnSelectedListener(module, deviceInteractorProvider.get());
  }

  public static SdkListenersModule_ProvideDeviceInteractorAsOnSelectedListenerFactory create(SdkListenersModule module, Provider<Lazy<DeviceInteractor>> deviceInteractorProvider) {
    return new SdkListenersModule_ProvideDeviceInteractorAsOnSelectedListenerFactory(module, deviceInteractorProvider);
  }

  public static OnSelectedListener provideDeviceInteractorAsOnSelectedListener(SdkListenersModule instance, Lazy<DeviceInteractor> deviceInteractor) {
    // A null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceInteractorAsOnSelectedListener(deviceInteractor));
  }
}
