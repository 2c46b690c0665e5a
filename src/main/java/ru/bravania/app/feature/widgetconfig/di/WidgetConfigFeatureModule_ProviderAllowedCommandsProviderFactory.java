/*
 * Supplies an AllowedCommandsProvider that the module builds from a WidgetSizeManager. get() asks
 * the size-manager provider on every call and caches nothing. The static
 * providerAllowedCommandsProvider is the path the component uses, passing in a size manager it has
 * already resolved, and it rejects a null result from the module.
 */
package ru.bravania.app.feature.widgetconfig.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.feature.widgetconfig.main.AllowedCommandsProvider;
import ru.bravania.app.feature.widgetconfig.main.WidgetSizeManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WidgetConfigFeatureModule_ProviderAllowedCommandsProviderFactory implements Factory<AllowedCommandsProvider> {
  private final WidgetConfigFeatureModule module;

  private final Provider<WidgetSizeManager> widgetSizeManagerProvider;

  private WidgetConfigFeatureModule_ProviderAllowedCommandsProviderFactory(
      WidgetConfigFeatureModule module, Provider<WidgetSizeManager> widgetSizeManagerProvider) {
    this.module = module;
    this.widgetSizeManagerProvider = widgetSizeManagerProvider;
  }

  @Override
  public AllowedCommandsProvider get() {
    return providerAllowedCommandsProvider(module, widgetSizeManagerProvider.get());
  }

  public static WidgetConfigFeatureModule_ProviderAllowedCommandsProviderFactory create(
      WidgetConfigFeatureModule module, Provider<WidgetSizeManager> widgetSizeManagerProvider) {
    return new WidgetConfigFeatureModule_ProviderAllowedCommandsProviderFactory(module, widgetSizeManagerProvider);
  }

  public static AllowedCommandsProvider providerAllowedCommandsProvider(
      WidgetConfigFeatureModule instance, WidgetSizeManager widgetSizeManager) {
    // checkNotNullFromProvides makes a null from the module fail here with NullPointerException,
    // instead of later wherever the provider is used.
    return Preconditions.checkNotNullFromProvides(instance.providerAllowedCommandsProvider(widgetSizeManager));
  }
}
