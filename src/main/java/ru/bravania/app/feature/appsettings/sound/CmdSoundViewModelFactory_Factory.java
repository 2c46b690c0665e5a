/*
 * Creates CmdSoundViewModelFactory objects for injection. The four providers kept by create are
 * each read once per get call and passed by position through newInstance to the constructor. Every
 * get therefore returns a new factory bound to the command key supplied at that moment.
 */
package ru.bravania.app.feature.appsettings.sound;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.cmd.CmdSoundPlayer;
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor;

public final class CmdSoundViewModelFactory_Factory implements Factory<CmdSoundViewModelFactory> {
  /**
   * Reads a String provider for the command key; the value is fetched on each get, so a provider
   * returning a different string yields a factory for a different command.
   */
  private final Provider<String> cmdKeyProvider;

  private final Provider<AppSettingsInteractor> appSettingsInteractorProvider;

  private final Provider<CmdSoundPlayer> cmdSoundPlayerProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private CmdSoundViewModelFactory_Factory(Provider<String> cmdKeyProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<CmdSoundPlayer> cmdSoundPlayerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.cmdKeyProvider = cmdKeyProvider;
    this.appSettingsInteractorProvider = appSettingsInteractorProvider;
    this.cmdSoundPlayerProvider = cmdSoundPlayerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public CmdSoundViewModelFactory get() {
    // Argument order matters: the key goes first and the scheduler last, matching newInstance.
    return newInstance(cmdKeyProvider.get(), appSettingsInteractorProvider.get(), cmdSoundPlayerProvider.get(), uiSchedulerProvider.get());
  }

  /**
   * Stores the providers without reading them.
   */
  public static CmdSoundViewModelFactory_Factory create(Provider<String> cmdKeyProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<CmdSoundPlayer> cmdSoundPlayerProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new CmdSoundViewModelFactory_Factory(cmdKeyProvider, appSettingsInteractorProvider, cmdSoundPlayerProvider, uiSchedulerProvider);
  }

  public static CmdSoundViewModelFactory newInstance(String cmdKey,
      AppSettingsInteractor appSettingsInteractor, CmdSoundPlayer cmdSoundPlayer,
      Scheduler uiScheduler) {
    return new CmdSoundViewModelFactory(cmdKey, appSettingsInteractor, cmdSoundPlayer, uiScheduler);
  }
}
