/*
 * Builds the CmdShortcutManager binding from the Application and a ShortcutManager, both held as
 * providers. get() resolves them and calls the static provideCmdShortcutManager, which delegates
 * to the AppModule method and rejects null.
 */
package ru.bravania.app;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.shortcut.CmdShortcutManager;
import ru.bravania.app.shortcut.ShortcutManager;

public final class AppModule_ProvideCmdShortcutManagerFactory implements Factory<CmdShortcutManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Supplies the second module argument; its value is fetched afresh on every get().
   */
  private final Provider<ShortcutManager> shortcutManagerProvider;

  private AppModule_ProvideCmdShortcutManagerFactory(AppModule module,
      Provider<Application> applicationProvider,
      Provider<ShortcutManager> shortcutManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.shortcutManagerProvider = shortcutManagerProvider;
  }

  @Override
  public CmdShortcutManager get() {
    // Arguments are evaluated left to right, so the Application is resolved before the
    // ShortcutManager; a failure in the first skips the second.
    return provideCmdShortcutManager(module, applicationProvider.get(), shortcutManagerProvider.get());
  }

  public static AppModule_ProvideCmdShortcutManagerFactory create(AppModule module,
      Provider<Application> applicationProvider,
      Provider<ShortcutManager> shortcutManagerProvider) {
    return new AppModule_ProvideCmdShortcutManagerFactory(module, applicationProvider, shortcutManagerProvider);
  }

  public static CmdShortcutManager provideCmdShortcutManager(AppModule instance,
      Application application,
      ShortcutManager shortcutManager) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCmdShortcutManager(application, shortcutManager));
  }
}
