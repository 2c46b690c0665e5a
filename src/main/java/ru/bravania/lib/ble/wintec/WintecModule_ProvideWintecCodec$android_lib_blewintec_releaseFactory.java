/*
 * Supplies a WintecCodec from the module's no-argument provide method. The codec needs no other
 * dependencies, so the factory holds only the module. Each get() call reaches the module again,
 * and a null result fails at once.
 */
package ru.bravania.lib.ble.wintec;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.bravania.lib.ble.wintec.protocol.codec.WintecCodec;

public final class WintecModule_ProvideWintecCodec$android_lib_blewintec_releaseFactory implements Factory<WintecCodec> {
  private final WintecModule module;

  private WintecModule_ProvideWintecCodec$android_lib_blewintec_releaseFactory(WintecModule module) {
    this.module = module;
  }

  @Override
  public WintecCodec get() {
    return provideWintecCodec$android_lib_blewintec_release(module);
  }

  public static WintecModule_ProvideWintecCodec$android_lib_blewintec_releaseFactory create(
      WintecModule module) {
    return new WintecModule_ProvideWintecCodec$android_lib_blewintec_releaseFactory(module);
  }

  /**
   * A null return from the module method becomes a NullPointerException here rather than a null
   * codec in the graph.
   */
  public static WintecCodec provideWintecCodec$android_lib_blewintec_release(WintecModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideWintecCodec$android_lib_blewintec_release());
  }
}
