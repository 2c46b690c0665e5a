/*
 * Adapts SlnetModule.providesStateLooper to the Dagger Factory interface so a graph can obtain a
 * StateLooper. create stores the module and a SlnetClient provider. Each get then resolves a
 * client and passes it to the static providesStateLooper. This factory caches nothing, so every
 * get calls the module method again.
 */
package ru.bravania.lib.slnet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.lib.slnet.looper.StateLooper;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SlnetModule_ProvidesStateLooperFactory implements Factory<StateLooper> {
  private final SlnetModule module;

  private final Provider<SlnetClient> slnetClientProvider;

  private SlnetModule_ProvidesStateLooperFactory(SlnetModule module,
      Provider<SlnetClient> slnetClientProvider) {
    this.module = module;
    this.slnetClientProvider = slnetClientProvider;
  }

  @Override
  public StateLooper get() {
    return providesStateLooper(module, slnetClientProvider.get());
  }

  public static SlnetModule_ProvidesStateLooperFactory create(SlnetModule module,
      Provider<SlnetClient> slnetClientProvider) {
    return new SlnetModule_ProvidesStateLooperFactory(module, slnetClientProvider);
  }

  public static StateLooper providesStateLooper(SlnetModule instance, SlnetClient slnetClient) {
    // A null result from the module method is not returned; checkNotNullFromProvides throws a
    // NullPointerException instead.
    return Preconditions.checkNotNullFromProvides(instance.providesStateLooper(slnetClient));
  }
}
