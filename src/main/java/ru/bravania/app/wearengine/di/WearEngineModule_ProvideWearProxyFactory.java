/*
 * Wraps a WearEngineReceiver into a WearProxy through WearEngineModule.provideWearProxy. The
 * receiver comes from a provider and is the same type built by the receiver factory in this
 * package, and the module's result is checked for null.
 */
package ru.bravania.app.wearengine.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.lib.wearengine.WearEngineReceiver;
import ru.bravania.lib.wearengine.receiver.WearProxy;

public final class WearEngineModule_ProvideWearProxyFactory implements Factory<WearProxy> {
  private final WearEngineModule module;

  private final Provider<WearEngineReceiver> wearEngineReceiverProvider;

  private WearEngineModule_ProvideWearProxyFactory(WearEngineModule module,
      Provider<WearEngineReceiver> wearEngineReceiverProvider) {
    this.module = module;
    this.wearEngineReceiverProvider = wearEngineReceiverProvider;
  }

  @Override
  public WearProxy get() {
    // Every get() resolves the receiver provider and calls the module again.
    return provideWearProxy(module, wearEngineReceiverProvider.get());
  }

  public static WearEngineModule_ProvideWearProxyFactory create(WearEngineModule module,
      Provider<WearEngineReceiver> wearEngineReceiverProvider) {
    return new WearEngineModule_ProvideWearProxyFactory(module, wearEngineReceiverProvider);
  }

  public static WearProxy provideWearProxy(WearEngineModule instance,
      WearEngineReceiver wearEngineReceiver) {
    // A null WearProxy from the module surfaces as NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideWearProxy(wearEngineReceiver));
  }
}
