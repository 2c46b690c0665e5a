/*
 * Supplies a FeatureNavigator on demand by calling AppModule.provideFeatureNavigator; it takes no
 * other inputs, so the module is its only state.
 */
package ru.bravania.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.bravania.app.feature.FeatureNavigator;

public final class AppModule_ProvideFeatureNavigatorFactory implements Factory<FeatureNavigator> {
  private final AppModule module;

  private AppModule_ProvideFeatureNavigatorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FeatureNavigator get() {
    return provideFeatureNavigator(module);
  }

  public static AppModule_ProvideFeatureNavigatorFactory create(AppModule module) {
    return new AppModule_ProvideFeatureNavigatorFactory(module);
  }

  public static FeatureNavigator provideFeatureNavigator(AppModule instance) {
    // checkNotNullFromProvides throws if the module returns null, instead of passing the null on
    // to callers.
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureNavigator());
  }
}
