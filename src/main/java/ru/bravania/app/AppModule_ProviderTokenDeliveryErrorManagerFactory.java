/*
 * Supplies a TokenDeliveryErrorManager from AppModule.providerTokenDeliveryErrorManager with no
 * other inputs; the PushKitManager factory in this package takes it as one of its dependencies.
 */
package ru.bravania.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.bravania.pushkit.domain.delivery.TokenDeliveryErrorManager;

public final class AppModule_ProviderTokenDeliveryErrorManagerFactory implements Factory<TokenDeliveryErrorManager> {
  private final AppModule module;

  private AppModule_ProviderTokenDeliveryErrorManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public TokenDeliveryErrorManager get() {
    // Every get() calls the module again; no instance is kept here.
    return providerTokenDeliveryErrorManager(module);
  }

  public static AppModule_ProviderTokenDeliveryErrorManagerFactory create(AppModule module) {
    return new AppModule_ProviderTokenDeliveryErrorManagerFactory(module);
  }

  public static TokenDeliveryErrorManager providerTokenDeliveryErrorManager(AppModule instance) {
    // Throws on a null result.
    return Preconditions.checkNotNullFromProvides(instance.providerTokenDeliveryErrorManager());
  }
}
