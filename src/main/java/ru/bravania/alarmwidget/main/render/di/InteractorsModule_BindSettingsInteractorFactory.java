/*
 * Gives Dagger a Factory of SettingsInteractor built on InteractorsModule.bindSettingsInteractor,
 * with the input delivered as Lazy<SettingsInteractor> through a provider.
 */
package ru.bravania.alarmwidget.main.render.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.settings.domain.SettingsInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InteractorsModule_BindSettingsInteractorFactory implements Factory<SettingsInteractor> {
  private final InteractorsModule module;

  private final Provider<Lazy<SettingsInteractor>> settingsInteractorProvider;

  private InteractorsModule_BindSettingsInteractorFactory(InteractorsModule module,
      Provider<Lazy<SettingsInteractor>> settingsInteractorProvider) {
    this.module = module;
    this.settingsInteractorProvider = settingsInteractorProvider;
  }

  @Override
  public SettingsInteractor get() {
    // Every get fetches a Lazy and calls the module anew; any single-instance behaviour has to
    // come from a wrapper around this factory.
    return bindSettingsInteractor(module, settingsInteractorProvider.get());
  }

  public static InteractorsModule_BindSettingsInteractorFactory create(InteractorsModule module,
      Provider<Lazy<SettingsInteractor>> settingsInteractorProvider) {
    return new InteractorsModule_BindSettingsInteractorFactory(module, settingsInteractorProvider);
  }

  public static SettingsInteractor bindSettingsInteractor(InteractorsModule instance,
      Lazy<SettingsInteractor> settingsInteractor) {
    // The static form lets code that already holds a Lazy skip the factory object; it still throws
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.bindSettingsInteractor(settingsInteractor));
  }
}
