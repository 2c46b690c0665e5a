/*
 * Supplies the OkHttpClient that SdkModule builds in provideTransport, calling the module again on
 * each get, since this factory holds no client of its own.
 */
package ru.bravania.sdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class SdkModule_ProvideTransportFactory implements Factory<OkHttpClient> {
  private final SdkModule module;

  private SdkModule_ProvideTransportFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideTransport(module);
  }

  public static SdkModule_ProvideTransportFactory create(SdkModule module) {
    return new SdkModule_ProvideTransportFactory(module);
  }

  public static OkHttpClient provideTransport(SdkModule instance) {
    // A null from provideTransport throws here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideTransport());
  }
}
