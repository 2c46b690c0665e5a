/*
 * Builds the AppLaunchCounter binding: get() takes the Application from its provider and passes
 * it, with the stored AppModule, to the static provideAppLaunchCounter, which runs the module's
 * method.
 */
package ru.bravania.app;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.logincounter.AppLaunchCounter;

public final class AppModule_ProvideAppLaunchCounterFactory implements Factory<AppLaunchCounter> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private AppModule_ProvideAppLaunchCounterFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppLaunchCounter get() {
    // No instance is cached here; each call asks the provider again and reruns the module method.
    return provideAppLaunchCounter(module, applicationProvider.get());
  }

  public static AppModule_ProvideAppLaunchCounterFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideAppLaunchCounterFactory(module, applicationProvider);
  }

  public static AppLaunchCounter provideAppLaunchCounter(AppModule instance,
      Application application) {
    // A null result from the module raises a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideAppLaunchCounter(application));
  }
}
