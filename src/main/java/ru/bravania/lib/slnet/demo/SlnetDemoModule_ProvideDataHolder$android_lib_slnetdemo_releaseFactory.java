/*
 * Adapts SlnetDemoModule.provideDataHolder$android_lib_slnetdemo_release to a Factory of
 * SlnetDataHolder. create keeps the module and a provider of SlnetDataHolderImpl, and each get
 * pulls one implementation and passes it to the module method. This factory caches nothing;
 * DaggerSlnetDemoComponent wraps it in DoubleCheck, so each component builds its holder only once.
 */
package ru.bravania.lib.slnet.demo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.lib.slnet.demo.data.SlnetDataHolder;
import ru.bravania.lib.slnet.demo.data.SlnetDataHolderImpl;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SlnetDemoModule_ProvideDataHolder$android_lib_slnetdemo_releaseFactory implements Factory<SlnetDataHolder> {
  private final SlnetDemoModule module;

  private final Provider<SlnetDataHolderImpl> implProvider;

  private SlnetDemoModule_ProvideDataHolder$android_lib_slnetdemo_releaseFactory(
      SlnetDemoModule module, Provider<SlnetDataHolderImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SlnetDataHolder get() {
    // Each call here takes a new implementation from implProvider, because the SlnetDataHolderImpl
    // provider is unscoped.
    return provideDataHolder$android_lib_slnetdemo_release(module, implProvider.get());
  }

  public static SlnetDemoModule_ProvideDataHolder$android_lib_slnetdemo_releaseFactory create(
      SlnetDemoModule module, Provider<SlnetDataHolderImpl> implProvider) {
    return new SlnetDemoModule_ProvideDataHolder$android_lib_slnetdemo_releaseFactory(module, implProvider);
  }

  public static SlnetDataHolder provideDataHolder$android_lib_slnetdemo_release(
      SlnetDemoModule instance, SlnetDataHolderImpl impl) {
    // A null from the module method is not returned; checkNotNullFromProvides throws a
    // NullPointerException instead.
    return Preconditions.checkNotNullFromProvides(instance.provideDataHolder$android_lib_slnetdemo_release(impl));
  }
}
