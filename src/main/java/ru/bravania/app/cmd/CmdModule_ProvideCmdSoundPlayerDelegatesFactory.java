/*
 * Assembles CmdSoundPlayerDelegates from the Application and two CmdSoundsRes values by delegating
 * to CmdModule. Both sound inputs share the type CmdSoundsRes, so the providers must be passed to
 * create in order, default first and remote key second. Swapping them still compiles but hands the
 * module the wrong set.
 */
package ru.bravania.app.cmd;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CmdModule_ProvideCmdSoundPlayerDelegatesFactory implements Factory<CmdSoundPlayerDelegates> {
  private final CmdModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<CmdSoundsRes> defaultProvider;

  private final Provider<CmdSoundsRes> remoteKeyProvider;

  private CmdModule_ProvideCmdSoundPlayerDelegatesFactory(CmdModule module,
      Provider<Application> applicationProvider, Provider<CmdSoundsRes> defaultProvider,
      Provider<CmdSoundsRes> remoteKeyProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.defaultProvider = defaultProvider;
    this.remoteKeyProvider = remoteKeyProvider;
  }

  @Override
  public CmdSoundPlayerDelegates get() {
    // All three providers are resolved on every get, in the order application, default, remote
    // key, and their values go straight to the module method.
    return provideCmdSoundPlayerDelegates(module, applicationProvider.get(), defaultProvider.get(), remoteKeyProvider.get());
  }

  public static CmdModule_ProvideCmdSoundPlayerDelegatesFactory create(CmdModule module,
      Provider<Application> applicationProvider, Provider<CmdSoundsRes> defaultProvider,
      Provider<CmdSoundsRes> remoteKeyProvider) {
    return new CmdModule_ProvideCmdSoundPlayerDelegatesFactory(module, applicationProvider, defaultProvider, remoteKeyProvider);
  }

  public static CmdSoundPlayerDelegates provideCmdSoundPlayerDelegates(CmdModule instance,
      Application application, CmdSoundsRes defaultSounds, CmdSoundsRes remoteKey) {
    // A null from the module method raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideCmdSoundPlayerDelegates(application, defaultSounds, remoteKey));
  }
}
