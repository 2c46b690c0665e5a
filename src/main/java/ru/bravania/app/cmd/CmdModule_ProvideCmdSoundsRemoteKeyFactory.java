/*
 * Supplies a second CmdSoundsRes binding of the same type as the default sounds. It stays separate
 * from the default because it comes from a different CmdModule method, provideCmdSoundsRemoteKey.
 */
package ru.bravania.app.cmd;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CmdModule_ProvideCmdSoundsRemoteKeyFactory implements Factory<CmdSoundsRes> {
  private final CmdModule module;

  private CmdModule_ProvideCmdSoundsRemoteKeyFactory(CmdModule module) {
    this.module = module;
  }

  @Override
  public CmdSoundsRes get() {
    return provideCmdSoundsRemoteKey(module);
  }

  public static CmdModule_ProvideCmdSoundsRemoteKeyFactory create(CmdModule module) {
    return new CmdModule_ProvideCmdSoundsRemoteKeyFactory(module);
  }

  public static CmdSoundsRes provideCmdSoundsRemoteKey(CmdModule instance) {
    // A null result raises NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideCmdSoundsRemoteKey());
  }
}
