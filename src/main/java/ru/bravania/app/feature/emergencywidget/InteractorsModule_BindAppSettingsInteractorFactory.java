/*
 * Supplies the AppSettingsInteractor binding by handing a kotlin.Lazy wrapper from its provider to
 * InteractorsModule.bindAppSettingsInteractor. The factory never unwraps the Lazy itself, so when,
 * or whether, the real interactor is resolved is decided by the module method.
 */
package ru.bravania.app.feature.emergencywidget;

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

  private final Provider<Lazy<AppSettingsInteractor>> appSettingsInteractorProvider;

  private InteractorsModule_BindAppSettingsInteractorFactory(InteractorsModule module,
      Provider<Lazy<AppSettingsInteractor>> appSettingsInteractorProvider) {
    this.module = module;
    this.appSettingsInteractorProvider = appSettingsInteractorProvider;
  }

  @Override
  public AppSettingsInteractor get() {
    // The provider is asked for the Lazy on every get before the module method runs.
    return bindAppSettingsInteractor(module, appSettingsInteractorProvider.get());
  }

  public static InteractorsModule_BindAppSettingsInteractorFactory create(
      InteractorsModule module,
      Provider<Lazy<AppSettingsInteractor>> appSettingsInteractorProvider) {
    return new InteractorsModule_BindAppSettingsInteractorFactory(module, appSettingsInteractorProvider);
  }

  public static AppSettingsInteractor bindAppSettingsInteractor(InteractorsModule instance,
      Lazy<AppSettingsInteractor> appSettingsInteractor) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.bindAppSettingsInteractor(appSettingsInteractor));
  }
}
