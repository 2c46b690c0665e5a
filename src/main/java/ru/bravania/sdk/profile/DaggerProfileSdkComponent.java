/*
 * Wires the profile SDK graph from a ProfileGateway and a Scheduler supplied to the builder.
 * build() refuses to go on unless both are set. The component then turns each value into a
 * constant provider and hands both to the module factory, whose provideConnectionInteractor method
 * yields the ProfileInteractor. getProfileInteractor() creates that interactor once, on first use,
 * and returns the same object on later calls.
 */
package ru.bravania.sdk.profile;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.profile.domain.ProfileGateway;
import ru.bravania.sdk.profile.domain.ProfileInteractor;

public final class DaggerProfileSdkComponent {
  private DaggerProfileSdkComponent() {
  }

  public static ProfileSdkComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements ProfileSdkComponent.Builder {
    private ProfileGateway gateway;

    private Scheduler scheduler;

    @Override
    public Builder gateway(ProfileGateway gateway) {
      // A null argument fails fast with NullPointerException instead of surfacing only at build().
      this.gateway = Preconditions.checkNotNull(gateway);
      return this;
    }

    @Override
    public Builder scheduler(Scheduler scheduler) {
      this.scheduler = Preconditions.checkNotNull(scheduler);
      return this;
    }

    @Override
    public ProfileSdkComponent build() {
      // If either value was never supplied, build() stops with IllegalStateException naming the
      // missing class; the gateway is checked first.
      Preconditions.checkBuilderRequirement(gateway, ProfileGateway.class);
      Preconditions.checkBuilderRequirement(scheduler, Scheduler.class);
      return new ProfileSdkComponentImpl(new ProfileSdkModule(), gateway, scheduler);
    }
  }

  private static final class ProfileSdkComponentImpl implements ProfileSdkComponent {
    private final ProfileSdkComponentImpl profileSdkComponentImpl = this;

    Provider<ProfileGateway> gatewayProvider;

    Provider<Scheduler> schedulerProvider;

    Provider<ProfileInteractor> provideConnectionInteractorProvider;

    ProfileSdkComponentImpl(ProfileSdkModule profileSdkModuleParam, ProfileGateway gateway,
        Scheduler scheduler) {

      initialize(profileSdkModuleParam, gateway, scheduler);

    }

    private void initialize(final ProfileSdkModule profileSdkModuleParam,
        final ProfileGateway gateway, final Scheduler scheduler) {
      this.gatewayProvider = InstanceFactory.create(gateway);
      this.schedulerProvider = InstanceFactory.create(scheduler);
      // The gateway and scheduler providers must already exist here because the factory stores
      // them; DoubleCheck adds thread-safe creation that happens only once.
      this.provideConnectionInteractorProvider = DoubleCheck.provider(ProfileSdkModule_ProvideConnectionInteractorFactory.create(profileSdkModuleParam, gatewayProvider, schedulerProvider));
    }

    @Override
    public ProfileInteractor getProfileInteractor() {
      return provideConnectionInteractorProvider.get();
    }
  }
}
