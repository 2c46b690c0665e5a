/*
 * Produces a GooglePlayServiceManager by passing the Application, fetched from its Provider, to
 * AppModule.provideGooglePlayServiceManager; the static method holds both the call and the null
 * check, so get() and direct callers behave alike.
 */
package ru.bravania.app;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.market.google.GooglePlayServiceManager;

public final class AppModule_ProvideGooglePlayServiceManagerFactory implements Factory<GooglePlayServiceManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private AppModule_ProvideGooglePlayServiceManagerFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GooglePlayServiceManager get() {
    // Nothing is cached here: every get() fetches the Application again and calls the module
    // again, so any reuse of one instance is left to the module or to whatever wraps this factory.
    return provideGooglePlayServiceManager(module, applicationProvider.get());
  }

  public static AppModule_ProvideGooglePlayServiceManagerFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideGooglePlayServiceManagerFactory(module, applicationProvider);
  }

  public static GooglePlayServiceManager provideGooglePlayServiceManager(AppModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideGooglePlayServiceManager(application));
  }
}
