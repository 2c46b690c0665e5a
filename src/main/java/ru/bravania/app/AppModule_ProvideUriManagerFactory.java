/*
 * Supplies the UriManager that AppModule builds from the Application; the PushMessageConsumer
 * factory in this package also takes a UriManager as one of its inputs.
 */
package ru.bravania.app;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.pushnotification.UriManager;

public final class AppModule_ProvideUriManagerFactory implements Factory<UriManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private AppModule_ProvideUriManagerFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UriManager get() {
    // Fetches the Application on each call and reruns the module method, so any sharing of one
    // instance is up to the module.
    return provideUriManager(module, applicationProvider.get());
  }

  public static AppModule_ProvideUriManagerFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideUriManagerFactory(module, applicationProvider);
  }

  public static UriManager provideUriManager(AppModule instance,
      Application application) {
    // Null is rejected here.
    return Preconditions.checkNotNullFromProvides(instance.provideUriManager(application));
  }
}
