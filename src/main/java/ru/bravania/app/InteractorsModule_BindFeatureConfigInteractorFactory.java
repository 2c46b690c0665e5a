/*
 * Provides a FeatureConfigInteractor by giving the module's bindFeatureConfigInteractor a kotlin
 * Lazy from the stored provider and returning the module's answer. get collects the Lazy and
 * forwards it to the static bindFeatureConfigInteractor, which makes the call and checks the
 * result is not null.
 */
package ru.bravania.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InteractorsModule_BindFeatureConfigInteractorFactory implements Factory<FeatureConfigInteractor> {
  private final InteractorsModule module;

  private final Provider<Lazy<FeatureConfigInteractor>> featureConfigInteractorProvider;

  private InteractorsModule_BindFeatureConfigInteractorFactory(InteractorsModule module,
      Provider<Lazy<FeatureConfigInteractor>> featureConfigInteractorProvider) {
    this.module = module;
    this.featureConfigInteractorProvider = featureConfigInteractorProvider;
  }

  @Override
  public FeatureConfigInteractor get() {
    // Provider and module method both run again on every call, so any sharing of the interactor
    // depends on them.
    return bindFeatureConfigInteractor(module, featureConfigInteractorProvider.get());
  }

  // Only entry point for construction, as the constructor is private; neither argument is checked
  // for null here.
  public static InteractorsModule_BindFeatureConfigInteractorFactory create(InteractorsModule module,
      Provider<Lazy<FeatureConfigInteractor>> featureConfigInteractorProvider) {
    return new InteractorsModule_BindFeatureConfigInteractorFactory(module, featureConfigInteractorProvider);
  }

  public static FeatureConfigInteractor bindFeatureConfigInteractor(InteractorsModule instance,
      Lazy<FeatureConfigInteractor> featureConfigInteractor) {
    // A null from the module raises NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.bindFeatureConfigInteractor(featureConfigInteractor));
  }
}
