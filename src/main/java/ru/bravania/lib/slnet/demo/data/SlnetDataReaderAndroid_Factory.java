/*
 * Dagger Factory that builds a new SlnetDataReaderAndroid on every get(), using the Context
 * supplied by contextProvider.
 */
package ru.bravania.lib.slnet.demo.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SlnetDataReaderAndroid_Factory implements Factory<SlnetDataReaderAndroid> {
  private final Provider<Context> contextProvider;

  private SlnetDataReaderAndroid_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SlnetDataReaderAndroid get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Stores the provider only. The Context is not fetched until get() runs.
   */
  public static SlnetDataReaderAndroid_Factory create(Provider<Context> contextProvider) {
    return new SlnetDataReaderAndroid_Factory(contextProvider);
  }

  /**
   * Builds the reader directly from a Context that is already at hand.
   */
  public static SlnetDataReaderAndroid newInstance(Context context) {
    return new SlnetDataReaderAndroid(context);
  }
}
