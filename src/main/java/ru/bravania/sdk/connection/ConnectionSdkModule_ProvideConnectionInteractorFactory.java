/*
 * Produces a ConnectionInteractor by fetching a ConnectionGateway and a Scheduler from their
 * providers and passing them to the module's provide method. The component obtains an instance
 * through the static create method; the static provide method makes the call itself and can be
 * used with plain values. Every get() repeats both lookups and the module call, so one shared
 * interactor depends on the caller wrapping this factory in a caching provider.
 */
package ru.bravania.sdk.connection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.connection.domain.ConnectionGateway;
import ru.bravania.sdk.connection.domain.ConnectionInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConnectionSdkModule_ProvideConnectionInteractorFactory implements Factory<ConnectionInteractor> {
  private final ConnectionSdkModule module;

  private final Provider<ConnectionGateway> gatewayProvider;

  private final Provider<Scheduler> schedulerProvider;

  private ConnectionSdkModule_ProvideConnectionInteractorFactory(ConnectionSdkModule module,
      Provider<ConnectionGateway> gatewayProvider, Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.gatewayProvider = gatewayProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ConnectionInteractor get() {
    return provideConnectionInteractor(module, gatewayProvider.get(), schedulerProvider.get());
  }

  public static ConnectionSdkModule_ProvideConnectionInteractorFactory create(
      ConnectionSdkModule module, Provider<ConnectionGateway> gatewayProvider,
      Provider<Scheduler> schedulerProvider) {
    return new ConnectionSdkModule_ProvideConnectionInteractorFactory(module, gatewayProvider, schedulerProvider);
  }

  public static ConnectionInteractor provideConnectionInteractor(ConnectionSdkModule instance,
      ConnectionGateway gateway, Scheduler scheduler) {
    // A null from the module method raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideConnectionInteractor(gateway, scheduler));
  }
}
