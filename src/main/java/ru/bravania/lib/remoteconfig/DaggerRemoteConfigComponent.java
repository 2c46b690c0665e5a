/*
 * Builds a RemoteConfigManager from a RemoteConfig and a Scheduler given through a builder.
 * build() checks that both were set. RemoteConfigComponentImpl then wraps each value in a constant
 * provider and feeds both into the manager factory, which is wrapped in DoubleCheck. The manager
 * is therefore created lazily on the first getManager() call, and that same instance is returned
 * afterwards.
 */
package ru.bravania.lib.remoteconfig;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.lib.remoteconfig.domain.RemoteConfig;
import ru.bravania.lib.remoteconfig.domain.RemoteConfigManager;

public final class DaggerRemoteConfigComponent {
  private DaggerRemoteConfigComponent() {
  }

  public static RemoteConfigComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Setters throw NullPointerException on null immediately. Calling a setter twice keeps the later
   * value.
   */
  private static final class Builder implements RemoteConfigComponent.Builder {
    private RemoteConfig remoteConfig;

    private Scheduler scheduler;

    @Override
    public Builder remoteConfig(RemoteConfig remoteConfig) {
      this.remoteConfig = Preconditions.checkNotNull(remoteConfig);
      return this;
    }

    @Override
    public Builder scheduler(Scheduler scheduler) {
      this.scheduler = Preconditions.checkNotNull(scheduler);
      return this;
    }

    @Override
    public RemoteConfigComponent build() {
      Preconditions.checkBuilderRequirement(remoteConfig, RemoteConfig.class);
      Preconditions.checkBuilderRequirement(scheduler, Scheduler.class);
      return new RemoteConfigComponentImpl(new RemoteConfigModule(), remoteConfig, scheduler);
    }
  }

  private static final class RemoteConfigComponentImpl implements RemoteConfigComponent {
    private final RemoteConfigComponentImpl remoteConfigComponentImpl = this;

    Provider<RemoteConfig> remoteConfigProvider;

    Provider<Scheduler> schedulerProvider;

    Provider<RemoteConfigManager> provideRemoteConfigManager$android_lib_remoteconfigProvider;

    RemoteConfigComponentImpl(RemoteConfigModule remoteConfigModuleParam,
        RemoteConfig remoteConfigParam, Scheduler schedulerParam) {

      initialize(remoteConfigModuleParam, remoteConfigParam, schedulerParam);

    }

    private void initialize(final RemoteConfigModule remoteConfigModuleParam,
        final RemoteConfig remoteConfigParam, final Scheduler schedulerParam) {

      this.remoteConfigProvider = InstanceFactory.create(remoteConfigParam);

      this.schedulerProvider = InstanceFactory.create(schedulerParam);

      // Both instance providers are assigned first because the factory captures them when it is
      // created.
      this.provideRemoteConfigManager$android_lib_remoteconfigProvider = DoubleCheck.provider(RemoteConfigModule_ProvideRemoteConfigManager$android_lib_remoteconfigFactory.create(remoteConfigModuleParam, remoteConfigProvider, schedulerProvider));

    }

    @Override
    public RemoteConfigManager getManager() {
      // The first call runs the module method; later calls return the cached manager.
      return provideRemoteConfigManager$android_lib_remoteconfigProvider.get();
    }
  }
}
