/*
 * Creates a SlidDataReaderAndroid from an Android Context supplied by a provider, resolving the
 * context again on each get.
 */
package ru.bravania.lib.slid.demo.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SlidDataReaderAndroid_Factory implements Factory<SlidDataReaderAndroid> {
  private final Provider<Context> contextProvider;

  private SlidDataReaderAndroid_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SlidDataReaderAndroid get() {
    return newInstance(contextProvider.get());
  }

  public static SlidDataReaderAndroid_Factory create(Provider<Context> contextProvider) {
    return new SlidDataReaderAndroid_Factory(contextProvider);
  }

  public static SlidDataReaderAndroid newInstance(Context context) {
    // Each call builds a new reader; this factory keeps no instance.
    return new SlidDataReaderAndroid(context);
  }
}
