/*
 * Supplies SlnetGeofencesServiceDemo to the Dagger graph: create keeps a SlnetDataHolder provider,
 * and every get() fetches a holder from it and passes it on to newInstance, the single place the
 * constructor is called.
 */
package ru.bravania.lib.slnet.demo.service;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.bravania.lib.slnet.demo.data.SlnetDataHolder;

/**
 * This factory keeps no instance, so each get() builds a new SlnetGeofencesServiceDemo.
 */
public final class SlnetGeofencesServiceDemo_Factory implements Factory<SlnetGeofencesServiceDemo> {
  private final Provider<SlnetDataHolder> dataHolderProvider;

  /**
   * Private, so a factory can only be obtained through create.
   */
  private SlnetGeofencesServiceDemo_Factory(Provider<SlnetDataHolder> dataHolderProvider) {
    this.dataHolderProvider = dataHolderProvider;
  }

  @Override
  public SlnetGeofencesServiceDemo get() {
    return newInstance(dataHolderProvider.get());
  }

  public static SlnetGeofencesServiceDemo_Factory create(
      Provider<SlnetDataHolder> dataHolderProvider) {
    return new SlnetGeofencesServiceDemo_Factory(dataHolderProvider);
  }

  public static SlnetGeofencesServiceDemo newInstance(SlnetDataHolder dataHolder) {
    return new SlnetGeofencesServiceDemo(dataHolder);
  }
}
