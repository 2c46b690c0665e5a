/*
 * Adapts SpotlightSdkModule.provideSpotlightDeviceRouter to Dagger's Factory interface. Each get()
 * calls the argument-free module method again, and only the DoubleCheck wrapper in
 * DaggerSpotlightSdkComponent makes the router single per component.
 */
package ru.gardavex.sdk.spotlight;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.gardavex.sdk.spotlight.domain.router.SpotlightRouter;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SpotlightSdkModule_ProvideSpotlightDeviceRouterFactory implements Factory<SpotlightRouter> {
  private final SpotlightSdkModule module;

  private SpotlightSdkModule_ProvideSpotlightDeviceRouterFactory(SpotlightSdkModule module) {
    this.module = module;
  }

  @Override
  public SpotlightRouter get() {
    return provideSpotlightDeviceRouter(module);
  }

  public static SpotlightSdkModule_ProvideSpotlightDeviceRouterFactory create(
      SpotlightSdkModule module) {
    return new SpotlightSdkModule_ProvideSpotlightDeviceRouterFactory(module);
  }

  public static SpotlightRouter provideSpotlightDeviceRouter(SpotlightSdkModule instance) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSpotlightDeviceRouter());
  }
}
