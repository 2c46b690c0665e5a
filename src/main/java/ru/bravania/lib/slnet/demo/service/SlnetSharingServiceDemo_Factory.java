/*
 * Builds SlnetSharingServiceDemo instances for Dagger from one SlnetDataHolder dependency, fetched
 * through a provider at the moment a service is requested.
 */
package ru.bravania.lib.slnet.demo.service;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.bravania.lib.slnet.demo.data.SlnetDataHolder;

public final class SlnetSharingServiceDemo_Factory implements Factory<SlnetSharingServiceDemo> {
  private final Provider<SlnetDataHolder> dataHolderProvider;

  private SlnetSharingServiceDemo_Factory(Provider<SlnetDataHolder> dataHolderProvider) {
    this.dataHolderProvider = dataHolderProvider;
  }

  @Override
  public SlnetSharingServiceDemo get() {
    // Returns a new object on each call; this factory itself keeps no service instance between
    // calls.
    return newInstance(dataHolderProvider.get());
  }

  public static SlnetSharingServiceDemo_Factory create(
      Provider<SlnetDataHolder> dataHolderProvider) {
    return new SlnetSharingServiceDemo_Factory(dataHolderProvider);
  }

  public static SlnetSharingServiceDemo newInstance(SlnetDataHolder dataHolder) {
    return new SlnetSharingServiceDemo(dataHolder);
  }
}
