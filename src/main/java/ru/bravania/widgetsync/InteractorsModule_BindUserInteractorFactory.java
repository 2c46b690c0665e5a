/*
 * Supplies UserInteractor by deferring to InteractorsModule.bindUserInteractor. It feeds that
 * method the Lazy<UserInteractor> taken from the held provider and returns the module's value only
 * after a non-null check. It holds no mutable state, because both fields are final and fixed by
 * create().
 */
package ru.bravania.widgetsync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.user.domain.UserInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InteractorsModule_BindUserInteractorFactory implements Factory<UserInteractor> {
  private final InteractorsModule module;

  private final Provider<Lazy<UserInteractor>> userInteractorProvider;

  private InteractorsModule_BindUserInteractorFactory(InteractorsModule module,
      Provider<Lazy<UserInteractor>> userInteractorProvider) {
    this.module = module;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public UserInteractor get() {
    return bindUserInteractor(module, userInteractorProvider.get());
  }

  public static InteractorsModule_BindUserInteractorFactory create(InteractorsModule module,
      Provider<Lazy<UserInteractor>> userInteractorProvider) {
    return new InteractorsModule_BindUserInteractorFactory(module, userInteractorProvider);
  }

  // Static, so the same binding step can run without a factory instance. A null module result
  // throws a NullPointerException.
  public static UserInteractor bindUserInteractor(InteractorsModule instance,
      Lazy<UserInteractor> userInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.bindUserInteractor(userInteractor));
  }
}
