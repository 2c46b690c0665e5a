/*
 * Supplies a ShortcutManager, the ru.bravania.app.shortcut type, from the Application via
 * AppModule.provideShortcutManager; each get() resolves the Application and repeats the module
 * call.
 */
package ru.bravania.app;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.shortcut.ShortcutManager;

public final class AppModule_ProvideShortcutManagerFactory implements Factory<ShortcutManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private AppModule_ProvideShortcutManagerFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ShortcutManager get() {
    return provideShortcutManager(module, applicationProvider.get());
  }

  public static AppModule_ProvideShortcutManagerFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideShortcutManagerFactory(module, applicationProvider);
  }

  public static ShortcutManager provideShortcutManager(AppModule instance,
      Application application) {
    // checkNotNullFromProvides fails fast with an exception if the module returns null, so no null
    // ShortcutManager reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideShortcutManager(application));
  }
}
