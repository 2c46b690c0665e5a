/*
 * Supplies the SettingsInteractor binding for injection. get() takes a
 * kotlin.Lazy<SettingsInteractor> from the stored provider and hands it to
 * InteractorsModule.bindSettingsInteractor, whose result becomes the binding. Nothing is cached
 * here, so each get() asks the provider and the module again.
 */
package ru.bravania.app;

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
    // The provider is read first, and the module method receives the Lazy wrapper itself, not an
    // interactor.
    return bindSettingsInteractor(module, settingsInteractorProvider.get());
  }

  public static InteractorsModule_BindSettingsInteractorFactory create(InteractorsModule module,
      Provider<Lazy<SettingsInteractor>> settingsInteractorProvider) {
    return new InteractorsModule_BindSettingsInteractorFactory(module, settingsInteractorProvider);
  }

  public static SettingsInteractor bindSettingsInteractor(InteractorsModule instance,
      Lazy<SettingsInteractor> settingsInteractor) {
    // A null from the module method makes checkNotNullFromProvides throw NullPointerException
    // instead of returning null.
    return Preconditions.checkNotNullFromProvides(instance.bindSettingsInteractor(settingsInteractor));
  }
}
