/*
 * Adapts the module's data-holder method to a Factory. get pulls a SlidDataHolderImpl from the
 * given provider and passes it through the module, which decides which SlidDataHolder to return.
 */
package ru.bravania.lib.slid.demo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.lib.slid.demo.data.SlidDataHolder;
import ru.bravania.lib.slid.demo.data.SlidDataHolderImpl;

public final class SlidDemoModule_ProvideDataHolder$android_lib_sliddemo_releaseFactory implements Factory<SlidDataHolder> {
  private final SlidDemoModule module;

  private final Provider<SlidDataHolderImpl> implProvider;

  private SlidDemoModule_ProvideDataHolder$android_lib_sliddemo_releaseFactory(SlidDemoModule module,
      Provider<SlidDataHolderImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SlidDataHolder get() {
    // Pulls a new impl on every call when the impl provider is unscoped, so any single-instance
    // behaviour must come from a wrapper around this factory.
    return provideDataHolder$android_lib_sliddemo_release(module, implProvider.get());
  }

  public static SlidDemoModule_ProvideDataHolder$android_lib_sliddemo_releaseFactory create(
      SlidDemoModule module, Provider<SlidDataHolderImpl> implProvider) {
    return new SlidDemoModule_ProvideDataHolder$android_lib_sliddemo_releaseFactory(module, implProvider);
  }

  public static SlidDataHolder provideDataHolder$android_lib_sliddemo_release(SlidDemoModule instance,
      SlidDataHolderImpl impl) {
    // A null from the module method becomes a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideDataHolder$android_lib_sliddemo_release(impl));
  }
}
