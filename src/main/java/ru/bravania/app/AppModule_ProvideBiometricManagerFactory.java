/*
 * Builds the BiometricManager binding: get() reads the Application from its provider and passes it
 * with the stored AppModule to provideBiometricManager, which calls the module's method and turns
 * a null result into a NullPointerException.
 */
package ru.bravania.app;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.access.BiometricManager;

public final class AppModule_ProvideBiometricManagerFactory implements Factory<BiometricManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private AppModule_ProvideBiometricManagerFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BiometricManager get() {
    // Each call resolves the provider again and reruns the module method; this class holds no
    // instance.
    return provideBiometricManager(module, applicationProvider.get());
  }

  public static AppModule_ProvideBiometricManagerFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideBiometricManagerFactory(module, applicationProvider);
  }

  /**
   * Static so it can be called with an already resolved Application and no factory instance.
   */
  public static BiometricManager provideBiometricManager(AppModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideBiometricManager(application));
  }
}
