/*
 * Supplies the Gson that SlnetDemoModule provides, as a Dagger Factory. get() delegates to the
 * static helper below, which calls the module method and rejects a null result.
 */
package ru.bravania.lib.slnet.demo;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SlnetDemoModule_ProvideGson$android_lib_slnetdemo_releaseFactory implements Factory<Gson> {
  private final SlnetDemoModule module;

  private SlnetDemoModule_ProvideGson$android_lib_slnetdemo_releaseFactory(
      SlnetDemoModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson$android_lib_slnetdemo_release(module);
  }

  public static SlnetDemoModule_ProvideGson$android_lib_slnetdemo_releaseFactory create(
      SlnetDemoModule module) {
    return new SlnetDemoModule_ProvideGson$android_lib_slnetdemo_releaseFactory(module);
  }

  public static Gson provideGson$android_lib_slnetdemo_release(SlnetDemoModule instance) {
    // checkNotNullFromProvides throws if the module method returns null, so a missing Gson fails
    // here instead of later, where it is injected.
    return Preconditions.checkNotNullFromProvides(instance.provideGson$android_lib_slnetdemo_release());
  }
}
