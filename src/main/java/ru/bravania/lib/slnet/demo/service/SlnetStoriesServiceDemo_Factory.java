/*
 * Produces SlnetStoriesServiceDemo on request by asking the stored provider for a SlnetDataHolder
 * and handing it to the service constructor.
 */
package ru.bravania.lib.slnet.demo.service;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.bravania.lib.slnet.demo.data.SlnetDataHolder;

public final class SlnetStoriesServiceDemo_Factory implements Factory<SlnetStoriesServiceDemo> {
  private final Provider<SlnetDataHolder> dataHolderProvider;

  private SlnetStoriesServiceDemo_Factory(Provider<SlnetDataHolder> dataHolderProvider) {
    this.dataHolderProvider = dataHolderProvider;
  }

  @Override
  public SlnetStoriesServiceDemo get() {
    // One holder request and one new service per call; whether successive services share a holder
    // depends on the provider's own binding.
    return newInstance(dataHolderProvider.get());
  }

  public static SlnetStoriesServiceDemo_Factory create(
      Provider<SlnetDataHolder> dataHolderProvider) {
    return new SlnetStoriesServiceDemo_Factory(dataHolderProvider);
  }

  public static SlnetStoriesServiceDemo newInstance(SlnetDataHolder dataHolder) {
    return new SlnetStoriesServiceDemo(dataHolder);
  }
}
