/*
 * Dagger factory that supplies a SpotlightRouter by calling provideSpotlightRouter on the
 * SpotlightSdkModule it holds. Each get call runs the module method again, and
 * checkNotNullFromProvides throws if that method returns null.
 */
package ru.gardavex.sdk.spotlight;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.gardavex.sdk.spotlight.domain.router.SpotlightRouter;

public final class SpotlightSdkModule_ProvideSpotlightRouterFactory implements Factory<SpotlightRouter> {
  private final SpotlightSdkModule module;

  public SpotlightSdkModule_ProvideSpotlightRouterFactory(SpotlightSdkModule module) {
    this.module = module;
  }

  @Override
  public SpotlightRouter get() {
    return provideSpotlightRouter(module);
  }

  public static SpotlightSdkModule_ProvideSpotlightRouterFactory create(SpotlightSdkModule module) {
    return new SpotlightSdkModule_ProvideSpotlightRouterFactory(module);
  }

  public static SpotlightRouter provideSpotlightRouter(SpotlightSdkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSpotlightRouter());
  }
}
