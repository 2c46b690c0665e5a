/*
 * Supplies an AppSettingsInteractor by passing a kotlin Lazy of it to
 * InteractorsModule.bindAppSettingsInteractor; the PushMessageConsumer factory in this package
 * also takes an AppSettingsInteractor. get() resolves the Lazy and delegates to the static method,
 * which adds the null check.
 */
package ru.bravania.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InteractorsModule_BindAppSettingsInteractorFactory implements Factory<AppSettingsInteractor> {
  private final InteractorsModule module;

  // Stores a Provider of a Lazy, so the interactor itself is not touched here; this class only
  // forwards the Lazy to the module.
  private final Provider<Lazy<AppSettingsInteractor>> appSettingsInteractorProvider;

  private InteractorsModule_BindAppSettingsInteractorFactory(InteractorsModule module,
      Provider<Lazy<AppSettingsInteractor>> appSettingsInteractorProvider) {
    this.module = module;
    this.appSettingsInteractorProvider = appSettingsInteractorProvider;
  }

  @Override
  public AppSettingsInteractor get() {
    return bindAppSettingsInteractor(module, appSettingsInteractorProvider.get());
  }

  public static InteractorsModule_BindAppSettingsInteractorFactory create(InteractorsModule module,
      Provider<Lazy<AppSettingsInteractor>> appSettingsInteractorProvider) {
    return new InteractorsModule_BindAppSettingsInteractorFactory(module, appSettingsInteractorProvider);
  }

  public static AppSettingsInteractor bindAppSettingsInteractor(InteractorsModule instance,
      Lazy<AppSettingsInteractor> appSettingsInteractor) {
    // A null module result throws.
    return Preconditions.checkNotNullFromProvides(instance.bindAppSettingsInteractor(appSettingsInteractor));
  }
}
