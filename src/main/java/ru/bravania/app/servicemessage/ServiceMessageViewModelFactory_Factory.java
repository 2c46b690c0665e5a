/*
 * Builds ServiceMessageViewModelFactory objects from view Properties, a ServiceMessageInteractor,
 * an AuthInteractor and a UI Scheduler. create stores one provider for each. get resolves them in
 * that order and passes the values to newInstance, which calls the constructor, so each get
 * returns a new factory.
 */
package ru.bravania.app.servicemessage;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.servicemessage.model.Properties;
import ru.bravania.sdk.auth.domain.AuthInteractor;
import ru.bravania.sdk.servicemessage.domain.ServiceMessageInteractor;

public final class ServiceMessageViewModelFactory_Factory implements Factory<ServiceMessageViewModelFactory> {
  /**
   * The Properties type here is the imported ru.bravania.app.servicemessage.model.Properties, not
   * java.util.Properties.
   */
  private final Provider<Properties> viewPropertiesProvider;

  /**
   * Yields a ServiceMessageInteractor, which reaches the constructor as its remoteConfigInteractor
   * argument.
   */
  private final Provider<ServiceMessageInteractor> remoteConfigInteractorProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private ServiceMessageViewModelFactory_Factory(Provider<Properties> viewPropertiesProvider,
      Provider<ServiceMessageInteractor> remoteConfigInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider, Provider<Scheduler> uiSchedulerProvider) {
    this.viewPropertiesProvider = viewPropertiesProvider;
    this.remoteConfigInteractorProvider = remoteConfigInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public ServiceMessageViewModelFactory get() {
    // Providers are read left to right: properties, service message interactor, auth, then
    // scheduler. A throw from any of them stops construction.
    return newInstance(viewPropertiesProvider.get(), remoteConfigInteractorProvider.get(), authInteractorProvider.get(), uiSchedulerProvider.get());
  }

  public static ServiceMessageViewModelFactory_Factory create(
      Provider<Properties> viewPropertiesProvider,
      Provider<ServiceMessageInteractor> remoteConfigInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider, Provider<Scheduler> uiSchedulerProvider) {
    return new ServiceMessageViewModelFactory_Factory(viewPropertiesProvider, remoteConfigInteractorProvider, authInteractorProvider, uiSchedulerProvider);
  }

  /**
   * Calls the constructor directly with the values in its order and performs no null checks.
   */
  public static ServiceMessageViewModelFactory newInstance(Properties viewProperties,
      ServiceMessageInteractor remoteConfigInteractor, AuthInteractor authInteractor,
      Scheduler uiScheduler) {
    return new ServiceMessageViewModelFactory(viewProperties, remoteConfigInteractor, authInteractor, uiScheduler);
  }
}
