/*
 * Factory for SlnetStorageServiceDemo in Dagger's graph: it stores a SlnetDataHolder provider and
 * builds a service from it each time get() runs.
 */
package ru.bravania.lib.slnet.demo.service;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.bravania.lib.slnet.demo.data.SlnetDataHolder;

public final class SlnetStorageServiceDemo_Factory implements Factory<SlnetStorageServiceDemo> {
  private final Provider<SlnetDataHolder> dataHolderProvider;

  /**
   * Only create reaches this private constructor; the final field it sets is the factory's only
   * state.
   */
  private SlnetStorageServiceDemo_Factory(Provider<SlnetDataHolder> dataHolderProvider) {
    this.dataHolderProvider = dataHolderProvider;
  }

  @Override
  public SlnetStorageServiceDemo get() {
    return newInstance(dataHolderProvider.get());
  }

  public static SlnetStorageServiceDemo_Factory create(
      Provider<SlnetDataHolder> dataHolderProvider) {
    return new SlnetStorageServiceDemo_Factory(dataHolderProvider);
  }

  public static SlnetStorageServiceDemo newInstance(SlnetDataHolder dataHolder) {
    return new SlnetStorageServiceDemo(dataHolder);
  }
}
