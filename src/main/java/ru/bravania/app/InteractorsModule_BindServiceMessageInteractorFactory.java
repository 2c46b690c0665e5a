/*
 * Resolves a ServiceMessageInteractor by taking a kotlin Lazy from the stored provider and handing
 * it to the module's bindServiceMessageInteractor. get collects the Lazy and the module, and the
 * static bindServiceMessageInteractor performs the module call and rejects a null result, so
 * direct callers and get share one path.
 */
package ru.bravania.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.servicemessage.domain.ServiceMessageInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InteractorsModule_BindServiceMessageInteractorFactory implements Factory<ServiceMessageInteractor> {
  private final InteractorsModule module;

  // Gives a Lazy wrapper rather than the interactor, so the module receives deferred access to it.
  private final Provider<Lazy<ServiceMessageInteractor>> serviceMessageInteractorProvider;

  private InteractorsModule_BindServiceMessageInteractorFactory(InteractorsModule module,
      Provider<Lazy<ServiceMessageInteractor>> serviceMessageInteractorProvider) {
    this.module = module;
    this.serviceMessageInteractorProvider = serviceMessageInteractorProvider;
  }

  @Override
  public ServiceMessageInteractor get() {
    // Each call asks the provider again and repeats the module call, so this factory keeps no
    // instance of its own.
    return bindServiceMessageInteractor(module, serviceMessageInteractorProvider.get());
  }

  public static InteractorsModule_BindServiceMessageInteractorFactory create(InteractorsModule module,
      Provider<Lazy<ServiceMessageInteractor>> serviceMessageInteractorProvider) {
    return new InteractorsModule_BindServiceMessageInteractorFactory(module, serviceMessageInteractorProvider);
  }

  public static ServiceMessageInteractor bindServiceMessageInteractor(InteractorsModule instance,
      Lazy<ServiceMessageInteractor> serviceMessageInteractor) {
    // Preconditions throws NullPointerException if the module returns null, so callers never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.bindServiceMessageInteractor(serviceMessageInteractor));
  }
}
