/*
 * Produces a NetworkManager from the Application alone through SdkModule.provideNetworkManager.
 * Each get() resolves the Application and calls the module anew, and throws NullPointerException
 * if the module returns null.
 */
package ru.bravania.sdk;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.sdk.common.network.NetworkManager;

public final class SdkModule_ProvideNetworkManagerFactory implements Factory<NetworkManager> {
  private final SdkModule module;

  private final Provider<Application> applicationProvider;

  private SdkModule_ProvideNetworkManagerFactory(SdkModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NetworkManager get() {
    return provideNetworkManager(module, applicationProvider.get());
  }

  public static SdkModule_ProvideNetworkManagerFactory create(SdkModule module, Provider<Application> applicationProvider) {
    return new SdkModule_ProvideNetworkManagerFactory(module, applicationProvider);
  }

  /**
   * Being static, it lets a caller that already has an Application use it without a factory
   * instance.
   */
  public static NetworkManager provideNetworkManager(SdkModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkManager(application));
  }
}
