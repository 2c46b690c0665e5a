/*
 * Produces the Gson instance by calling SlidModule's method for it; the component memoizes the
 * result, so the transport wrapper and Retrofit share one Gson.
 */
package ru.bravania.lib.slid;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SlidModule_ProvideGson$android_lib_slidFactory implements Factory<Gson> {
  private final SlidModule module;

  private SlidModule_ProvideGson$android_lib_slidFactory(SlidModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson$android_lib_slid(module);
  }

  public static SlidModule_ProvideGson$android_lib_slidFactory create(SlidModule module) {
    return new SlidModule_ProvideGson$android_lib_slidFactory(module);
  }

  public static Gson provideGson$android_lib_slid(SlidModule instance) {
    // A null Gson from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideGson$android_lib_slid());
  }
}
