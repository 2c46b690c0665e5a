/*
 * Supplies a ConnectionGateway that SdkModule builds from the SdkContext alone. This gateway type
 * is what the ConnectionInteractor factory takes.
 */
package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.sdk.connection.domain.ConnectionGateway;

public final class SdkModule_ProvideConnectionGatewayFactory implements Factory<ConnectionGateway> {
  private final SdkModule module;

  private final Provider<SdkContext> sdkContextProvider;

  private SdkModule_ProvideConnectionGatewayFactory(SdkModule module, Provider<SdkContext> sdkContextProvider) {
    this.module = module;
    this.sdkContextProvider = sdkContextProvider;
  }

  @Override
  public ConnectionGateway get() {
    // The SdkContext is requested from its provider on every call, and the module method is called
    // again each time. This class stores no gateway.
    return provideConnectionGateway(module, sdkContextProvider.get());
  }

  public static SdkModule_ProvideConnectionGatewayFactory create(SdkModule module, Provider<SdkContext> sdkContextProvider) {
    return new SdkModule_ProvideConnectionGatewayFactory(module, sdkContextProvider);
  }

  public static ConnectionGateway provideConnectionGateway(SdkModule instance, SdkContext sdkContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideConnectionGateway(sdkContext));
  }
}
