/*
 * Provides a ProfileInteractor by passing a kotlin Lazy from the stored provider to the module's
 * bindProfileInteractor and returning the result. get gathers the Lazy and the module, and the
 * static bindProfileInteractor makes the module call and checks for null.
 */
package ru.bravania.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.profile.domain.ProfileInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InteractorsModule_BindProfileInteractorFactory implements Factory<ProfileInteractor> {
  private final InteractorsModule module;

  private final Provider<Lazy<ProfileInteractor>> profileInteractorProvider;

  private InteractorsModule_BindProfileInteractorFactory(InteractorsModule module,
      Provider<Lazy<ProfileInteractor>> profileInteractorProvider) {
    this.module = module;
    this.profileInteractorProvider = profileInteractorProvider;
  }

  @Override
  public ProfileInteractor get() {
    // The provider lookup and the module call repeat on every invocation.
    return bindProfileInteractor(module, profileInteractorProvider.get());
  }

  // Only way to build the factory, since the constructor is private; the arguments are stored
  // without checks.
  public static InteractorsModule_BindProfileInteractorFactory create(InteractorsModule module,
      Provider<Lazy<ProfileInteractor>> profileInteractorProvider) {
    return new InteractorsModule_BindProfileInteractorFactory(module, profileInteractorProvider);
  }

  public static ProfileInteractor bindProfileInteractor(InteractorsModule instance,
      Lazy<ProfileInteractor> profileInteractor) {
    // A null module result fails with NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.bindProfileInteractor(profileInteractor));
  }
}
