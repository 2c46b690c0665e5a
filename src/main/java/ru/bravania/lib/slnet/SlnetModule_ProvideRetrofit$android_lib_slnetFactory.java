/*
 * Produces the Retrofit instance by passing the endpoint string, Gson, transport wrapper and
 * RxJava scheduler to the module. get() resolves all four providers on each call and forwards them
 * to the static method, which null-checks the module's result.
 */
package ru.bravania.lib.slnet;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import retrofit2.Retrofit;

public final class SlnetModule_ProvideRetrofit$android_lib_slnetFactory implements Factory<Retrofit> {
  private final SlnetModule module;

  private final Provider<String> endpointProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * A provider of the module's wrapper type, not of OkHttpClient, so Retrofit receives the
   * transport assembled from the caller's client rather than the client itself.
   */
  private final Provider<SlnetModule.TransportWrapper> transportProvider;

  private final Provider<Scheduler> schedulerProvider;

  private SlnetModule_ProvideRetrofit$android_lib_slnetFactory(SlnetModule module,
      Provider<String> endpointProvider, Provider<Gson> gsonProvider,
      Provider<SlnetModule.TransportWrapper> transportProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.gsonProvider = gsonProvider;
    this.transportProvider = transportProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Retrofit get() {
    // Resolving the transport provider may build the whole transport wrapper if it is not cached
    // yet; an exception from that build surfaces from this call.
    return provideRetrofit$android_lib_slnet(module, endpointProvider.get(), gsonProvider.get(), transportProvider.get(), schedulerProvider.get());
  }

  public static SlnetModule_ProvideRetrofit$android_lib_slnetFactory create(SlnetModule module,
      Provider<String> endpointProvider, Provider<Gson> gsonProvider,
      Provider<SlnetModule.TransportWrapper> transportProvider,
      Provider<Scheduler> schedulerProvider) {
    return new SlnetModule_ProvideRetrofit$android_lib_slnetFactory(module, endpointProvider, gsonProvider, transportProvider, schedulerProvider);
  }

  public static Retrofit provideRetrofit$android_lib_slnet(SlnetModule module, String endpoint,
      Gson gson, SlnetModule.TransportWrapper transport, Scheduler scheduler) {
    return Preconditions.checkNotNullFromProvides(module.provideRetrofit$android_lib_slnet(endpoint, gson, transport, scheduler));
  }
}
