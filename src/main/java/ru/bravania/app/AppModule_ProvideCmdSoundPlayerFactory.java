/*
 * Supplies a CmdSoundPlayer to the dependency graph by taking an Application and an
 * AppSettingsInteractor from their providers and passing both to AppModule.provideCmdSoundPlayer.
 * The instance get path and the static helper end in that same module call.
 * Preconditions.checkNotNull throws a NullPointerException with the given message if the module
 * returns null.
 */
package ru.bravania.app;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.bravania.app.cmd.CmdSoundPlayer;
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor;

public final class AppModule_ProvideCmdSoundPlayerFactory implements Factory<CmdSoundPlayer> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AppSettingsInteractor> appSettingsInteractorProvider;

  public AppModule_ProvideCmdSoundPlayerFactory(AppModule module,
      Provider<Application> applicationProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.appSettingsInteractorProvider = appSettingsInteractorProvider;
  }

  @Override
  public CmdSoundPlayer get() {
    // Both providers are asked for a value on every call and the module is called again each time,
    // because this class keeps no result of its own.
    return provideCmdSoundPlayer(module, applicationProvider.get(), appSettingsInteractorProvider.get());
  }

  /**
   * Only stores the three references, so nothing is resolved until get runs.
   */
  public static AppModule_ProvideCmdSoundPlayerFactory create(AppModule module,
      Provider<Application> applicationProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider) {
    return new AppModule_ProvideCmdSoundPlayerFactory(module, applicationProvider, appSettingsInteractorProvider);
  }

  public static CmdSoundPlayer provideCmdSoundPlayer(AppModule module, Application application,
      AppSettingsInteractor appSettingsInteractor) {
    // Arguments reach the module in the order application, then settings interactor, which matches
    // the module method's signature.
    return Preconditions.checkNotNull(module.provideCmdSoundPlayer(application, appSettingsInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
