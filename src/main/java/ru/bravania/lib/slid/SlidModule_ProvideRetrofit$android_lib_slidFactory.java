/*
 * Produces the Retrofit instance from the endpoint, Gson, the transport wrapper and the RxJava
 * scheduler by delegating to SlidModule. get resolves the four providers when called, and the
 * static method rejects a null result. The component memoizes this factory, so the client receives
 * one Retrofit per component.
 */
package ru.bravania.lib.slid;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import retrofit2.Retrofit;

public final class SlidModule_ProvideRetrofit$android_lib_slidFactory implements Factory<Retrofit> {
  private final SlidModule module;

  private final Provider<String> endpointProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SlidModule.TransportWrapper> transportProvider;

  private final Provider<Scheduler> schedulerProvider;

  private SlidModule_ProvideRetrofit$android_lib_slidFactory(SlidModule module,
      Provider<String> endpointProvider, Provider<Gson> gsonProvider,
      Provider<SlidModule.TransportWrapper> transportProvider, Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.endpointProvider = endpointProvider;
    this.gsonProvider = gsonProvider;
    this.transportProvider = transportProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Retrofit get() {
    // On first use, resolving transportProvider here builds the transport wrapper and everything
    // it needs before the module's Retrofit method runs.
    return provideRetrofit$android_lib_slid(module, endpointProvider.get(), gsonProvider.get(), transportProvider.get(), schedulerProvider.get());
  }

  public static SlidModule_ProvideRetrofit$android_lib_slidFactory create(SlidModule module,
      Provider<String> endpointProvider, Provider<Gson> gsonProvider,
      Provider<SlidModule.TransportWrapper> transportProvider, Provider<Scheduler> schedulerProvider) {
    return new SlidModule_ProvideRetrofit$android_lib_slidFactory(module, endpointProvider, gsonProvider, transportProvider, schedulerProvider);
  }

  public static Retrofit provideRetrofit$android_lib_slid(SlidModule instance, String endpoint,
      Gson gson, SlidModule.TransportWrapper transport, Scheduler scheduler) {
    // checkNotNullFromProvides throws NullPointerException if the module returns a null Retrofit.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit$android_lib_slid(endpoint, gson, transport, scheduler));
  }
}
