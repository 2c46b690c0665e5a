/*
 * Connects ProfileSdkModule.provideConnectionInteractor to Dagger's Factory interface, so the
 * component can obtain a ProfileInteractor through a provider. It keeps the module along with
 * gateway and scheduler providers, and reads both providers each time get() runs.
 */
package ru.bravania.sdk.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.profile.domain.ProfileGateway;
import ru.bravania.sdk.profile.domain.ProfileInteractor;

public final class ProfileSdkModule_ProvideConnectionInteractorFactory implements Factory<ProfileInteractor> {
  private final ProfileSdkModule module;

  private final Provider<ProfileGateway> gatewayProvider;

  private final Provider<Scheduler> schedulerProvider;

  private ProfileSdkModule_ProvideConnectionInteractorFactory(ProfileSdkModule module,
      Provider<ProfileGateway> gatewayProvider, Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.gatewayProvider = gatewayProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ProfileInteractor get() {
    // Fresh values are fetched from both providers on each call; with the constant providers the
    // component supplies, the arguments are identical each time.
    return provideConnectionInteractor(module, gatewayProvider.get(), schedulerProvider.get());
  }

  public static ProfileSdkModule_ProvideConnectionInteractorFactory create(ProfileSdkModule module,
      Provider<ProfileGateway> gatewayProvider, Provider<Scheduler> schedulerProvider) {
    return new ProfileSdkModule_ProvideConnectionInteractorFactory(module, gatewayProvider, schedulerProvider);
  }

  public static ProfileInteractor provideConnectionInteractor(ProfileSdkModule instance,
      ProfileGateway gateway, Scheduler scheduler) {
    // A null from the module method is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideConnectionInteractor(gateway, scheduler));
  }
}
