/*
 * Builds the connection component. A Builder collects a ConnectionGateway and a Scheduler, and
 * build() checks both and passes them, with a new ConnectionSdkModule, to the implementation.
 * getConnectionInteractor() then serves the interactor. The implementation stores the two inputs
 * as constant providers and feeds them to the interactor factory, whose output is cached for the
 * lifetime of the component.
 */
package ru.bravania.sdk.connection;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.connection.domain.ConnectionGateway;
import ru.bravania.sdk.connection.domain.ConnectionInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerConnectionSdkComponent {
  private DaggerConnectionSdkComponent() {
  }

  public static ConnectionSdkComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements ConnectionSdkComponent.Builder {
    private ConnectionGateway gateway;

    private Scheduler scheduler;

    @Override
    public Builder gateway(ConnectionGateway gateway) {
      // A null argument fails immediately with NullPointerException instead of being caught later
      // in build().
      this.gateway = Preconditions.checkNotNull(gateway);
      return this;
    }

    @Override
    public Builder scheduler(Scheduler scheduler) {
      this.scheduler = Preconditions.checkNotNull(scheduler);
      return this;
    }

    @Override
    public ConnectionSdkComponent build() {
      // If either setter was skipped, build() throws IllegalStateException naming the missing type
      // before anything is created.
      Preconditions.checkBuilderRequirement(gateway, ConnectionGateway.class);
      Preconditions.checkBuilderRequirement(scheduler, Scheduler.class);
      return new ConnectionSdkComponentImpl(new ConnectionSdkModule(), gateway, scheduler);
    }
  }

  private static final class ConnectionSdkComponentImpl implements ConnectionSdkComponent {
    private final ConnectionSdkComponentImpl connectionSdkComponentImpl = this;

    Provider<ConnectionGateway> gatewayProvider;

    Provider<Scheduler> schedulerProvider;

    Provider<ConnectionInteractor> provideConnectionInteractorProvider;

    ConnectionSdkComponentImpl(ConnectionSdkModule connectionSdkModuleParam,
        ConnectionGateway gatewayParam, Scheduler schedulerParam) {

      initialize(connectionSdkModuleParam, gatewayParam, schedulerParam);

    }

    private void initialize(final ConnectionSdkModule connectionSdkModuleParam,
        final ConnectionGateway gatewayParam, final Scheduler schedulerParam) {
      this.gatewayProvider = InstanceFactory.create(gatewayParam);
      this.schedulerProvider = InstanceFactory.create(schedulerParam);
      // Wrapped in DoubleCheck so the module method runs once, on the first
      // getConnectionInteractor() call. That same interactor is returned on every later call, even
      // from several threads.
      this.provideConnectionInteractorProvider = DoubleCheck.provider(ConnectionSdkModule_ProvideConnectionInteractorFactory.create(connectionSdkModuleParam, gatewayProvider, schedulerProvider));
    }

    @Override
    public ConnectionInteractor getConnectionInteractor() {
      return provideConnectionInteractorProvider.get();
    }
  }
}
