/*
 * Supplies a CleanableCookieJar that SdkModule builds from the Application, rejecting a null
 * result before it reaches the caller.
 */
package ru.bravania.sdk;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.lib.slnet.auth.CleanableCookieJar;

public final class SdkModule_ProvideCookieJarFactory implements Factory<CleanableCookieJar> {
  private final SdkModule module;

  private final Provider<Application> applicationProvider;

  private SdkModule_ProvideCookieJarFactory(SdkModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CleanableCookieJar get() {
    // The Application is fetched from its provider on each call, and the module method runs again
    // every time. Sharing one cookie jar across callers is left to the module.
    return provideCookieJar(module, applicationProvider.get());
  }

  public static SdkModule_ProvideCookieJarFactory create(SdkModule module, Provider<Application> applicationProvider) {
    return new SdkModule_ProvideCookieJarFactory(module, applicationProvider);
  }

  public static CleanableCookieJar provideCookieJar(SdkModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideCookieJar(application));
  }
}
