/*
 * Produces a ServiceMessageInteractor by reading a repository and a scheduler from their providers
 * and passing them to ServiceMessageSdkModule.provideServiceMessageInteractor. Instances come only
 * from create. The static provideServiceMessageInteractor accepts plain objects for callers
 * without providers. Nothing is cached here, so each get() calls the module again unless the
 * caller wraps this factory, as the component does with DoubleCheck.
 */
package ru.bravania.sdk.servicemessage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.servicemessage.domain.ServiceMessageInteractor;
import ru.bravania.sdk.servicemessage.domain.ServiceMessageRepository;

public final class ServiceMessageSdkModule_ProvideServiceMessageInteractorFactory implements Factory<ServiceMessageInteractor> {
  private final ServiceMessageSdkModule module;

  private final Provider<ServiceMessageRepository> repositoryProvider;

  private final Provider<Scheduler> schedulerProvider;

  private ServiceMessageSdkModule_ProvideServiceMessageInteractorFactory(
      ServiceMessageSdkModule module,
      Provider<ServiceMessageRepository> repositoryProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ServiceMessageInteractor get() {
    // Both providers are queried afresh on each call, repository first and then scheduler.
    return provideServiceMessageInteractor(module, repositoryProvider.get(), schedulerProvider.get());
  }

  public static ServiceMessageSdkModule_ProvideServiceMessageInteractorFactory create(
      ServiceMessageSdkModule module,
      Provider<ServiceMessageRepository> repositoryProvider,
      Provider<Scheduler> schedulerProvider) {
    return new ServiceMessageSdkModule_ProvideServiceMessageInteractorFactory(module, repositoryProvider, schedulerProvider);
  }

  /** Proxies {@link ServiceMessageSdkModule#provideServiceMessageInteractor(ServiceMessageRepository, Scheduler)}. */
  public static ServiceMessageInteractor provideServiceMessageInteractor(
      ServiceMessageSdkModule instance,
      ServiceMessageRepository repository,
      Scheduler scheduler) {
    // A null from the module method is turned into a NullPointerException, so callers never see a
    // null interactor.
    return Preconditions.checkNotNullFromProvides(instance.provideServiceMessageInteractor(repository, scheduler));
  }
}
