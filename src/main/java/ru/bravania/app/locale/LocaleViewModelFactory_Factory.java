/*
 * Creates LocaleViewModelFactory instances from a DemoManager and a LocaleManager. Each get call
 * pulls both values from their providers and passes them to newInstance, which calls the
 * constructor, so no instance is shared between calls.
 */
package ru.bravania.app.locale;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.bravania.app.demo.DemoManager;
import ru.bravania.lib.std.locale.android.LocaleManager;

public final class LocaleViewModelFactory_Factory implements Factory<LocaleViewModelFactory> {
  private final Provider<DemoManager> demoManagerProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  /**
   * Private, so instances come only from create; both providers are kept as given for later get
   * calls.
   */
  private LocaleViewModelFactory_Factory(Provider<DemoManager> demoManagerProvider,
      Provider<LocaleManager> localeManagerProvider) {
    this.demoManagerProvider = demoManagerProvider;
    this.localeManagerProvider = localeManagerProvider;
  }

  @Override
  public LocaleViewModelFactory get() {
    return newInstance(demoManagerProvider.get(), localeManagerProvider.get());
  }

  public static LocaleViewModelFactory_Factory create(Provider<DemoManager> demoManagerProvider,
      Provider<LocaleManager> localeManagerProvider) {
    return new LocaleViewModelFactory_Factory(demoManagerProvider, localeManagerProvider);
  }

  /**
   * Calls the constructor with the values in its own order and does no checks.
   */
  public static LocaleViewModelFactory newInstance(DemoManager demoManager,
      LocaleManager localeManager) {
    return new LocaleViewModelFactory(demoManager, localeManager);
  }
}
