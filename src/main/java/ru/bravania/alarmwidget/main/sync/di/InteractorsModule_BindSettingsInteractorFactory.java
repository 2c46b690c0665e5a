/*
 * Converts the Lazy<SettingsInteractor> from SdkComponent into a SettingsInteractor with
 * InteractorsModule.bindSettingsInteractor. The component calls the static method directly, and
 * get() does the same after reading the Lazy from its Provider.
 */
package ru.bravania.alarmwidget.main.sync.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.settings.domain.SettingsInteractor;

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
    // The Lazy is requested from the provider on each call, and nothing is stored here.
    return bindSettingsInteractor(module, settingsInteractorProvider.get());
  }

  public static InteractorsModule_BindSettingsInteractorFactory create(InteractorsModule module,
      Provider<Lazy<SettingsInteractor>> settingsInteractorProvider) {
    return new InteractorsModule_BindSettingsInteractorFactory(module, settingsInteractorProvider);
  }

  public static SettingsInteractor bindSettingsInteractor(InteractorsModule instance,
      Lazy<SettingsInteractor> settingsInteractor) {
    // A null module result throws NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.bindSettingsInteractor(settingsInteractor));
  }
}
