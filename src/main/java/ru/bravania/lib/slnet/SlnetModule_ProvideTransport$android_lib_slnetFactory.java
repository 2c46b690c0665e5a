/*
 * Builds the module's transport wrapper from ten values: the caller's OkHttpClient plus user
 * agent, Gson, transport listener, credentials, access listeners, user id storage, cookie jar, an
 * optional network interceptor and the logging flag. get() resolves every provider on each call
 * and hands the values to the static method. That method null-checks the module's result before
 * returning it. The resulting wrapper is what the Retrofit and client factories receive.
 */
package ru.bravania.lib.slnet;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import ru.bravania.lib.slnet.auth.CleanableCookieJar;
import ru.bravania.lib.slnet.auth.CredentialsProvider;
import ru.bravania.lib.slnet.auth.SlnetAccessListeners;
import ru.bravania.lib.slnet.auth.UserIdStorage;
import ru.bravania.lib.slnet.interceptor.SlnetTransportListener;

public final class SlnetModule_ProvideTransport$android_lib_slnetFactory implements Factory<SlnetModule.TransportWrapper> {
  private final SlnetModule module;

  private final Provider<String> userAgentProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> transportProvider;

  private final Provider<SlnetTransportListener> transportListenerProvider;

  private final Provider<CredentialsProvider> credentialsProvider;

  private final Provider<SlnetAccessListeners> accessListenersProvider;

  private final Provider<UserIdStorage> userIdStorageProvider;

  private final Provider<CleanableCookieJar> cookieJarProvider;

  /**
   * The one provider that may yield null; in the component it comes from
   * InstanceFactory.createNullable, and a null is forwarded unchanged to the module.
   */
  private final Provider<Interceptor> networkInterceptorProvider;

  /**
   * Typed as Boolean for the provider, while the static method takes a primitive boolean, so the
   * value is unboxed in get().
   */
  private final Provider<Boolean> loggingEnabledProvider;

  private SlnetModule_ProvideTransport$android_lib_slnetFactory(SlnetModule module,
      Provider<String> userAgentProvider, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> transportProvider,
      Provider<SlnetTransportListener> transportListenerProvider,
      Provider<CredentialsProvider> credentialsProvider,
      Provider<SlnetAccessListeners> accessListenersProvider,
      Provider<UserIdStorage> userIdStorageProvider,
      Provider<CleanableCookieJar> cookieJarProvider,
      Provider<Interceptor> networkInterceptorProvider,
      Provider<Boolean> loggingEnabledProvider) {
    this.module = module;
    this.userAgentProvider = userAgentProvider;
    this.gsonProvider = gsonProvider;
    this.transportProvider = transportProvider;
    this.transportListenerProvider = transportListenerProvider;
    this.credentialsProvider = credentialsProvider;
    this.accessListenersProvider = accessListenersProvider;
    this.userIdStorageProvider = userIdStorageProvider;
    this.cookieJarProvider = cookieJarProvider;
    this.networkInterceptorProvider = networkInterceptorProvider;
    this.loggingEnabledProvider = loggingEnabledProvider;
  }

  @Override
  public SlnetModule.TransportWrapper get() {
    // The Boolean from loggingEnabledProvider is auto-unboxed here; a null would throw
    // NullPointerException, which the builder's requirement check and the component's non-null
    // InstanceFactory wrapping rule out.
    return provideTransport$android_lib_slnet(module, userAgentProvider.get(), gsonProvider.get(), transportProvider.get(), transportListenerProvider.get(), credentialsProvider.get(), accessListenersProvider.get(), userIdStorageProvider.get(), cookieJarProvider.get(), networkInterceptorProvider.get(), loggingEnabledProvider.get());
  }

  public static SlnetModule_ProvideTransport$android_lib_slnetFactory create(SlnetModule module,
      Provider<String> userAgentProvider, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> transportProvider,
      Provider<SlnetTransportListener> transportListenerProvider,
      Provider<CredentialsProvider> credentialsProvider,
      Provider<SlnetAccessListeners> accessListenersProvider,
      Provider<UserIdStorage> userIdStorageProvider,
      Provider<CleanableCookieJar> cookieJarProvider,
      Provider<Interceptor> networkInterceptorProvider,
      Provider<Boolean> loggingEnabledProvider) {
    return new SlnetModule_ProvideTransport$android_lib_slnetFactory(module, userAgentProvider, gsonProvider, transportProvider, transportListenerProvider, credentialsProvider, accessListenersProvider, userIdStorageProvider, cookieJarProvider, networkInterceptorProvider, loggingEnabledProvider);
  }

  /**
   * Parameter names end in Provider but hold plain values; the module receives the raw caller
   * OkHttpClient alongside the others and returns the wrapper.
   */
  public static SlnetModule.TransportWrapper provideTransport$android_lib_slnet(SlnetModule module,
      String userAgentProvider, Gson gsonProvider, OkHttpClient transportProvider,
      SlnetTransportListener transportListenerProvider,
      CredentialsProvider credentialsProvider,
      SlnetAccessListeners accessListenersProvider, UserIdStorage userIdStorageProvider,
      CleanableCookieJar cookieJarProvider, Interceptor networkInterceptorProvider,
      boolean loggingEnabledProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null; the
    // interceptor argument, by contrast, may be null going in.
    return Preconditions.checkNotNullFromProvides(module.provideTransport$android_lib_slnet(userAgentProvider, gsonProvider, transportProvider, transportListenerProvider, credentialsProvider, accessListenersProvider, userIdStorageProvider, cookieJarProvider, networkInterceptorProvider, loggingEnabledProvider));
  }
}
