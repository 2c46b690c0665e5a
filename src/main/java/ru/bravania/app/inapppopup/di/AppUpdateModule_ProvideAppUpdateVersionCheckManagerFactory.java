/*
 * Supplies an AppUpdateVersionCheckManager from the Application through the module's
 * provideAppUpdateVersionCheckManager; the result is one of the inputs that the app-update
 * availability factory in this package takes.
 */
package ru.bravania.app.inapppopup.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.inapppopup.appupdate.AppUpdateVersionCheckManager;

public final class AppUpdateModule_ProvideAppUpdateVersionCheckManagerFactory implements Factory<AppUpdateVersionCheckManager> {
  private final AppUpdateModule module;

  private final Provider<Application> applicationProvider;

  private AppUpdateModule_ProvideAppUpdateVersionCheckManagerFactory(AppUpdateModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppUpdateVersionCheckManager get() {
    // Each call re-resolves the Application and invokes the module again, keeping no instance
    // here.
    return provideAppUpdateVersionCheckManager(module, applicationProvider.get());
  }

  public static AppUpdateModule_ProvideAppUpdateVersionCheckManagerFactory create(
      AppUpdateModule module, Provider<Application> applicationProvider) {
    return new AppUpdateModule_ProvideAppUpdateVersionCheckManagerFactory(module, applicationProvider);
  }

  /**
   * Direct static route for a caller with an Application in hand; a null module result becomes a
   * NullPointerException.
   */
  public static AppUpdateVersionCheckManager provideAppUpdateVersionCheckManager(
      AppUpdateModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppUpdateVersionCheckManager(application));
  }
}
