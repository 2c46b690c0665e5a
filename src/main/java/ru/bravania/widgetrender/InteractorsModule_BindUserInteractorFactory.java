/*
 * Provides UserInteractor by giving a Lazy UserInteractor, read from the stored provider, to the
 * module's bindUserInteractor and rejecting null. Each get() reads the provider and calls the
 * module anew.
 */
package ru.bravania.widgetrender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.user.domain.UserInteractor;

public final class InteractorsModule_BindUserInteractorFactory implements Factory<UserInteractor> {
  private final InteractorsModule module;

  private final Provider<Lazy<UserInteractor>> userInteractorProvider;

  private InteractorsModule_BindUserInteractorFactory(InteractorsModule module, Provider<Lazy<UserInteractor>> userInteractorProvider) {
    this.module = module;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public UserInteractor get() {
    return bindUserInteractor(module, userInteractorProvider.get());
  }

  public static InteractorsModule_BindUserInteractorFactory create(InteractorsModule module,
      Provider<Lazy<UserInteractor>> userInteractorProvider) {
    // Keeps the module and provider as given with no null check, so a null in either shows up only
    // when get() runs.
    return new InteractorsModule_BindUserInteractorFactory(module, userInteractorProvider);
  }

  public static UserInteractor bindUserInteractor(InteractorsModule instance,
      Lazy<UserInteractor> userInteractor) {
    // The module's result is returned only if it is non-null; a null raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.bindUserInteractor(userInteractor));
  }
}
