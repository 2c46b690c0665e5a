/*
 * Builds the OBD SDK object graph from an ObdGateway and a Scheduler supplied through the builder,
 * both required. The component wraps each as a fixed-value provider and feeds both into
 * ObdSdkModule's interactor factory. getObdInteractor() creates an ObdInteractor on its first call
 * and returns that same instance afterwards.
 */
package ru.bravania.sdk.obd;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.obd.domain.ObdGateway;
import ru.bravania.sdk.obd.domain.ObdInteractor;

public final class DaggerObdSdkComponent {
  private DaggerObdSdkComponent() {
  }

  public static ObdSdkComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements ObdSdkComponent.Builder {
    private ObdGateway gateway;

    private Scheduler scheduler;

    @Override
    public Builder gateway(ObdGateway gateway) {
      // checkNotNull throws NullPointerException on null, so the builder never holds a null
      // gateway once one is set.
      this.gateway = Preconditions.checkNotNull(gateway);
      return this;
    }

    @Override
    public Builder scheduler(Scheduler scheduler) {
      this.scheduler = Preconditions.checkNotNull(scheduler);
      return this;
    }

    @Override
    public ObdSdkComponent build() {
      // The order of the checks decides the error: with neither value set, the
      // IllegalStateException names ObdGateway first.
      Preconditions.checkBuilderRequirement(gateway, ObdGateway.class);
      Preconditions.checkBuilderRequirement(scheduler, Scheduler.class);
      return new ObdSdkComponentImpl(new ObdSdkModule(), gateway, scheduler);
    }
  }

  private static final class ObdSdkComponentImpl implements ObdSdkComponent {
    private final ObdSdkComponentImpl obdSdkComponentImpl = this;

    Provider<ObdGateway> gatewayProvider;

    Provider<Scheduler> schedulerProvider;

    Provider<ObdInteractor> provideObdInteractorProvider;

    ObdSdkComponentImpl(ObdSdkModule obdSdkModuleParam, ObdGateway gateway,
        Scheduler scheduler) {

      initialize(obdSdkModuleParam, gateway, scheduler);

    }

    private void initialize(final ObdSdkModule obdSdkModuleParam, final ObdGateway gateway,
        final Scheduler scheduler) {
      this.gatewayProvider = InstanceFactory.create(gateway);
      this.schedulerProvider = InstanceFactory.create(scheduler);
      // Both providers must be assigned before this line because the factory captures them;
      // DoubleCheck makes the interactor a single instance per component.
      this.provideObdInteractorProvider = DoubleCheck.provider(ObdSdkModule_ProvideObdInteractorFactory.create(obdSdkModuleParam, gatewayProvider, schedulerProvider));
    }

    @Override
    public ObdInteractor getObdInteractor() {
      return provideObdInteractorProvider.get();
    }
  }
}
