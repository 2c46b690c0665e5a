/*
 * Supplies an ObdInteractor by taking a kotlin Lazy from the stored provider and passing it to the
 * module's bindObdInteractor. get supplies the arguments, and the static bindObdInteractor calls
 * the module and makes sure the result is not null.
 */
package ru.bravania.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.obd.domain.ObdInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InteractorsModule_BindObdInteractorFactory implements Factory<ObdInteractor> {
  private final InteractorsModule module;

  private final Provider<Lazy<ObdInteractor>> obdInteractorProvider;

  private InteractorsModule_BindObdInteractorFactory(InteractorsModule module,
      Provider<Lazy<ObdInteractor>> obdInteractorProvider) {
    this.module = module;
    this.obdInteractorProvider = obdInteractorProvider;
  }

  @Override
  public ObdInteractor get() {
    // Calls the provider and then the module again on every request.
    return bindObdInteractor(module, obdInteractorProvider.get());
  }

  public static InteractorsModule_BindObdInteractorFactory create(InteractorsModule module,
      Provider<Lazy<ObdInteractor>> obdInteractorProvider) {
    return new InteractorsModule_BindObdInteractorFactory(module, obdInteractorProvider);
  }

  public static ObdInteractor bindObdInteractor(InteractorsModule instance,
      Lazy<ObdInteractor> obdInteractor) {
    // A null from the module is turned into a NullPointerException by Preconditions.
    return Preconditions.checkNotNullFromProvides(instance.bindObdInteractor(obdInteractor));
  }
}
