/*
 * Bridges ObdSdkModule.provideObdInteractor to Dagger's Factory contract, holding the module plus
 * providers for the gateway and the scheduler.
 */
package ru.bravania.sdk.obd;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.obd.domain.ObdGateway;
import ru.bravania.sdk.obd.domain.ObdInteractor;

public final class ObdSdkModule_ProvideObdInteractorFactory implements Factory<ObdInteractor> {
  private final ObdSdkModule module;

  private final Provider<ObdGateway> gatewayProvider;

  private final Provider<Scheduler> schedulerProvider;

  private ObdSdkModule_ProvideObdInteractorFactory(ObdSdkModule module,
      Provider<ObdGateway> gatewayProvider, Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.gatewayProvider = gatewayProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ObdInteractor get() {
    // Resolves both dependencies on every call and asks the module again, so repeated get() calls
    // on an unwrapped factory each invoke the module method.
    return provideObdInteractor(module, gatewayProvider.get(), schedulerProvider.get());
  }

  public static ObdSdkModule_ProvideObdInteractorFactory create(ObdSdkModule module,
      Provider<ObdGateway> gatewayProvider, Provider<Scheduler> schedulerProvider) {
    return new ObdSdkModule_ProvideObdInteractorFactory(module, gatewayProvider, schedulerProvider);
  }

  /**
   * Static entry that calls the module directly with values that are already resolved; a null
   * result triggers NullPointerException instead of passing into the graph.
   */
  public static ObdInteractor provideObdInteractor(ObdSdkModule instance, ObdGateway gateway,
      Scheduler scheduler) {
    return Preconditions.checkNotNullFromProvides(instance.provideObdInteractor(gateway, scheduler));
  }
}
