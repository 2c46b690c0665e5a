/*
 * Builds the library client through the module from eight dependencies: credentials, access
 * emitter, user id storage, cookie jar, Retrofit, transport wrapper, service provider and Gson.
 * create() stores the providers, and get() resolves each one at call time and forwards the values
 * to the static provideClient. That method calls the module and rejects a null result. Resolving
 * the Retrofit and transport providers can itself trigger their construction when they have not
 * been built yet.
 */
package ru.bravania.lib.slnet;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

import ru.bravania.lib.slnet.auth.CleanableCookieJar;
import ru.bravania.lib.slnet.auth.CredentialsProvider;
import ru.bravania.lib.slnet.auth.SlnetAccessEmitter;
import ru.bravania.lib.slnet.auth.UserIdStorage;
import ru.bravania.lib.slnet.internal.SlnetServiceProvider;

public final class SlnetModule_ProvideClientFactory implements Factory<SlnetClient> {
  private final SlnetModule module;

  private final Provider<CredentialsProvider> credentialsProvider;

  private final Provider<SlnetAccessEmitter> emitterProvider;

  private final Provider<UserIdStorage> userIdStorageProvider;

  private final Provider<CleanableCookieJar> cookieJarProvider;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Holds the module's wrapper type rather than the raw OkHttpClient; in the component this is the
   * same cached wrapper that Retrofit receives.
   */
  private final Provider<SlnetModule.TransportWrapper> transportProvider;

  private final Provider<SlnetServiceProvider> serviceProvider;

  private final Provider<Gson> gsonProvider;

  private SlnetModule_ProvideClientFactory(SlnetModule module,
      Provider<CredentialsProvider> credentialsProvider,
      Provider<SlnetAccessEmitter> emitterProvider,
      Provider<UserIdStorage> userIdStorageProvider,
      Provider<CleanableCookieJar> cookieJarProvider, Provider<Retrofit> retrofitProvider,
      Provider<SlnetModule.TransportWrapper> transportProvider,
      Provider<SlnetServiceProvider> serviceProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.credentialsProvider = credentialsProvider;
    this.emitterProvider = emitterProvider;
    this.userIdStorageProvider = userIdStorageProvider;
    this.cookieJarProvider = cookieJarProvider;
    this.retrofitProvider = retrofitProvider;
    this.transportProvider = transportProvider;
    this.serviceProvider = serviceProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SlnetClient get() {
    // Providers are read in field order on each call and nothing is cached here; in the component
    // this factory sits behind DoubleCheck, so it runs once.
    return provideClient(module, credentialsProvider.get(), emitterProvider.get(), userIdStorageProvider.get(), cookieJarProvider.get(), retrofitProvider.get(), transportProvider.get(), serviceProvider.get(), gsonProvider.get());
  }

  public static SlnetModule_ProvideClientFactory create(SlnetModule module,
      Provider<CredentialsProvider> credentialsProvider,
      Provider<SlnetAccessEmitter> emitterProvider,
      Provider<UserIdStorage> userIdStorageProvider,
      Provider<CleanableCookieJar> cookieJarProvider, Provider<Retrofit> retrofitProvider,
      Provider<SlnetModule.TransportWrapper> transportProvider,
      Provider<SlnetServiceProvider> serviceProvider, Provider<Gson> gsonProvider) {
    return new SlnetModule_ProvideClientFactory(module, credentialsProvider, emitterProvider, userIdStorageProvider, cookieJarProvider, retrofitProvider, transportProvider, serviceProvider, gsonProvider);
  }

  /**
   * Parameters keep Provider-style names but carry already-resolved values; this static form can
   * also be called directly with plain objects, bypassing providers.
   */
  public static SlnetClient provideClient(SlnetModule module,
      CredentialsProvider credentialsProvider, SlnetAccessEmitter emitterProvider,
      UserIdStorage userIdStorageProvider, CleanableCookieJar cookieJarProvider,
      Retrofit retrofitProvider, SlnetModule.TransportWrapper transportProvider,
      SlnetServiceProvider serviceProvider, Gson gsonProvider) {
    // A null return from module.provideClient becomes a NullPointerException here rather than a
    // null client passed further on.
    return Preconditions.checkNotNullFromProvides(module.provideClient(credentialsProvider, emitterProvider, userIdStorageProvider, cookieJarProvider, retrofitProvider, transportProvider, serviceProvider, gsonProvider));
  }
}
