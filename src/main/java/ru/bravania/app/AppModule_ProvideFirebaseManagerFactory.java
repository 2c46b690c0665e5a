/*
 * Supplies a FirebaseManager by resolving an Application and a TokenDeliveryManager from their
 * providers and handing them to AppModule.provideFirebaseManager. get delegates to the static
 * helper, so both paths share the same null check, which throws a NullPointerException with the
 * given message if the module returns null.
 */
package ru.bravania.app;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.bravania.firebase.domain.FirebaseManager;
import ru.bravania.firebase.domain.TokenDeliveryManager;

public final class AppModule_ProvideFirebaseManagerFactory implements Factory<FirebaseManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<TokenDeliveryManager> deliveryManagerProvider;

  public AppModule_ProvideFirebaseManagerFactory(AppModule module,
      Provider<Application> applicationProvider,
      Provider<TokenDeliveryManager> deliveryManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.deliveryManagerProvider = deliveryManagerProvider;
  }

  @Override
  public FirebaseManager get() {
    // Each get resolves both providers again and repeats the module call, because no instance is
    // kept in this class.
    return provideFirebaseManager(module, applicationProvider.get(), deliveryManagerProvider.get());
  }

  /**
   * Builds the factory without touching the providers; resolution is deferred to get.
   */
  public static AppModule_ProvideFirebaseManagerFactory create(AppModule module,
      Provider<Application> applicationProvider,
      Provider<TokenDeliveryManager> deliveryManagerProvider) {
    return new AppModule_ProvideFirebaseManagerFactory(module, applicationProvider, deliveryManagerProvider);
  }

  public static FirebaseManager provideFirebaseManager(AppModule module, Application application,
      TokenDeliveryManager deliveryManager) {
    // The delivery manager is passed second, after the application, matching the module method's
    // parameter order.
    return Preconditions.checkNotNull(module.provideFirebaseManager(application, deliveryManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
