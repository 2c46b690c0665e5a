/*
 * Produces a Lazy<MapsInteractor> from the SDK context and a MapsComponent, the type that
 * SdkModule_ProvideMapsComponentFactory builds. Each get() resolves the component before the
 * context and calls SdkModule.provideMapsInteractor through the static method, which throws
 * NullPointerException on a null result.
 */
package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.lib.maps.MapsComponent;
import ru.bravania.sdk.maps.domain.MapsInteractor;

public final class SdkModule_ProvideMapsInteractorFactory implements Factory<Lazy<MapsInteractor>> {
  private final SdkModule module;

  private final Provider<MapsComponent> mapsProvider;

  private final Provider<SdkContext> sdkContextProvider;

  private SdkModule_ProvideMapsInteractorFactory(SdkModule module, Provider<MapsComponent> mapsProvider, Provider<SdkContext> sdkContextProvider) {
    this.module = module;
    this.mapsProvider = mapsProvider;
    this.sdkContextProvider = sdkContextProvider;
  }

  @Override
  public Lazy<MapsInteractor> get() {
    return provideMapsInteractor(module, mapsProvider.get(), sdkContextProvider.get());
  }

  public static SdkModule_ProvideMapsInteractorFactory create(SdkModule module, Provider<MapsComponent> mapsProvider, Provider<SdkContext> sdkContextProvider) {
    return new SdkModule_ProvideMapsInteractorFactory(module, mapsProvider, sdkContextProvider);
  }

  /**
   * Only the returned Lazy is null-checked; the MapsInteractor it may produce later is not checked
   * here.
   */
  public static Lazy<MapsInteractor> provideMapsInteractor(SdkModule instance, MapsComponent maps, SdkContext sdkContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideMapsInteractor(maps, sdkContext));
  }
}
