/*
 * Supplies an AuthListener, which SdkManager.listen calls on each authentication change, from a
 * Lazy<DeviceInteractor> via SdkListenersModule.provideDeviceInteractorAsAuthListener. get fetches
 * the Lazy from its provider and passes it to the static method.
 */
package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.common.auth.AuthListener;
import ru.bravania.sdk.device.domain.DeviceInteractor;

public final class SdkListenersModule_ProvideDeviceInteractorAsAuthListenerFactory implements Factory<AuthListener> {
  private final SdkListenersModule module;

  private final Provider<Lazy<DeviceInteractor>> deviceInteractorProvider;

  private SdkListenersModule_ProvideDeviceInteractorAsAuthListenerFactory(SdkListenersModule module, Provider<Lazy<DeviceInteractor>> deviceInteractorProvider) {
    this.module = module;
    this.deviceInteractorProvider = deviceInteractorProvider;
  }

  @Override
  public AuthListener get() {
    // The Lazy is passed on unread; this class never asks for its value, and nothing is kept
    // between calls.
    return provideDeviceInteractorAsAuthListener(module, deviceInteractorProvider.get());
  }

  public static SdkListenersModule_ProvideDeviceInteractorAsAuthListenerFactory create(SdkListenersModule module, Provider<Lazy<DeviceInteractor>> deviceInteractorProvider) {
    return new SdkListenersModule_ProvideDeviceInteractorAsAuthListenerFactory(module, deviceInteractorProvider);
  }

  public static AuthListener provideDeviceInteractorAsAuthListener(SdkListenersModule instance, Lazy<DeviceInteractor> deviceInteractor) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException instead of
    // a null listener.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceInteractorAsAuthListener(deviceInteractor));
  }
}
