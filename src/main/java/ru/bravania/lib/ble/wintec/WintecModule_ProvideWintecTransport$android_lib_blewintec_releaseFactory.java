/*
 * Supplies a WintecTransport from an Android Context. get() reads the context provider and passes
 * the Context to the WintecModule through the static provide method, which turns a null result
 * into an immediate NullPointerException.
 */
package ru.bravania.lib.ble.wintec;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.lib.ble.wintec.transport.WintecTransport;

public final class WintecModule_ProvideWintecTransport$android_lib_blewintec_releaseFactory implements Factory<WintecTransport> {
  private final WintecModule module;

  private final Provider<Context> contextProvider;

  private WintecModule_ProvideWintecTransport$android_lib_blewintec_releaseFactory(
      WintecModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * The Context is fetched anew on each call, and no transport is kept by this factory.
   */
  @Override
  public WintecTransport get() {
    return provideWintecTransport$android_lib_blewintec_release(module, contextProvider.get());
  }

  public static WintecModule_ProvideWintecTransport$android_lib_blewintec_releaseFactory create(
      WintecModule module, Provider<Context> contextProvider) {
    return new WintecModule_ProvideWintecTransport$android_lib_blewintec_releaseFactory(module, contextProvider);
  }

  public static WintecTransport provideWintecTransport$android_lib_blewintec_release(
      WintecModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideWintecTransport$android_lib_blewintec_release(context));
  }
}
