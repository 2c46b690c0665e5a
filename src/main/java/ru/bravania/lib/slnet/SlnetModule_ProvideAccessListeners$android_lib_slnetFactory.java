/*
 * Adapts the module's no-argument access-listeners method to Dagger's Factory interface, with a
 * null check on the result.
 */
package ru.bravania.lib.slnet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.bravania.lib.slnet.auth.SlnetAccessListeners;

public final class SlnetModule_ProvideAccessListeners$android_lib_slnetFactory implements Factory<SlnetAccessListeners> {
  private final SlnetModule module;

  private SlnetModule_ProvideAccessListeners$android_lib_slnetFactory(SlnetModule module) {
    this.module = module;
  }

  @Override
  public SlnetAccessListeners get() {
    // Calls the module anew on every get(); the component's DoubleCheck wrapper is what lets
    // emitter and transport share one listeners instance.
    return provideAccessListeners$android_lib_slnet(module);
  }

  public static SlnetModule_ProvideAccessListeners$android_lib_slnetFactory create(
      SlnetModule module) {
    return new SlnetModule_ProvideAccessListeners$android_lib_slnetFactory(module);
  }

  public static SlnetAccessListeners provideAccessListeners$android_lib_slnet(
      SlnetModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideAccessListeners$android_lib_slnet());
  }
}
