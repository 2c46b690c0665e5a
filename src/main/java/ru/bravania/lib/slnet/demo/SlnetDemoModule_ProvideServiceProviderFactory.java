/*
 * Wraps SlnetDemoModule.provideServiceProvider as a Dagger Factory for SlnetServiceProvider. Each
 * get() first resolves a SlnetServiceProviderImpl from implProvider, then passes it to the module
 * method and returns its non-null result.
 */
package ru.bravania.lib.slnet.demo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.lib.slnet.demo.provider.SlnetServiceProviderImpl;
import ru.bravania.lib.slnet.internal.SlnetServiceProvider;

public final class SlnetDemoModule_ProvideServiceProviderFactory implements Factory<SlnetServiceProvider> {
  private final SlnetDemoModule module;

  private final Provider<SlnetServiceProviderImpl> implProvider;

  private SlnetDemoModule_ProvideServiceProviderFactory(SlnetDemoModule module,
      Provider<SlnetServiceProviderImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SlnetServiceProvider get() {
    // implProvider is asked on every call, so whether repeated calls see the same impl depends on
    // that provider, not on this factory.
    return provideServiceProvider(module, implProvider.get());
  }

  public static SlnetDemoModule_ProvideServiceProviderFactory create(SlnetDemoModule module,
      Provider<SlnetServiceProviderImpl> implProvider) {
    return new SlnetDemoModule_ProvideServiceProviderFactory(module, implProvider);
  }

  public static SlnetServiceProvider provideServiceProvider(SlnetDemoModule instance,
      SlnetServiceProviderImpl impl) {
    // A null return from the module method is turned into an exception here.
    return Preconditions.checkNotNullFromProvides(instance.provideServiceProvider(impl));
  }
}
