/*
 * Supplies the feedback feature's navigator to Dagger. It holds the module instance and an
 * Application provider, and each get() fetches the Application and passes it to the module's
 * provide method through the static helper. The helper rejects a null result.
 */
package ru.bravania.app.feature.feedback.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.feature.feedback.navigator.FeedbackFeatureNavigator;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeedbackFeatureModule_ProvideFeedbackFeatureNavigatorFactory implements Factory<FeedbackFeatureNavigator> {
  private final FeedbackFeatureModule module;

  private final Provider<Application> applicationProvider;

  private FeedbackFeatureModule_ProvideFeedbackFeatureNavigatorFactory(FeedbackFeatureModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FeedbackFeatureNavigator get() {
    // Routes through the static helper so that this factory and direct callers share one
    // provide-and-check path.
    return provideFeedbackFeatureNavigator(module, applicationProvider.get());
  }

  public static FeedbackFeatureModule_ProvideFeedbackFeatureNavigatorFactory create(
      FeedbackFeatureModule module, Provider<Application> applicationProvider) {
    return new FeedbackFeatureModule_ProvideFeedbackFeatureNavigatorFactory(module, applicationProvider);
  }

  public static FeedbackFeatureNavigator provideFeedbackFeatureNavigator(
      FeedbackFeatureModule instance, Application application) {
    // A null from the module's provide method raises an exception here, so it never reaches an
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideFeedbackFeatureNavigator(application));
  }
}
