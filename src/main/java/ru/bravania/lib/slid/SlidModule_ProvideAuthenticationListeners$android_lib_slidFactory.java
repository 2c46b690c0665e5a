/*
 * Supplies SlidAuthenticationListeners by calling the module's no-argument method. The component
 * memoizes the result, so the transport wrapper and the emitter get one shared instance.
 */
package ru.bravania.lib.slid;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.bravania.lib.slid.auth.SlidAuthenticationListeners;

public final class SlidModule_ProvideAuthenticationListeners$android_lib_slidFactory implements Factory<SlidAuthenticationListeners> {
  private final SlidModule module;

  private SlidModule_ProvideAuthenticationListeners$android_lib_slidFactory(SlidModule module) {
    this.module = module;
  }

  @Override
  public SlidAuthenticationListeners get() {
    return provideAuthenticationListeners$android_lib_slid(module);
  }

  public static SlidModule_ProvideAuthenticationListeners$android_lib_slidFactory create(
      SlidModule module) {
    return new SlidModule_ProvideAuthenticationListeners$android_lib_slidFactory(module);
  }

  public static SlidAuthenticationListeners provideAuthenticationListeners$android_lib_slid(
      SlidModule instance) {
    // A null result from the module becomes a NullPointerException here instead of being passed
    // on.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticationListeners$android_lib_slid());
  }
}
