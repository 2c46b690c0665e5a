/*
 * Adapts the module's client-making method to the Provider interface. get() first resolves the
 * Retrofit from the stored provider and then calls the static helper. The helper delegates to the
 * module and rejects a null result with NullPointerException. It can also be called directly with
 * an existing Retrofit.
 */
package ru.bravania.lib.maps;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class MapsModule_ProvideMapsClient$android_lib_mapsFactory implements Factory<MapsClient> {
  private final MapsModule module;

  private final Provider<Retrofit> retrofitProvider;

  private MapsModule_ProvideMapsClient$android_lib_mapsFactory(MapsModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MapsClient get() {
    // No caching happens here, so repeated get() calls invoke the module method each time.
    return provideMapsClient$android_lib_maps(module, retrofitProvider.get());
  }

  public static MapsModule_ProvideMapsClient$android_lib_mapsFactory create(MapsModule module,
      Provider<Retrofit> retrofitProvider) {
    return new MapsModule_ProvideMapsClient$android_lib_mapsFactory(module, retrofitProvider);
  }

  public static MapsClient provideMapsClient$android_lib_maps(MapsModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideMapsClient$android_lib_maps(retrofit));
  }
}
