/*
 * Builds a dependency graph that supplies one shared ServiceMessageInteractor per component
 * instance. builder() gives a Builder that takes a ServiceMessageRepository and a Scheduler.
 * build() checks that both are set and creates the component with a new ServiceMessageSdkModule.
 * The component wraps the two objects in instance providers and passes them to the service message
 * interactor factory. That factory is wrapped in DoubleCheck, so the module is called once and
 * getServiceMessageInteractor keeps returning that object.
 */
package ru.bravania.sdk.servicemessage;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.servicemessage.domain.ServiceMessageInteractor;
import ru.bravania.sdk.servicemessage.domain.ServiceMessageRepository;

public final class DaggerRemoteConfigSdkComponent {
  private DaggerRemoteConfigSdkComponent() {}

  public static RemoteConfigSdkComponent.Builder builder() {
    return new Builder();
  }

  private static final class RemoteConfigSdkComponentImpl implements RemoteConfigSdkComponent {
    private final RemoteConfigSdkComponentImpl remoteConfigSdkComponentImpl = this;

    Provider<ServiceMessageRepository> repositoryProvider;

    Provider<Scheduler> schedulerProvider;

    Provider<ServiceMessageInteractor> provideServiceMessageInteractorProvider;

    RemoteConfigSdkComponentImpl(
        ServiceMessageSdkModule serviceMessageSdkModuleParam,
        ServiceMessageRepository repositoryParam,
        Scheduler schedulerParam) {

      // Wiring is finished inside the constructor, so the component is ready as soon as build()
      // returns it.
      initialize(serviceMessageSdkModuleParam, repositoryParam, schedulerParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final ServiceMessageSdkModule serviceMessageSdkModuleParam,
        final ServiceMessageRepository repositoryParam,
        final Scheduler schedulerParam) {

      this.repositoryProvider = InstanceFactory.create(repositoryParam);

      this.schedulerProvider = InstanceFactory.create(schedulerParam);

      // DoubleCheck caches the first interactor the factory produces and returns it on every later
      // get(), from any thread. Removing it would make each getServiceMessageInteractor call build
      // a fresh interactor.
      this.provideServiceMessageInteractorProvider =
          DoubleCheck.provider(
              ServiceMessageSdkModule_ProvideServiceMessageInteractorFactory.create(
                  serviceMessageSdkModuleParam,
                  repositoryProvider,
                  schedulerProvider));

    }

    @Override
    public ServiceMessageInteractor getServiceMessageInteractor() {
      return provideServiceMessageInteractorProvider.get();
    }

  }

  private static final class Builder implements RemoteConfigSdkComponent.Builder {
    private ServiceMessageRepository repository;

    private Scheduler scheduler;

    @Override
    public Builder repository(ServiceMessageRepository repository) {
      // Null is rejected immediately with a NullPointerException; a repeated call overwrites the
      // earlier repository.
      this.repository = Preconditions.checkNotNull(repository);
      return this;
    }

    @Override
    public Builder scheduler(Scheduler scheduler) {
      this.scheduler = Preconditions.checkNotNull(scheduler);
      return this;
    }

    @Override
    public RemoteConfigSdkComponent build() {
      // The repository is checked before the scheduler; whichever is unset first raises an
      // IllegalStateException naming its type.
      Preconditions.checkBuilderRequirement(repository, ServiceMessageRepository.class);
      Preconditions.checkBuilderRequirement(scheduler, Scheduler.class);
      // A fresh module per build means separately built components never share an interactor.
      return new RemoteConfigSdkComponentImpl(new ServiceMessageSdkModule(), repository, scheduler);
    }
  }
}
