/*
 * Exposes the module's Gson method as a factory; get() calls the module on each call and throws
 * NullPointerException on a null result, so one shared Gson relies on the component's DoubleCheck
 * wrapper.
 */
package ru.bravania.lib.slnet;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SlnetModule_ProvideGson$android_lib_slnetFactory implements Factory<Gson> {
  private final SlnetModule module;

  private SlnetModule_ProvideGson$android_lib_slnetFactory(SlnetModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson$android_lib_slnet(module);
  }

  public static SlnetModule_ProvideGson$android_lib_slnetFactory create(SlnetModule module) {
    return new SlnetModule_ProvideGson$android_lib_slnetFactory(module);
  }

  public static Gson provideGson$android_lib_slnet(SlnetModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideGson$android_lib_slnet());
  }
}
