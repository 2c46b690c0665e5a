/*
 * Supplies a WidgetSizeManager by calling the module's provideWidgetSizeManager with an app widget
 * id and the Application. The instance get() pulls values from both providers on each call and
 * stores nothing, so any single-instance behaviour comes from whoever wraps it. The static method
 * is the path a component can call directly with resolved values, and it throws if the module
 * returns null.
 */
package ru.bravania.app.feature.widgetconfig.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.feature.widgetconfig.main.WidgetSizeManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WidgetConfigFeatureModule_ProvideWidgetSizeManagerFactory implements Factory<WidgetSizeManager> {
  private final WidgetConfigFeatureModule module;

  private final Provider<Integer> appWidgetIdProvider;

  private final Provider<Application> applicationProvider;

  private WidgetConfigFeatureModule_ProvideWidgetSizeManagerFactory(
      WidgetConfigFeatureModule module, Provider<Integer> appWidgetIdProvider,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.appWidgetIdProvider = appWidgetIdProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WidgetSizeManager get() {
    // The Integer from appWidgetIdProvider is unboxed into the int parameter, so a null id throws
    // NullPointerException here.
    return provideWidgetSizeManager(module, appWidgetIdProvider.get(), applicationProvider.get());
  }

  public static WidgetConfigFeatureModule_ProvideWidgetSizeManagerFactory create(
      WidgetConfigFeatureModule module, Provider<Integer> appWidgetIdProvider,
      Provider<Application> applicationProvider) {
    return new WidgetConfigFeatureModule_ProvideWidgetSizeManagerFactory(module, appWidgetIdProvider, applicationProvider);
  }

  public static WidgetSizeManager provideWidgetSizeManager(WidgetConfigFeatureModule instance,
      int appWidgetId, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideWidgetSizeManager(appWidgetId, application));
  }
}
