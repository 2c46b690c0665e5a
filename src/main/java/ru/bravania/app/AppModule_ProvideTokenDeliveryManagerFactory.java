/*
 * Supplies a TokenDeliveryManager that AppModule builds from a UserInteractor; the PushKitManager
 * factory in this package takes it as one of its inputs. get() resolves the UserInteractor and
 * passes it to the static provideTokenDeliveryManager.
 */
package ru.bravania.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.pushkit.domain.delivery.TokenDeliveryManager;
import ru.bravania.sdk.user.domain.UserInteractor;

public final class AppModule_ProvideTokenDeliveryManagerFactory implements Factory<TokenDeliveryManager> {
  private final AppModule module;

  /**
   * Resolved only when get() runs, so the UserInteractor instance need not exist when the factory
   * is created.
   */
  private final Provider<UserInteractor> userInteractorProvider;

  private AppModule_ProvideTokenDeliveryManagerFactory(AppModule module,
      Provider<UserInteractor> userInteractorProvider) {
    this.module = module;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public TokenDeliveryManager get() {
    return provideTokenDeliveryManager(module, userInteractorProvider.get());
  }

  public static AppModule_ProvideTokenDeliveryManagerFactory create(AppModule module,
      Provider<UserInteractor> userInteractorProvider) {
    return new AppModule_ProvideTokenDeliveryManagerFactory(module, userInteractorProvider);
  }

  public static TokenDeliveryManager provideTokenDeliveryManager(AppModule instance,
      UserInteractor userInteractor) {
    // Rejects a null module result with an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideTokenDeliveryManager(userInteractor));
  }
}
