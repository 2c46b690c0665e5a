/*
 * Adapts InteractorsModule's AppSettingsInteractor binding. The module method takes a kotlin Lazy
 * handle to the interactor and returns the interactor, and a null result is rejected.
 */
package ru.bravania.app.wearengine.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InteractorsModule_ProvideAppSettingsInteractorFactory implements Factory<AppSettingsInteractor> {
  private final InteractorsModule module;

  // Supplies the Lazy handle that is passed to the module method on each get().
  private final Provider<Lazy<AppSettingsInteractor>> appSettingsInteractorProvider;

  private InteractorsModule_ProvideAppSettingsInteractorFactory(InteractorsModule module,
      Provider<Lazy<AppSettingsInteractor>> appSettingsInteractorProvider) {
    this.module = module;
    this.appSettingsInteractorProvider = appSettingsInteractorProvider;
  }

  // Fetches the Lazy from the provider and runs the module method again on every call. Nothing is
  // cached at this level.
  @Override
  public AppSettingsInteractor get() {
    return provideAppSettingsInteractor(module, appSettingsInteractorProvider.get());
  }

  // Packages a module and a provider as a Factory for callers that need an object. Callers that
  // already hold the Lazy can use the static method below.
  public static InteractorsModule_ProvideAppSettingsInteractorFactory create(
      InteractorsModule module,
      Provider<Lazy<AppSettingsInteractor>> appSettingsInteractorProvider) {
    return new InteractorsModule_ProvideAppSettingsInteractorFactory(module, appSettingsInteractorProvider);
  }

  // Throws NullPointerException if the module method returns null, so callers never receive a null
  // interactor.
  public static AppSettingsInteractor provideAppSettingsInteractor(InteractorsModule instance,
      Lazy<AppSettingsInteractor> appSettingsInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppSettingsInteractor(appSettingsInteractor));
  }
}
