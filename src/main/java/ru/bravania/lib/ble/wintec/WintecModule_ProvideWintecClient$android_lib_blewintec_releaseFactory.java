/*
 * Supplies a WintecClient to the dependency graph by joining three inputs: a transport, a codec
 * and a scheduler. get() pulls each input from its provider and hands them, together with the
 * module, to the static provide method. That method delegates to the WintecModule and rejects a
 * null result. The constructor is private, so create() is the only way for a component to wire
 * this factory to its providers.
 */
package ru.bravania.lib.ble.wintec;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.lib.ble.wintec.protocol.WintecClient;
import ru.bravania.lib.ble.wintec.protocol.codec.WintecCodec;
import ru.bravania.lib.ble.wintec.transport.WintecTransport;

public final class WintecModule_ProvideWintecClient$android_lib_blewintec_releaseFactory implements Factory<WintecClient> {
  private final WintecModule module;

  private final Provider<WintecTransport> transportProvider;

  private final Provider<WintecCodec> codecProvider;

  private final Provider<Scheduler> schedulerProvider;

  private WintecModule_ProvideWintecClient$android_lib_blewintec_releaseFactory(
      WintecModule module, Provider<WintecTransport> transportProvider,
      Provider<WintecCodec> codecProvider, Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.transportProvider = transportProvider;
    this.codecProvider = codecProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Nothing is cached here: each call asks all three providers again and calls the module method
   * again. Any sharing of one client must come from a wrapper the component puts around this
   * factory.
   */
  @Override
  public WintecClient get() {
    return provideWintecClient$android_lib_blewintec_release(module, transportProvider.get(), codecProvider.get(), schedulerProvider.get());
  }

  public static WintecModule_ProvideWintecClient$android_lib_blewintec_releaseFactory create(
      WintecModule module, Provider<WintecTransport> transportProvider,
      Provider<WintecCodec> codecProvider, Provider<Scheduler> schedulerProvider) {
    return new WintecModule_ProvideWintecClient$android_lib_blewintec_releaseFactory(module, transportProvider, codecProvider, schedulerProvider);
  }

  /**
   * This path needs no factory instance. checkNotNullFromProvides throws NullPointerException if
   * the module method returns null, so a null client never reaches a caller.
   */
  public static WintecClient provideWintecClient$android_lib_blewintec_release(
      WintecModule instance, WintecTransport transport, WintecCodec codec, Scheduler scheduler) {
    return Preconditions.checkNotNullFromProvides(instance.provideWintecClient$android_lib_blewintec_release(transport, codec, scheduler));
  }
}
