/*
 * Wraps SleModule.provideSSLPManager as a Dagger Factory that needs only a SleManager provider. In
 * the component that provider is cached, so the SSLPManager is built on the same SleManager that
 * getSleManager() returns.
 */
package ru.gardavex.ble.sle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SleModule_ProvideSSLPManagerFactory implements Factory<SSLPManager> {
  private final SleModule module;

  private final Provider<SleManager> sleManagerProvider;

  private SleModule_ProvideSSLPManagerFactory(SleModule module,
      Provider<SleManager> sleManagerProvider) {
    this.module = module;
    this.sleManagerProvider = sleManagerProvider;
  }

  @Override
  public SSLPManager get() {
    // Reading sleManagerProvider here is what triggers lazy creation of the SleManager, and
    // through it the ConnectionManager, if neither exists yet.
    return provideSSLPManager(module, sleManagerProvider.get());
  }

  public static SleModule_ProvideSSLPManagerFactory create(SleModule module,
      Provider<SleManager> sleManagerProvider) {
    return new SleModule_ProvideSSLPManagerFactory(module, sleManagerProvider);
  }

  /**
   * Throws NullPointerException when the module returns null.
   */
  public static SSLPManager provideSSLPManager(SleModule instance, SleManager sleManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideSSLPManager(sleManager));
  }
}
