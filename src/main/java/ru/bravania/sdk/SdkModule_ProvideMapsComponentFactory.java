/*
 * Produces a MapsComponent from an OkHttpClient and the SDK context through
 * SdkModule.provideMapsComponent; the result is the input of
 * SdkModule_ProvideMapsInteractorFactory. get() resolves the client first, and the static method
 * throws NullPointerException if the module returns null.
 */
package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import ru.bravania.lib.maps.MapsComponent;

public final class SdkModule_ProvideMapsComponentFactory implements Factory<MapsComponent> {
  private final SdkModule module;

  /**
   * Named transport after the module parameter; it supplies the OkHttpClient that is handed to the
   * module.
   */
  private final Provider<OkHttpClient> transportProvider;

  private final Provider<SdkContext> sdkContextProvider;

  private SdkModule_ProvideMapsComponentFactory(SdkModule module, Provider<OkHttpClient> transportProvider, Provider<SdkContext> sdkContextProvider) {
    this.module = module;
    this.transportProvider = transportProvider;
    this.sdkContextProvider = sdkContextProvider;
  }

  @Override
  public MapsComponent get() {
    return provideMapsComponent(module, transportProvider.get(), sdkContextProvider.get());
  }

  public static SdkModule_ProvideMapsComponentFactory create(SdkModule module, Provider<OkHttpClient> transportProvider, Provider<SdkContext> sdkContextProvider) {
    return new SdkModule_ProvideMapsComponentFactory(module, transportProvider, sdkContextProvider);
  }

  public static MapsComponent provideMapsComponent(SdkModule instance, OkHttpClient transport, SdkContext sdkContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideMapsComponent(transport, sdkContext));
  }
}
