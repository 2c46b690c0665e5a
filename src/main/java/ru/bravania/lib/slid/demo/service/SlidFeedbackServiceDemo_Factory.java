/*
 * Dagger Factory for SlidFeedbackServiceDemo, built from one SlidDataHolder.
 */
package ru.bravania.lib.slid.demo.service;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.bravania.lib.slid.demo.data.SlidDataHolder;

public final class SlidFeedbackServiceDemo_Factory implements Factory<SlidFeedbackServiceDemo> {
  private final Provider<SlidDataHolder> dataHolderProvider;

  private SlidFeedbackServiceDemo_Factory(Provider<SlidDataHolder> dataHolderProvider) {
    this.dataHolderProvider = dataHolderProvider;
  }

  @Override
  public SlidFeedbackServiceDemo get() {
    // Each get() fetches a holder from the Provider and constructs a new service; the factory
    // itself keeps no instance, so sharing is decided by the Provider.
    return newInstance(dataHolderProvider.get());
  }

  public static SlidFeedbackServiceDemo_Factory create(Provider<SlidDataHolder> dataHolderProvider) {
    return new SlidFeedbackServiceDemo_Factory(dataHolderProvider);
  }

  public static SlidFeedbackServiceDemo newInstance(SlidDataHolder dataHolder) {
    return new SlidFeedbackServiceDemo(dataHolder);
  }
}
