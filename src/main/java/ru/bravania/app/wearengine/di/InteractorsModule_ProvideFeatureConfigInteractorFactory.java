/*
 * Adapts InteractorsModule's FeatureConfigInteractor binding. The module method takes a kotlin
 * Lazy handle and returns the interactor, and a null result is rejected.
 */
package ru.bravania.app.wearengine.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InteractorsModule_ProvideFeatureConfigInteractorFactory implements Factory<FeatureConfigInteractor> {
  private final InteractorsModule module;

  // Source of the Lazy handle that the module method receives on each get().
  private final Provider<Lazy<FeatureConfigInteractor>> featureConfigInteractorProvider;

  private InteractorsModule_ProvideFeatureConfigInteractorFactory(InteractorsModule module,
      Provider<Lazy<FeatureConfigInteractor>> featureConfigInteractorProvider) {
    this.module = module;
    this.featureConfigInteractorProvider = featureConfigInteractorProvider;
  }

  // Runs the provider and then the module method on every call, with no caching. Repeated calls
  // return whatever the module method returns each time.
  @Override
  public FeatureConfigInteractor get() {
    return provideFeatureConfigInteractor(module, featureConfigInteractorProvider.get());
  }

  // Returns a Factory wrapping the module and provider. Callers with a Lazy at hand can call the
  // static method below instead.
  public static InteractorsModule_ProvideFeatureConfigInteractorFactory create(
      InteractorsModule module,
      Provider<Lazy<FeatureConfigInteractor>> featureConfigInteractorProvider) {
    return new InteractorsModule_ProvideFeatureConfigInteractorFactory(module, featureConfigInteractorProvider);
  }

  // Throws NullPointerException when the module method returns null.
  public static FeatureConfigInteractor provideFeatureConfigInteractor(InteractorsModule instance,
      Lazy<FeatureConfigInteractor> featureConfigInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureConfigInteractor(featureConfigInteractor));
  }
}
