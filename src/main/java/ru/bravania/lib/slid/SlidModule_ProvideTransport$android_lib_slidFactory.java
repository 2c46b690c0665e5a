/*
 * Produces the SlidModule.TransportWrapper from the user agent, Gson, the caller's OkHttpClient,
 * the authentication manager and listeners, an optional network interceptor and the logging flag.
 * get reads all seven providers at call time and passes the values to the static method, which
 * calls SlidModule and rejects a null wrapper. The component memoizes this factory, so Retrofit
 * and the client share one wrapper, built the first time either needs it.
 */
package ru.bravania.lib.slid;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import ru.bravania.lib.slid.auth.SlidAuthenticationListeners;
import ru.bravania.lib.slid.auth.SlidAuthenticationManager;

public final class SlidModule_ProvideTransport$android_lib_slidFactory implements Factory<SlidModule.TransportWrapper> {
  private final SlidModule module;

  private final Provider<String> userAgentProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * This is the OkHttpClient supplied to the builder, passed in as it stands; the module builds
   * the wrapper from it.
   */
  private final Provider<OkHttpClient> transportProvider;

  private final Provider<SlidAuthenticationManager> authenticationManagerProvider;

  private final Provider<SlidAuthenticationListeners> authenticationListenersProvider;

  /**
   * May yield null: the component binds it with a nullable instance factory when no interceptor
   * was set on the builder.
   */
  private final Provider<Interceptor> networkInterceptorProvider;

  private final Provider<Boolean> loggingEnabledProvider;

  private SlidModule_ProvideTransport$android_lib_slidFactory(SlidModule module,
      Provider<String> userAgentProvider, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> transportProvider,
      Provider<SlidAuthenticationManager> authenticationManagerProvider,
      Provider<SlidAuthenticationListeners> authenticationListenersProvider,
      Provider<Interceptor> networkInterceptorProvider,
      Provider<Boolean> loggingEnabledProvider) {
    this.module = module;
    this.userAgentProvider = userAgentProvider;
    this.gsonProvider = gsonProvider;
    this.transportProvider = transportProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.authenticationListenersProvider = authenticationListenersProvider;
    this.networkInterceptorProvider = networkInterceptorProvider;
    this.loggingEnabledProvider = loggingEnabledProvider;
  }

  @Override
  public SlidModule.TransportWrapper get() {
    // loggingEnabledProvider yields a Boolean that is unboxed for the boolean parameter. It is
    // non-null here because the builder requires the flag.
    return provideTransport$android_lib_slid(module, userAgentProvider.get(), gsonProvider.get(), transportProvider.get(), authenticationManagerProvider.get(), authenticationListenersProvider.get(), networkInterceptorProvider.get(), loggingEnabledProvider.get());
  }

  public static SlidModule_ProvideTransport$android_lib_slidFactory create(SlidModule module,
      Provider<String> userAgentProvider, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> transportProvider,
      Provider<SlidAuthenticationManager> authenticationManagerProvider,
      Provider<SlidAuthenticationListeners> authenticationListenersProvider,
      Provider<Interceptor> networkInterceptorProvider,
      Provider<Boolean> loggingEnabledProvider) {
    return new SlidModule_ProvideTransport$android_lib_slidFactory(module, userAgentProvider, gsonProvider, transportProvider, authenticationManagerProvider, authenticationListenersProvider, networkInterceptorProvider, loggingEnabledProvider);
  }

  /**
   * networkInterceptor may be null and goes to the module unchanged. loggingEnabled is primitive,
   * so a null Boolean would fail at unboxing before this method runs.
   */
  public static SlidModule.TransportWrapper provideTransport$android_lib_slid(SlidModule instance,
      String userAgent, Gson gson, OkHttpClient transport, SlidAuthenticationManager authenticationManager,
      SlidAuthenticationListeners authenticationListeners, Interceptor networkInterceptor,
      boolean loggingEnabled) {
    // A null wrapper from the module becomes a NullPointerException here instead of reaching
    // Retrofit or the client.
    return Preconditions.checkNotNullFromProvides(instance.provideTransport$android_lib_slid(userAgent, gson, transport, authenticationManager, authenticationListeners, networkInterceptor, loggingEnabled));
  }
}
