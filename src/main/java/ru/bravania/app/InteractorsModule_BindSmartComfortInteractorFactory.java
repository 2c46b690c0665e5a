/*
 * Yields the SmartComfortInteractor binding. get() reads a kotlin.Lazy<SmartComfortInteractor>
 * from the provider given to create and passes it, through the static bindSmartComfortInteractor,
 * to the module method of that name. No result is stored, so repeated get() calls repeat the
 * provider and module calls.
 */
package ru.bravania.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.gardavex.sdk.smartcomfort.domain.SmartComfortInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InteractorsModule_BindSmartComfortInteractorFactory implements Factory<SmartComfortInteractor> {
  private final InteractorsModule module;

  private final Provider<Lazy<SmartComfortInteractor>> smartComfortInteractorProvider;

  private InteractorsModule_BindSmartComfortInteractorFactory(InteractorsModule module,
      Provider<Lazy<SmartComfortInteractor>> smartComfortInteractorProvider) {
    this.module = module;
    this.smartComfortInteractorProvider = smartComfortInteractorProvider;
  }

  @Override
  public SmartComfortInteractor get() {
    // The module method receives the Lazy wrapper itself, not an interactor taken out of it.
    return bindSmartComfortInteractor(module, smartComfortInteractorProvider.get());
  }

  public static InteractorsModule_BindSmartComfortInteractorFactory create(InteractorsModule module,
      Provider<Lazy<SmartComfortInteractor>> smartComfortInteractorProvider) {
    return new InteractorsModule_BindSmartComfortInteractorFactory(module, smartComfortInteractorProvider);
  }

  public static SmartComfortInteractor bindSmartComfortInteractor(InteractorsModule instance,
      Lazy<SmartComfortInteractor> smartComfortInteractor) {
    // A null module result is turned into a NullPointerException here rather than returned.
    return Preconditions.checkNotNullFromProvides(instance.bindSmartComfortInteractor(smartComfortInteractor));
  }
}
