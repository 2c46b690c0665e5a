/*
 * Creates the DeviceLooper from the client through the module. get() resolves the client provider
 * on each call, so the first looper request also builds the client if it does not exist yet. A
 * null module result throws NullPointerException.
 */
package ru.bravania.lib.slnet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.lib.slnet.looper.DeviceLooper;

public final class SlnetModule_ProvidesDeviceLooperFactory implements Factory<DeviceLooper> {
  private final SlnetModule module;

  private final Provider<SlnetClient> slnetClientProvider;

  private SlnetModule_ProvidesDeviceLooperFactory(SlnetModule module,
      Provider<SlnetClient> slnetClientProvider) {
    this.module = module;
    this.slnetClientProvider = slnetClientProvider;
  }

  @Override
  public DeviceLooper get() {
    // No caching at this level; in the component the DoubleCheck wrapper makes getStateLooper and
    // getDeviceLooper share one result.
    return providesDeviceLooper(module, slnetClientProvider.get());
  }

  public static SlnetModule_ProvidesDeviceLooperFactory create(SlnetModule module,
      Provider<SlnetClient> slnetClientProvider) {
    return new SlnetModule_ProvidesDeviceLooperFactory(module, slnetClientProvider);
  }

  public static DeviceLooper providesDeviceLooper(SlnetModule module, SlnetClient slnetClient) {
    return Preconditions.checkNotNullFromProvides(module.providesDeviceLooper(slnetClient));
  }
}
