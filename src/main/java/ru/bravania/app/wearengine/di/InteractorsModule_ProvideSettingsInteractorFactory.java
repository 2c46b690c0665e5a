/*
 * Adapts InteractorsModule's SettingsInteractor binding. A kotlin Lazy handle is passed to the
 * module method, whose result must be non-null.
 */
package ru.bravania.app.wearengine.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.Lazy;

import ru.bravania.sdk.settings.domain.SettingsInteractor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InteractorsModule_ProvideSettingsInteractorFactory implements Factory<SettingsInteractor> {
  private final InteractorsModule module;

  private final Provider<Lazy<SettingsInteractor>> settingsInteractorProvider;

  private InteractorsModule_ProvideSettingsInteractorFactory(InteractorsModule module,
      Provider<Lazy<SettingsInteractor>> settingsInteractorProvider) {
    this.module = module;
    this.settingsInteractorProvider = settingsInteractorProvider;
  }

  // Each call gets a Lazy from the provider and repeats the module method, with nothing stored
  // between calls.
  @Override
  public SettingsInteractor get() {
    return provideSettingsInteractor(module, settingsInteractorProvider.get());
  }

  // Packages a module and a provider as a Factory. The static method below lets callers holding
  // the Lazy bypass it.
  public static InteractorsModule_ProvideSettingsInteractorFactory create(
      InteractorsModule module,
      Provider<Lazy<SettingsInteractor>> settingsInteractorProvider) {
    return new InteractorsModule_ProvideSettingsInteractorFactory(module, settingsInteractorProvider);
  }

  // Throws NullPointerException if the module method returns null, so a null interactor never
  // reaches its users.
  public static SettingsInteractor provideSettingsInteractor(InteractorsModule instance,
      Lazy<SettingsInteractor> settingsInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsInteractor(settingsInteractor));
  }
}
