/*
 * Supplies SlnetProductsServiceDemo to Dagger by pairing a stored SlnetDataHolder provider with a
 * static constructor wrapper that does the actual instantiation.
 */
package ru.bravania.lib.slnet.demo.service;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.bravania.lib.slnet.demo.data.SlnetDataHolder;

public final class SlnetProductsServiceDemo_Factory implements Factory<SlnetProductsServiceDemo> {
  private final Provider<SlnetDataHolder> dataHolderProvider;

  private SlnetProductsServiceDemo_Factory(Provider<SlnetDataHolder> dataHolderProvider) {
    this.dataHolderProvider = dataHolderProvider;
  }

  @Override
  public SlnetProductsServiceDemo get() {
    // Resolution order is provider first, then construction; an exception thrown by the provider
    // propagates out of get() before any service is built.
    return newInstance(dataHolderProvider.get());
  }

  public static SlnetProductsServiceDemo_Factory create(
      Provider<SlnetDataHolder> dataHolderProvider) {
    return new SlnetProductsServiceDemo_Factory(dataHolderProvider);
  }

  public static SlnetProductsServiceDemo newInstance(SlnetDataHolder dataHolder) {
    return new SlnetProductsServiceDemo(dataHolder);
  }
}
