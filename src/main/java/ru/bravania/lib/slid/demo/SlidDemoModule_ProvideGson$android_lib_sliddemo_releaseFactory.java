/*
 * Lets the component obtain Gson from the module through a Factory. get delegates to the static
 * method, which calls the module and rejects a null result.
 */
package ru.bravania.lib.slid.demo;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SlidDemoModule_ProvideGson$android_lib_sliddemo_releaseFactory implements Factory<Gson> {
  private final SlidDemoModule module;

  private SlidDemoModule_ProvideGson$android_lib_sliddemo_releaseFactory(SlidDemoModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    // Asks the module on every call; a single instance comes only from a wrapping DoubleCheck.
    return provideGson$android_lib_sliddemo_release(module);
  }

  public static SlidDemoModule_ProvideGson$android_lib_sliddemo_releaseFactory create(
      SlidDemoModule module) {
    return new SlidDemoModule_ProvideGson$android_lib_sliddemo_releaseFactory(module);
  }

  public static Gson provideGson$android_lib_sliddemo_release(SlidDemoModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson$android_lib_sliddemo_release());
  }
}
