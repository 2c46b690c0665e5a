/*
 * Wraps InteractorsModule.bindAppSettingsInteractor as a Factory of AppSettingsInteractor, so
 * Dagger can resolve that type from a provider of Lazy<AppSettingsInteractor>.
 */
package ru.bravania.alarmwidget.main.render.di;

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

  // Yields a Lazy rather than the interactor, leaving it to the module method when, or whether,
  // its value is read.
  private final Provider<Lazy<AppSettingsInteractor>> appSettingsInteractorProvider;

  private InteractorsModule_BindAppSettingsInteractorFactory(InteractorsModule module,
      Provider<Lazy<AppSettingsInteractor>> appSettingsInteractorProvider) {
    this.module = module;
    this.appSettingsInteractorProvider = appSettingsInteractorProvider;
  }

  @Override
  public AppSettingsInteractor get() {
    // There is no memoisation: every get asks the provider again and reruns the module binding.
    return bindAppSettingsInteractor(module, appSettingsInteractorProvider.get());
  }

  public static InteractorsModule_BindAppSettingsInteractorFactory create(InteractorsModule module,
      Provider<Lazy<AppSettingsInteractor>> appSettingsInteractorProvider) {
    return new InteractorsModule_BindAppSettingsInteractorFactory(module, appSettingsInteractorProvider);
  }

  public static AppSettingsInteractor bindAppSettingsInteractor(InteractorsModule instance,
      Lazy<AppSettingsInteractor> appSettingsInteractor) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // of this static path never receive null.
    return Preconditions.checkNotNullFromProvides(instance.bindAppSettingsInteractor(appSettingsInteractor));
  }
}
