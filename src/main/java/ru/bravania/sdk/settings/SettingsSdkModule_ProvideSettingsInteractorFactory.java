/*
 * Produces a SettingsInteractor by reading a repository and a scheduler from their providers and
 * delegating to SettingsSdkModule.provideSettingsInteractor. create is the only way to get an
 * instance. The static provideSettingsInteractor takes plain objects instead of providers. The
 * factory caches nothing, so each get() calls the module again unless the factory is wrapped, as
 * the component does with DoubleCheck.
 */
package ru.bravania.sdk.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.sdk.settings.domain.SettingsInteractor;
import ru.bravania.sdk.settings.domain.SettingsRepository;

public final class SettingsSdkModule_ProvideSettingsInteractorFactory implements Factory<SettingsInteractor> {
  private final SettingsSdkModule module;

  private final Provider<SettingsRepository> repositoryProvider;

  private final Provider<Scheduler> schedulerProvider;

  private SettingsSdkModule_ProvideSettingsInteractorFactory(
      SettingsSdkModule module,
      Provider<SettingsRepository> repositoryProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SettingsInteractor get() {
    // Each call reads both providers anew, repository first, then scheduler.
    return provideSettingsInteractor(module, repositoryProvider.get(), schedulerProvider.get());
  }

  public static SettingsSdkModule_ProvideSettingsInteractorFactory create(
      SettingsSdkModule module,
      Provider<SettingsRepository> repositoryProvider,
      Provider<Scheduler> schedulerProvider) {
    return new SettingsSdkModule_ProvideSettingsInteractorFactory(module, repositoryProvider, schedulerProvider);
  }

  /** Proxies {@link SettingsSdkModule#provideSettingsInteractor(SettingsRepository, Scheduler)}. */
  public static SettingsInteractor provideSettingsInteractor(
      SettingsSdkModule instance,
      SettingsRepository repository,
      Scheduler scheduler) {
    // A null result from the module becomes a NullPointerException rather than reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsInteractor(repository, scheduler));
  }
}
