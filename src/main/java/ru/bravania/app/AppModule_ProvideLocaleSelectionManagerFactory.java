/*
 * Supplies a LocaleSelectionManager that the module builds from two inputs, the Application and a
 * LocaleManager, each held as a Provider. create stores both, get() resolves them, and the static
 * provideLocaleSelectionManager makes the module call and checks the result.
 */
package ru.bravania.app;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.locale.LocaleSelectionManager;
import ru.bravania.lib.std.locale.android.LocaleManager;

public final class AppModule_ProvideLocaleSelectionManagerFactory implements Factory<LocaleSelectionManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  private AppModule_ProvideLocaleSelectionManagerFactory(AppModule module,
      Provider<Application> applicationProvider,
      Provider<LocaleManager> localeManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.localeManagerProvider = localeManagerProvider;
  }

  @Override
  public LocaleSelectionManager get() {
    // Java evaluates arguments left to right, so the Application is fetched before the
    // LocaleManager; the order only matters if resolving one affects the other.
    return provideLocaleSelectionManager(module, applicationProvider.get(), localeManagerProvider.get());
  }

  public static AppModule_ProvideLocaleSelectionManagerFactory create(AppModule module,
      Provider<Application> applicationProvider,
      Provider<LocaleManager> localeManagerProvider) {
    return new AppModule_ProvideLocaleSelectionManagerFactory(module, applicationProvider, localeManagerProvider);
  }

  public static LocaleSelectionManager provideLocaleSelectionManager(AppModule instance,
      Application application,
      LocaleManager localeManager) {
    // A null from the module raises an exception here.
    return Preconditions.checkNotNullFromProvides(instance.provideLocaleSelectionManager(application, localeManager));
  }
}
