/*
 * Adapts the module's Retrofit-making method to the Provider interface using six input providers.
 * create() only stores the providers, and nothing is resolved until get(). get() pulls each input
 * in parameter order and passes them to the static helper. The helper calls the module and throws
 * NullPointerException if the module returns null. The result is not cached here, so each get()
 * reaches the module again.
 */
package ru.bravania.lib.maps;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class MapsModule_ProvideRetrofit$android_lib_mapsFactory implements Factory<Retrofit> {
  private final MapsModule module;

  private final Provider<String> baseUrlProvider;

  private final Provider<String> userAgentProvider;

  private final Provider<String> accessTokenProvider;

  /**
   * Held as Boolean to match the provider type. get() unboxes it into the helper's primitive
   * parameter, so a provider yielding null would throw NullPointerException there.
   */
  private final Provider<Boolean> loggingEnabledProvider;

  private final Provider<OkHttpClient> transportProvider;

  private final Provider<Scheduler> schedulerProvider;

  private MapsModule_ProvideRetrofit$android_lib_mapsFactory(MapsModule module,
      Provider<String> baseUrlProvider, Provider<String> userAgentProvider,
      Provider<String> accessTokenProvider, Provider<Boolean> loggingEnabledProvider,
      Provider<OkHttpClient> transportProvider, Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.userAgentProvider = userAgentProvider;
    this.accessTokenProvider = accessTokenProvider;
    this.loggingEnabledProvider = loggingEnabledProvider;
    this.transportProvider = transportProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Retrofit get() {
    // Inputs are fetched on every call. With the constant providers that DaggerMapsComponent
    // supplies, each call sees the same six values.
    return provideRetrofit$android_lib_maps(module, baseUrlProvider.get(), userAgentProvider.get(), accessTokenProvider.get(), loggingEnabledProvider.get(), transportProvider.get(), schedulerProvider.get());
  }

  public static MapsModule_ProvideRetrofit$android_lib_mapsFactory create(MapsModule module,
      Provider<String> baseUrlProvider, Provider<String> userAgentProvider,
      Provider<String> accessTokenProvider, Provider<Boolean> loggingEnabledProvider,
      Provider<OkHttpClient> transportProvider, Provider<Scheduler> schedulerProvider) {
    return new MapsModule_ProvideRetrofit$android_lib_mapsFactory(module, baseUrlProvider, userAgentProvider, accessTokenProvider, loggingEnabledProvider, transportProvider, schedulerProvider);
  }

  /**
   * Can be called directly with ready values, skipping providers; the module's result still goes
   * through the null check.
   */
  public static Retrofit provideRetrofit$android_lib_maps(MapsModule instance, String baseUrl,
      String userAgent, String accessToken, boolean loggingEnabled, OkHttpClient transport,
      Scheduler scheduler) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit$android_lib_maps(baseUrl, userAgent, accessToken, loggingEnabled, transport, scheduler));
  }
}
