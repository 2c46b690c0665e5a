/*
 * Builds the DeviceFetchManager binding from an AuthInteractor and a UserInteractor. create only
 * stores the providers; get() resolves both and passes them to the static
 * provideDeviceFetchManager, which calls the AppModule method and throws a NullPointerException on
 * a null result.
 */
package ru.bravania.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.fetch.DeviceFetchManager;
import ru.bravania.sdk.auth.domain.AuthInteractor;
import ru.bravania.sdk.user.domain.UserInteractor;

public final class AppModule_ProvideDeviceFetchManagerFactory implements Factory<DeviceFetchManager> {
  private final AppModule module;

  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private AppModule_ProvideDeviceFetchManagerFactory(AppModule module,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<UserInteractor> userInteractorProvider) {
    this.module = module;
    this.authInteractorProvider = authInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public DeviceFetchManager get() {
    // Nothing is cached: every call asks both providers again, the AuthInteractor first, and
    // reruns the module method.
    return provideDeviceFetchManager(module, authInteractorProvider.get(), userInteractorProvider.get());
  }

  public static AppModule_ProvideDeviceFetchManagerFactory create(AppModule module,
      Provider<AuthInteractor> authInteractorProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return new AppModule_ProvideDeviceFetchManagerFactory(module, authInteractorProvider, userInteractorProvider);
  }

  /**
   * Usable without a factory instance when both interactors are already at hand; the argument
   * order matches the module method.
   */
  public static DeviceFetchManager provideDeviceFetchManager(AppModule instance,
      AuthInteractor authInteractor,
      UserInteractor userInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceFetchManager(authInteractor, userInteractor));
  }
}
