/*
 * Turns the module's service-provider method into a Factory. get resolves a
 * SlidServiceProviderImpl, hands it to the module and returns the module's SlidServiceProvider,
 * failing with a NullPointerException if that result is null.
 */
package ru.bravania.lib.slid.demo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.lib.slid.demo.provider.SlidServiceProviderImpl;
import ru.bravania.lib.slid.internal.SlidServiceProvider;

public final class SlidDemoModule_ProvideServiceProviderFactory implements Factory<SlidServiceProvider> {
  private final SlidDemoModule module;

  private final Provider<SlidServiceProviderImpl> implProvider;

  private SlidDemoModule_ProvideServiceProviderFactory(SlidDemoModule module,
      Provider<SlidServiceProviderImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SlidServiceProvider get() {
    // The impl is requested before the module is called, so building the impl and all of its
    // dependencies happens inside this get.
    return provideServiceProvider(module, implProvider.get());
  }

  public static SlidDemoModule_ProvideServiceProviderFactory create(SlidDemoModule module,
      Provider<SlidServiceProviderImpl> implProvider) {
    return new SlidDemoModule_ProvideServiceProviderFactory(module, implProvider);
  }

  public static SlidServiceProvider provideServiceProvider(SlidDemoModule instance,
      SlidServiceProviderImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideServiceProvider(impl));
  }
}
