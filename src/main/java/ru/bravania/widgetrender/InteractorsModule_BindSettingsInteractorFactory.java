/*
 * Makes the SettingsInteractor binding from a Lazy SettingsInteractor: get() takes the Lazy from
 * the stored provider and passes it with the module to the static bindSettingsInteractor. The same
 * static method serves callers that already hold a Lazy, so both paths follow the same null rule.
 */
package ru.bravania.widgetrender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.settings.domain.SettingsInteractor;

public final class InteractorsModule_BindSettingsInteractorFactory implements Factory<SettingsInteractor> {
  private final InteractorsModule module;

  private final Provider<Lazy<SettingsInteractor>> settingsInteractorProvider;

  private InteractorsModule_BindSettingsInteractorFactory(InteractorsModule module, Provider<Lazy<SettingsInteractor>> settingsInteractorProvider) {
    this.module = module;
    this.settingsInteractorProvider = settingsInteractorProvider;
  }

  @Override
  public SettingsInteractor get() {
    return bindSettingsInteractor(module, settingsInteractorProvider.get());
  }

  public static InteractorsModule_BindSettingsInteractorFactory create(InteractorsModule module,
      Provider<Lazy<SettingsInteractor>> settingsInteractorProvider) {
    return new InteractorsModule_BindSettingsInteractorFactory(module, settingsInteractorProvider);
  }

  public static SettingsInteractor bindSettingsInteractor(InteractorsModule instance,
      Lazy<SettingsInteractor> settingsInteractor) {
    // If the module returns null, NullPointerException is thrown here.
    return Preconditions.checkNotNullFromProvides(instance.bindSettingsInteractor(settingsInteractor));
  }
}
