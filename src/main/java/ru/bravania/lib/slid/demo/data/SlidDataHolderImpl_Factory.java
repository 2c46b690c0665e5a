/*
 * Builds a SlidDataHolderImpl from a Gson and a SlidDataReader, each taken from its provider at
 * the moment get is called.
 */
package ru.bravania.lib.slid.demo.data;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SlidDataHolderImpl_Factory implements Factory<SlidDataHolderImpl> {
  private final Provider<Gson> gsonProvider;

  private final Provider<SlidDataReader> readerProvider;

  private SlidDataHolderImpl_Factory(Provider<Gson> gsonProvider,
      Provider<SlidDataReader> readerProvider) {
    this.gsonProvider = gsonProvider;
    this.readerProvider = readerProvider;
  }

  @Override
  public SlidDataHolderImpl get() {
    // Nothing is cached: every call constructs a new holder, resolving gson before reader.
    return newInstance(gsonProvider.get(), readerProvider.get());
  }

  public static SlidDataHolderImpl_Factory create(Provider<Gson> gsonProvider,
      Provider<SlidDataReader> readerProvider) {
    return new SlidDataHolderImpl_Factory(gsonProvider, readerProvider);
  }

  /**
   * Static path for callers that already have both dependencies in hand.
   */
  public static SlidDataHolderImpl newInstance(Gson gson, SlidDataReader reader) {
    return new SlidDataHolderImpl(gson, reader);
  }
}
