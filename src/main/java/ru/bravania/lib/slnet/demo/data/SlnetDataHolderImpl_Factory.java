/*
 * Builds SlnetDataHolderImpl for Dagger from four providers: Gson, SlnetDataReader, TimeProvider
 * and LocaleManager. No instance is cached, so each get() resolves all four and constructs a new
 * holder.
 */
package ru.bravania.lib.slnet.demo.data;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.bravania.lib.std.locale.android.LocaleManager;
import ru.bravania.lib.time.TimeProvider;

public final class SlnetDataHolderImpl_Factory implements Factory<SlnetDataHolderImpl> {
  private final Provider<Gson> gsonProvider;

  private final Provider<SlnetDataReader> readerProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  /**
   * Private, so instances are made only through create().
   */
  private SlnetDataHolderImpl_Factory(Provider<Gson> gsonProvider,
      Provider<SlnetDataReader> readerProvider, Provider<TimeProvider> timeProvider,
      Provider<LocaleManager> localeManagerProvider) {
    this.gsonProvider = gsonProvider;
    this.readerProvider = readerProvider;
    this.timeProvider = timeProvider;
    this.localeManagerProvider = localeManagerProvider;
  }

  @Override
  public SlnetDataHolderImpl get() {
    // The arguments are resolved left to right in constructor order. If one provider throws, the
    // providers after it are not called.
    return newInstance(gsonProvider.get(), readerProvider.get(), timeProvider.get(), localeManagerProvider.get());
  }

  /**
   * Only stores the providers. None is resolved until get() is called.
   */
  public static SlnetDataHolderImpl_Factory create(Provider<Gson> gsonProvider,
      Provider<SlnetDataReader> readerProvider, Provider<TimeProvider> timeProvider,
      Provider<LocaleManager> localeManagerProvider) {
    return new SlnetDataHolderImpl_Factory(gsonProvider, readerProvider, timeProvider, localeManagerProvider);
  }

  /**
   * Builds the holder from values that are already resolved, skipping the providers. Because it is
   * public and static, code that already holds these objects can call it directly.
   */
  public static SlnetDataHolderImpl newInstance(Gson gson, SlnetDataReader reader,
      TimeProvider timeProvider, LocaleManager localeManager) {
    return new SlnetDataHolderImpl(gson, reader, timeProvider, localeManager);
  }
}
