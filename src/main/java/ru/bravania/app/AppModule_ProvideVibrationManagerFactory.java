/*
 * Supplies a VibrationManager from the Application through AppModule.provideVibrationManager; the
 * static method keeps the module call and the null check in one place for get() and direct callers
 * alike.
 */
package ru.bravania.app;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.vibration.VibrationManager;

public final class AppModule_ProvideVibrationManagerFactory implements Factory<VibrationManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private AppModule_ProvideVibrationManagerFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public VibrationManager get() {
    // Each get() resolves the Application again and makes a fresh module call; this class keeps no
    // instance.
    return provideVibrationManager(module, applicationProvider.get());
  }

  public static AppModule_ProvideVibrationManagerFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideVibrationManagerFactory(module, applicationProvider);
  }

  public static VibrationManager provideVibrationManager(AppModule instance,
      Application application) {
    // Throws on a null result.
    return Preconditions.checkNotNullFromProvides(instance.provideVibrationManager(application));
  }
}
