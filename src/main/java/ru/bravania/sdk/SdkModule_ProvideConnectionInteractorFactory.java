/*
 * Supplies a kotlin.Lazy wrapping a ConnectionInteractor, which SdkModule builds from a
 * ConnectionGateway and the SdkContext. get() resolves the gateway first, then the context, and
 * hands both to the static provideConnectionInteractor, which rejects a null module result.
 */
package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.connection.domain.ConnectionGateway;
import ru.bravania.sdk.connection.domain.ConnectionInteractor;

public final class SdkModule_ProvideConnectionInteractorFactory implements Factory<Lazy<ConnectionInteractor>> {
  private final SdkModule module;

  /**
   * Yields the same type that SdkModule_ProvideConnectionGatewayFactory produces. The gateway is
   * resolved on each get() even though the interactor is returned only inside a Lazy.
   */
  private final Provider<ConnectionGateway> gatewayProvider;

  private final Provider<SdkContext> sdkContextProvider;

  private SdkModule_ProvideConnectionInteractorFactory(SdkModule module, Provider<ConnectionGateway> gatewayProvider, Provider<SdkContext> sdkContextProvider) {
    this.module = module;
    this.gatewayProvider = gatewayProvider;
    this.sdkContextProvider = sdkContextProvider;
  }

  @Override
  public Lazy<ConnectionInteractor> get() {
    return provideConnectionInteractor(module, gatewayProvider.get(), sdkContextProvider.get());
  }

  public static SdkModule_ProvideConnectionInteractorFactory create(SdkModule module, Provider<ConnectionGateway> gatewayProvider, Provider<SdkContext> sdkContextProvider) {
    return new SdkModule_ProvideConnectionInteractorFactory(module, gatewayProvider, sdkContextProvider);
  }

  public static Lazy<ConnectionInteractor> provideConnectionInteractor(SdkModule instance, ConnectionGateway gateway, SdkContext sdkContext) {
    // Static entry point for callers that already hold a gateway and a context.
    return Preconditions.checkNotNullFromProvides(instance.provideConnectionInteractor(gateway, sdkContext));
  }
}
