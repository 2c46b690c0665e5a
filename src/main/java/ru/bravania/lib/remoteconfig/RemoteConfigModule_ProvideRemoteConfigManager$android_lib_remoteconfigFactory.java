/*
 * Adapts the module's manager-making method to the Provider interface. get() resolves the config
 * and the scheduler from their providers on each call and passes them to the static helper. The
 * helper delegates to the module and throws NullPointerException if the module returns null. No
 * result is cached here; the single-instance behaviour comes from the DoubleCheck wrapper in
 * DaggerRemoteConfigComponent.
 */
package ru.bravania.lib.remoteconfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.lib.remoteconfig.domain.RemoteConfig;
import ru.bravania.lib.remoteconfig.domain.RemoteConfigManager;

public final class RemoteConfigModule_ProvideRemoteConfigManager$android_lib_remoteconfigFactory implements Factory<RemoteConfigManager> {
  private final RemoteConfigModule module;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<Scheduler> schedulerProvider;

  private RemoteConfigModule_ProvideRemoteConfigManager$android_lib_remoteconfigFactory(
      RemoteConfigModule module, Provider<RemoteConfig> remoteConfigProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.remoteConfigProvider = remoteConfigProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public RemoteConfigManager get() {
    return provideRemoteConfigManager$android_lib_remoteconfig(module, remoteConfigProvider.get(), schedulerProvider.get());
  }

  public static RemoteConfigModule_ProvideRemoteConfigManager$android_lib_remoteconfigFactory create(
      RemoteConfigModule module, Provider<RemoteConfig> remoteConfigProvider,
      Provider<Scheduler> schedulerProvider) {
    return new RemoteConfigModule_ProvideRemoteConfigManager$android_lib_remoteconfigFactory(module, remoteConfigProvider, schedulerProvider);
  }

  /**
   * Can be called directly with a ready RemoteConfig and Scheduler, skipping providers; the null
   * check on the module's result still applies.
   */
  public static RemoteConfigManager provideRemoteConfigManager$android_lib_remoteconfig(
      RemoteConfigModule instance, RemoteConfig remoteConfig, Scheduler scheduler) {
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteConfigManager$android_lib_remoteconfig(remoteConfig, scheduler));
  }
}
