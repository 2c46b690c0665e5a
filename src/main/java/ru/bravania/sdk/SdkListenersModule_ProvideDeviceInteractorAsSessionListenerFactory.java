/*
 * Supplies a SessionListener from a Lazy<DeviceInteractor> through
 * SdkListenersModule.provideDeviceInteractorAsSessionListener. SdkManager.listen registers such
 * listeners with SessionOwner, which is notified when the first app component starts and the last
 * one stops. get reads its provider and delegates to the static method.
 */
package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.common.session.SessionListener;
import ru.bravania.sdk.device.domain.DeviceInteractor;

public final class SdkListenersModule_ProvideDeviceInteractorAsSessionListenerFactory implements Factory<SessionListener> {
  private final SdkListenersModule module;

  private final Provider<Lazy<DeviceInteractor>> deviceInteractorProvider;

  private SdkListenersModule_ProvideDeviceInteractorAsSessionListenerFactory(SdkListenersModule module, Provider<Lazy<DeviceInteractor>> deviceInteractorProvider) {
    this.module = module;
    this.deviceInteractorProvider = deviceInteractorProvider;
  }

  @Override
  public SessionListener get() {
    // No instance is cached here; each call goes back to the provider and the module.
    return provideDeviceInteractorAsSessionListener(module, deviceInteractorProvider.get());
  }

  public static SdkListenersModule_ProvideDeviceInteractorAsSessionListenerFactory create(SdkListenersModule module, Provider<Lazy<DeviceInteractor>> deviceInteractorProvider) {
    return new SdkListenersModule_ProvideDeviceInteractorAsSessionListenerFactory(module, deviceInteractorProvider);
  }

  public static SessionListener provideDeviceInteractorAsSessionListener(SdkListenersModule instance, Lazy<DeviceInteractor> deviceInteractor) {
    // A null from the module throws NullPointerException rather than reaching the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceInteractorAsSessionListener(deviceInteractor));
  }
}
