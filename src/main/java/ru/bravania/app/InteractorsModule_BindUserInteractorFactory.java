/*
 * Delivers UserInteractor to injection by handing a kotlin.Lazy<UserInteractor>, read from the
 * stored provider, to InteractorsModule.bindUserInteractor. The module and the provider given to
 * create stay fixed for the factory's life.
 */
package ru.bravania.app;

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
    // Each call reads the provider again and runs the module method again; no result is kept.
    return bindUserInteractor(module, userInteractorProvider.get());
  }

  public static InteractorsModule_BindUserInteractorFactory create(InteractorsModule module,
      Provider<Lazy<UserInteractor>> userInteractorProvider) {
    return new InteractorsModule_BindUserInteractorFactory(module, userInteractorProvider);
  }

  public static UserInteractor bindUserInteractor(InteractorsModule instance,
      Lazy<UserInteractor> userInteractor) {
    // Non-null results pass through, while a null result ends in NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.bindUserInteractor(userInteractor));
  }
}
