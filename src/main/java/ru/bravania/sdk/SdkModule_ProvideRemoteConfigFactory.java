/*
 * Supplies a RemoteConfig on each get() by pulling an SdkContext from the provider and handing it
 * to the module's provideRemoteConfig. The static create builds the factory, and the static
 * provideRemoteConfig can also be called directly.
 */
package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.bravania.lib.remoteconfig.domain.RemoteConfig;

public final class SdkModule_ProvideRemoteConfigFactory implements Factory<RemoteConfig> {
  private final SdkModule module;

  private final Provider<SdkContext> sdkContextProvider;

  public SdkModule_ProvideRemoteConfigFactory(
      SdkModule module, Provider<SdkContext> sdkContextProvider) {
    this.module = module;
    this.sdkContextProvider = sdkContextProvider;
  }

  @Override
  public RemoteConfig get() {
    return provideRemoteConfig(module, sdkContextProvider.get());
  }

  public static SdkModule_ProvideRemoteConfigFactory create(
      SdkModule module, Provider<SdkContext> sdkContextProvider) {
    return new SdkModule_ProvideRemoteConfigFactory(module, sdkContextProvider);
  }

  public static RemoteConfig provideRemoteConfig(SdkModule instance, SdkContext sdkContext) {
    // A null result from the module raises an exception carrying this message instead of being
    // returned.
    return Preconditions.checkNotNull(
        instance.provideRemoteConfig(sdkContext),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
