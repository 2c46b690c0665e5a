/*
 * Exposes ConnectionInteractor through a Factory. get() fetches a Lazy<ConnectionInteractor> from
 * the stored provider and passes it to InteractorsModule.bindConnectionInteractor, whose result
 * becomes the factory's value. The constructor is private, so create() is the only way to build
 * one.
 */
package ru.bravania.widgetsync;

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
    return bindConnectionInteractor(module, connectionInteractorProvider.get());
  }

  public static InteractorsModule_BindConnectionInteractorFactory create(
      InteractorsModule module,
      Provider<Lazy<ConnectionInteractor>> connectionInteractorProvider) {
    return new InteractorsModule_BindConnectionInteractorFactory(module, connectionInteractorProvider);
  }

  public static ConnectionInteractor bindConnectionInteractor(InteractorsModule instance,
      Lazy<ConnectionInteractor> connectionInteractor) {
    // A null from the module method fails here with a NullPointerException instead of reaching
    // callers. kotlin.Lazy puts off building the wrapped interactor until its value is first read.
    return Preconditions.checkNotNullFromProvides(instance.bindConnectionInteractor(connectionInteractor));
  }
}
