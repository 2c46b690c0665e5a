/*
 * Supplies a SlidAuthenticationEmitter by passing the authentication listeners, taken from their
 * provider, to SlidModule's emitter method. The component wraps this factory in a memoizing
 * provider, so the listeners are fetched and the module called once per component.
 */
package ru.bravania.lib.slid;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.lib.slid.auth.SlidAuthenticationEmitter;
import ru.bravania.lib.slid.auth.SlidAuthenticationListeners;

public final class SlidModule_ProvideAuthenticationEmitter$android_lib_slidFactory implements Factory<SlidAuthenticationEmitter> {
  private final SlidModule module;

  private final Provider<SlidAuthenticationListeners> authenticationListenersProvider;

  private SlidModule_ProvideAuthenticationEmitter$android_lib_slidFactory(
      SlidModule module,
      Provider<SlidAuthenticationListeners> authenticationListenersProvider) {
    this.module = module;
    this.authenticationListenersProvider = authenticationListenersProvider;
  }

  @Override
  public SlidAuthenticationEmitter get() {
    // Listeners are fetched from their provider when get runs, not when the factory is created.
    return provideAuthenticationEmitter$android_lib_slid(module, authenticationListenersProvider.get());
  }

  public static SlidModule_ProvideAuthenticationEmitter$android_lib_slidFactory create(
      SlidModule module,
      Provider<SlidAuthenticationListeners> authenticationListenersProvider) {
    return new SlidModule_ProvideAuthenticationEmitter$android_lib_slidFactory(module, authenticationListenersProvider);
  }

  public static SlidAuthenticationEmitter provideAuthenticationEmitter$android_lib_slid(
      SlidModule instance, SlidAuthenticationListeners authenticationListeners) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // emitter never reaches the client.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticationEmitter$android_lib_slid(authenticationListeners));
  }
}
