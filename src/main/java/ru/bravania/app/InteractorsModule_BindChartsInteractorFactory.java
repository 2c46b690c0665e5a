/*
 * Yields a ChartsInteractor whenever get is called by wrapping access to it in a kotlin Lazy and
 * letting the module's bindChartsInteractor turn that Lazy into the result. The stored provider
 * supplies the Lazy, and the static helper performs the module call and the null check.
 */
package ru.bravania.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.charts.domain.ChartsInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InteractorsModule_BindChartsInteractorFactory implements Factory<ChartsInteractor> {
  private final InteractorsModule module;

  private final Provider<Lazy<ChartsInteractor>> chartsInteractorProvider;

  private InteractorsModule_BindChartsInteractorFactory(InteractorsModule module,
      Provider<Lazy<ChartsInteractor>> chartsInteractorProvider) {
    this.module = module;
    this.chartsInteractorProvider = chartsInteractorProvider;
  }

  @Override
  public ChartsInteractor get() {
    // The provider is consulted fresh on each call, so nothing here is cached between calls.
    return bindChartsInteractor(module, chartsInteractorProvider.get());
  }

  public static InteractorsModule_BindChartsInteractorFactory create(InteractorsModule module,
      Provider<Lazy<ChartsInteractor>> chartsInteractorProvider) {
    return new InteractorsModule_BindChartsInteractorFactory(module, chartsInteractorProvider);
  }

  public static ChartsInteractor bindChartsInteractor(InteractorsModule instance,
      Lazy<ChartsInteractor> chartsInteractor) {
    // Preconditions throws a NullPointerException if the module returns null, so callers of get
    // never receive null.
    return Preconditions.checkNotNullFromProvides(instance.bindChartsInteractor(chartsInteractor));
  }
}
