/*
 * Wraps NewsFeatureModule's navigator method as an injectable factory. create stores the module
 * and an application provider. Each get reads the application and asks the module for a navigator.
 * The static provideNewsFeatureNavigator lets callers that already have an Application skip the
 * provider.
 */
package ru.bravania.app.feature.news;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NewsFeatureModule_ProvideNewsFeatureNavigatorFactory implements Factory<NewsFeatureNavigator> {
  private final NewsFeatureModule module;

  private final Provider<Application> applicationProvider;

  private NewsFeatureModule_ProvideNewsFeatureNavigatorFactory(NewsFeatureModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NewsFeatureNavigator get() {
    return provideNewsFeatureNavigator(module, applicationProvider.get());
  }

  public static NewsFeatureModule_ProvideNewsFeatureNavigatorFactory create(NewsFeatureModule module,
      Provider<Application> applicationProvider) {
    return new NewsFeatureModule_ProvideNewsFeatureNavigatorFactory(module, applicationProvider);
  }

  public static NewsFeatureNavigator provideNewsFeatureNavigator(NewsFeatureModule instance,
      Application application) {
    // A null from the module method becomes an exception here instead of being passed on to
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.provideNewsFeatureNavigator(application));
  }
}
