/*
 * Supplies the default CmdSoundsRes by calling the held CmdModule's no-argument method each time
 * get runs.
 */
package ru.bravania.app.cmd;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CmdModule_ProvideCmdSoundsDefaultFactory implements Factory<CmdSoundsRes> {
  private final CmdModule module;

  private CmdModule_ProvideCmdSoundsDefaultFactory(CmdModule module) {
    this.module = module;
  }

  @Override
  public CmdSoundsRes get() {
    return provideCmdSoundsDefault(module);
  }

  public static CmdModule_ProvideCmdSoundsDefaultFactory create(CmdModule module) {
    return new CmdModule_ProvideCmdSoundsDefaultFactory(module);
  }

  public static CmdSoundsRes provideCmdSoundsDefault(CmdModule instance) {
    // Throws NullPointerException if the module returns null; otherwise the module's value is
    // returned unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideCmdSoundsDefault());
  }
}
