/*
 * Builds the CmdSoundPlayer by handing CmdModule the Application, the CmdSoundPlayerDelegates and
 * the AppSettingsInteractor. The delegates arrive through their own provider, so a failure while
 * building them surfaces from this factory's get call.
 */
package ru.bravania.app.cmd;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor;

public final class CmdModule_ProvideCmdSoundPlayerFactory implements Factory<CmdSoundPlayer> {
  private final CmdModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<CmdSoundPlayerDelegates> cmdSoundPlayerDelegatesProvider;

  private final Provider<AppSettingsInteractor> appSettingsInteractorProvider;

  private CmdModule_ProvideCmdSoundPlayerFactory(CmdModule module,
      Provider<Application> applicationProvider,
      Provider<CmdSoundPlayerDelegates> cmdSoundPlayerDelegatesProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.cmdSoundPlayerDelegatesProvider = cmdSoundPlayerDelegatesProvider;
    this.appSettingsInteractorProvider = appSettingsInteractorProvider;
  }

  @Override
  public CmdSoundPlayer get() {
    // Each get resolves the three providers anew. Whether the player shares its delegates or
    // settings with other objects depends on how those providers are bound, not on this class.
    return provideCmdSoundPlayer(module, applicationProvider.get(), cmdSoundPlayerDelegatesProvider.get(), appSettingsInteractorProvider.get());
  }

  public static CmdModule_ProvideCmdSoundPlayerFactory create(CmdModule module,
      Provider<Application> applicationProvider,
      Provider<CmdSoundPlayerDelegates> cmdSoundPlayerDelegatesProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider) {
    return new CmdModule_ProvideCmdSoundPlayerFactory(module, applicationProvider, cmdSoundPlayerDelegatesProvider, appSettingsInteractorProvider);
  }

  public static CmdSoundPlayer provideCmdSoundPlayer(CmdModule instance, Application application,
      CmdSoundPlayerDelegates cmdSoundPlayerDelegates,
      AppSettingsInteractor appSettingsInteractor) {
    // The module's result is checked for null, and a null player throws NullPointerException
    // instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideCmdSoundPlayer(application, cmdSoundPlayerDelegates, appSettingsInteractor));
  }
}
