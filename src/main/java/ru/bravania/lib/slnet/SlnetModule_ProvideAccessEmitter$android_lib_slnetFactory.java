/*
 * Wraps the module's access-emitter method as a Dagger factory: get() resolves the listeners
 * provider, passes the result to the module, and rejects a null return.
 */
package ru.bravania.lib.slnet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.lib.slnet.auth.SlnetAccessEmitter;
import ru.bravania.lib.slnet.auth.SlnetAccessListeners;

public final class SlnetModule_ProvideAccessEmitter$android_lib_slnetFactory implements Factory<SlnetAccessEmitter> {
  private final SlnetModule module;

  private final Provider<SlnetAccessListeners> accessListenersProvider;

  private SlnetModule_ProvideAccessEmitter$android_lib_slnetFactory(SlnetModule module,
      Provider<SlnetAccessListeners> accessListenersProvider) {
    this.module = module;
    this.accessListenersProvider = accessListenersProvider;
  }

  @Override
  public SlnetAccessEmitter get() {
    // No caching here; each get() asks the module again, so a single shared emitter depends on the
    // DoubleCheck wrapper applied in the component.
    return provideAccessEmitter$android_lib_slnet(module, accessListenersProvider.get());
  }

  public static SlnetModule_ProvideAccessEmitter$android_lib_slnetFactory create(SlnetModule module,
      Provider<SlnetAccessListeners> accessListenersProvider) {
    return new SlnetModule_ProvideAccessEmitter$android_lib_slnetFactory(module, accessListenersProvider);
  }

  public static SlnetAccessEmitter provideAccessEmitter$android_lib_slnet(SlnetModule module,
      SlnetAccessListeners accessListeners) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(module.provideAccessEmitter$android_lib_slnet(accessListeners));
  }
}
