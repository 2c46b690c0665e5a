/*
 * Supplies a WidgetConfigFeatureNavigator by handing the Application to the settings module. get()
 * resolves the Application each time and stores no result. The static method is the one the
 * settings component calls, and it throws if the module returns null.
 */
package ru.bravania.app.feature.widgetconfig.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.feature.widgetconfig.navigator.WidgetConfigFeatureNavigator;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WidgetSettingsModule_ProvideWidgetFeatureConfigNavigatorFactory implements Factory<WidgetConfigFeatureNavigator> {
  private final WidgetSettingsModule module;

  private final Provider<Application> applicationProvider;

  private WidgetSettingsModule_ProvideWidgetFeatureConfigNavigatorFactory(
      WidgetSettingsModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WidgetConfigFeatureNavigator get() {
    // Each call runs the module method again with a freshly resolved Application; no result is
    // kept between calls.
    return provideWidgetFeatureConfigNavigator(module, applicationProvider.get());
  }

  public static WidgetSettingsModule_ProvideWidgetFeatureConfigNavigatorFactory create(
      WidgetSettingsModule module, Provider<Application> applicationProvider) {
    return new WidgetSettingsModule_ProvideWidgetFeatureConfigNavigatorFactory(module, applicationProvider);
  }

  public static WidgetConfigFeatureNavigator provideWidgetFeatureConfigNavigator(
      WidgetSettingsModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideWidgetFeatureConfigNavigator(application));
  }
}
