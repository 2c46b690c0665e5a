/*
 * Builds a component that hands out a user interactor made from a gateway and a scheduler supplied
 * by the caller. The builder rejects null for each value as it is set, and build checks that both
 * were set. The component wraps both values in instance providers and gives them to the interactor
 * factory. DoubleCheck wraps that factory, so getUserInteractor creates the interactor on its
 * first call and returns the same object after that.
 */
package ru.bravania.sdk.user;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.user.domain.UserGateway;
import ru.bravania.sdk.user.domain.UserInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerUserSdkComponent {
  private DaggerUserSdkComponent() {
  }

  // Each call returns a new builder, so every built component has its own cached interactor.
  public static UserSdkComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements UserSdkComponent.Builder {
    private UserGateway gateway;

    private Scheduler scheduler;

    @Override
    public Builder gateway(UserGateway gateway) {
      // A null gateway fails here with NullPointerException, when it is set, rather than in build.
      this.gateway = Preconditions.checkNotNull(gateway);
      return this;
    }

    @Override
    public Builder scheduler(Scheduler scheduler) {
      this.scheduler = Preconditions.checkNotNull(scheduler);
      return this;
    }

    @Override
    public UserSdkComponent build() {
      // Throws IllegalStateException if either setter was never called; the gateway is checked
      // first.
      Preconditions.checkBuilderRequirement(gateway, UserGateway.class);
      Preconditions.checkBuilderRequirement(scheduler, Scheduler.class);
      return new UserSdkComponentImpl(new UserSdkModule(), gateway, scheduler);
    }
  }

  private static final class UserSdkComponentImpl implements UserSdkComponent {
    private final UserSdkComponentImpl userSdkComponentImpl = this;

    Provider<UserGateway> gatewayProvider;

    Provider<Scheduler> schedulerProvider;

    Provider<UserInteractor> provideUserInteractorProvider;

    UserSdkComponentImpl(UserSdkModule userSdkModuleParam, UserGateway gatewayParam,
        Scheduler schedulerParam) {

      initialize(userSdkModuleParam, gatewayParam, schedulerParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final UserSdkModule userSdkModuleParam, final UserGateway gatewayParam,
        final Scheduler schedulerParam) {
      this.gatewayProvider = InstanceFactory.create(gatewayParam);
      this.schedulerProvider = InstanceFactory.create(schedulerParam);
      // DoubleCheck stores the first interactor under double-checked locking, so concurrent calls
      // share one instance.
      this.provideUserInteractorProvider = DoubleCheck.provider(UserSdkModule_ProvideUserInteractorFactory.create(userSdkModuleParam, gatewayProvider, schedulerProvider));
    }

    @Override
    public UserInteractor getUserInteractor() {
      return provideUserInteractorProvider.get();
    }
  }
}
