/*
 * Provides an OrientationManager by calling provideOrientationManager on the stored
 * VisionViewModule with the Application taken from its provider. The static helper rejects a null
 * result.
 */
package ru.bravania.app.feature.device.vision.main.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.util.OrientationManager;

public final class VisionViewModule_ProvideOrientationManagerFactory implements Factory<OrientationManager> {
  private final VisionViewModule module;

  private final Provider<Application> applicationProvider;

  private VisionViewModule_ProvideOrientationManagerFactory(VisionViewModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OrientationManager get() {
    // The Application provider is read, and the module method invoked, on every get call.
    return provideOrientationManager(module, applicationProvider.get());
  }

  public static VisionViewModule_ProvideOrientationManagerFactory create(VisionViewModule module,
      Provider<Application> applicationProvider) {
    return new VisionViewModule_ProvideOrientationManagerFactory(module, applicationProvider);
  }

  public static OrientationManager provideOrientationManager(VisionViewModule instance,
      Application application) {
    // A null from the module raises a NullPointerException here instead of later inside the vision
    // screen.
    return Preconditions.checkNotNullFromProvides(instance.provideOrientationManager(application));
  }
}
