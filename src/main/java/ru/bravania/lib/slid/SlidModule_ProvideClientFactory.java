/*
 * Builds the SlidClient, the root object of the component, from Retrofit, the service provider,
 * the transport wrapper, the authentication emitter, the manager and the app id and password. get
 * pulls each dependency from its provider and forwards them to the static provideClient, which
 * calls SlidModule and rejects a null result. The component supplies memoizing providers for
 * Retrofit, the transport wrapper and the emitter, so the client uses the same instances as the
 * rest of the graph.
 */
package ru.bravania.lib.slid;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

import ru.bravania.lib.slid.auth.SlidAuthenticationEmitter;
import ru.bravania.lib.slid.auth.SlidAuthenticationManager;
import ru.bravania.lib.slid.internal.SlidServiceProvider;

public final class SlidModule_ProvideClientFactory implements Factory<SlidClient> {
  private final SlidModule module;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<SlidServiceProvider> providerProvider;

  private final Provider<SlidModule.TransportWrapper> transportProvider;

  private final Provider<SlidAuthenticationEmitter> emitterProvider;

  private final Provider<SlidAuthenticationManager> managerProvider;

  private final Provider<Long> appIdProvider;

  private final Provider<String> appPasswordProvider;

  private SlidModule_ProvideClientFactory(SlidModule module, Provider<Retrofit> retrofitProvider,
      Provider<SlidServiceProvider> providerProvider,
      Provider<SlidModule.TransportWrapper> transportProvider,
      Provider<SlidAuthenticationEmitter> emitterProvider,
      Provider<SlidAuthenticationManager> managerProvider, Provider<Long> appIdProvider,
      Provider<String> appPasswordProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.providerProvider = providerProvider;
    this.transportProvider = transportProvider;
    this.emitterProvider = emitterProvider;
    this.managerProvider = managerProvider;
    this.appIdProvider = appIdProvider;
    this.appPasswordProvider = appPasswordProvider;
  }

  @Override
  public SlidClient get() {
    // Dependencies are resolved at the moment of the call in argument order, so Retrofit's chain,
    // including the transport wrapper, is built before the service provider is read.
    return provideClient(module, retrofitProvider.get(), providerProvider.get(), transportProvider.get(), emitterProvider.get(), managerProvider.get(), appIdProvider.get(), appPasswordProvider.get());
  }

  public static SlidModule_ProvideClientFactory create(SlidModule module,
      Provider<Retrofit> retrofitProvider, Provider<SlidServiceProvider> providerProvider,
      Provider<SlidModule.TransportWrapper> transportProvider,
      Provider<SlidAuthenticationEmitter> emitterProvider,
      Provider<SlidAuthenticationManager> managerProvider, Provider<Long> appIdProvider,
      Provider<String> appPasswordProvider) {
    return new SlidModule_ProvideClientFactory(module, retrofitProvider, providerProvider, transportProvider, emitterProvider, managerProvider, appIdProvider, appPasswordProvider);
  }

  /**
   * appId is a primitive long here, so the Long from appIdProvider is unboxed on the way in. A
   * null Long would throw NullPointerException, but the builder's required-setting check rules
   * that out. The method can also be called without a factory instance.
   */
  public static SlidClient provideClient(SlidModule instance, Retrofit retrofit,
      SlidServiceProvider provider, SlidModule.TransportWrapper transport,
      SlidAuthenticationEmitter emitter, SlidAuthenticationManager manager, long appId,
      String appPassword) {
    // Throws NullPointerException if the module returns null, rather than handing a null client to
    // getClient.
    return Preconditions.checkNotNullFromProvides(instance.provideClient(retrofit, provider, transport, emitter, manager, appId, appPassword));
  }
}
