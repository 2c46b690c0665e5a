/*
 * Supplies a RecoveryManagerProvider from the held BleModule. Create stores the module, and each
 * get call runs the module method again through the static helper, which can also be called
 * directly without a factory instance.
 */
package ru.bravania.app.ble;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.bravania.lib.ble.common.connection.RecoveryManagerProvider;

public final class BleModule_ProvideRecoveryManagerProviderFactory implements Factory<RecoveryManagerProvider> {
  private final BleModule module;

  private BleModule_ProvideRecoveryManagerProviderFactory(BleModule module) {
    this.module = module;
  }

  @Override
  public RecoveryManagerProvider get() {
    return provideRecoveryManagerProvider(module);
  }

  public static BleModule_ProvideRecoveryManagerProviderFactory create(BleModule module) {
    return new BleModule_ProvideRecoveryManagerProviderFactory(module);
  }

  public static RecoveryManagerProvider provideRecoveryManagerProvider(BleModule instance) {
    // Null results are rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRecoveryManagerProvider());
  }
}
