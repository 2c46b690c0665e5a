/*
 * Builds a ConnectionInteractor for each get by fetching a kotlin Lazy from the provider and
 * letting the module's bindConnectionInteractor map it to the result. The static helper carries
 * the module call and the null check and can be called without a factory instance.
 */
package ru.bravania.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.connection.domain.ConnectionInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InteractorsModule_BindConnectionInteractorFactory implements Factory<ConnectionInteractor> {
  private final InteractorsModule module;

  private final Provider<Lazy<ConnectionInteractor>> connectionInteractorProvider;

  private InteractorsModule_BindConnectionInteractorFactory(InteractorsModule module,
      Provider<Lazy<ConnectionInteractor>> connectionInteractorProvider) {
    this.module = module;
    this.connectionInteractorProvider = connectionInteractorProvider;
  }

  @Override
  public ConnectionInteractor get() {
    // Both the provider and the module method run on every call; nothing is stored between calls.
    return bindConnectionInteractor(module, connectionInteractorProvider.get());
  }

  // The constructor is private, so this is the only way to build the factory; the arguments are
  // stored unchecked.
  public static InteractorsModule_BindConnectionInteractorFactory create(InteractorsModule module,
      Provider<Lazy<ConnectionInteractor>> connectionInteractorProvider) {
    return new InteractorsModule_BindConnectionInteractorFactory(module, connectionInteractorProvider);
  }

  public static ConnectionInteractor bindConnectionInteractor(InteractorsModule instance,
      Lazy<ConnectionInteractor> connectionInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.bindConnectionInteractor(connectionInteractor));
  }
}
