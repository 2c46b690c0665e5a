/*
 * Assembles a PushKitManager from five dependencies: the Application, a TokenDeliveryManager, a
 * TokenDeliveryErrorManager, a PushKitProviderStorage and AppConfig. create stores each as a
 * Provider, and every get() resolves them in that order and passes them to the static
 * providePushKitManager, which calls AppModule and rejects a null result. Nothing is cached, so
 * each get() call reaches the module again.
 */
package ru.bravania.app;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.pushkit.domain.PushKitManager;
import ru.bravania.pushkit.domain.delivery.TokenDeliveryErrorManager;
import ru.bravania.pushkit.domain.delivery.TokenDeliveryManager;
import ru.bravania.pushkit.domain.storage.PushKitProviderStorage;

public final class AppModule_ProvidePushKitManagerFactory implements Factory<PushKitManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<TokenDeliveryManager> deliveryManagerProvider;

  private final Provider<TokenDeliveryErrorManager> deliveryErrorManagerProvider;

  private final Provider<PushKitProviderStorage> pushKitProviderStorageProvider;

  private final Provider<AppConfig> appConfigProvider;

  /**
   * Parameter order here, in create and in providePushKitManager must stay aligned. The five types
   * all differ, so swapping two providers fails to compile, but adding a dependency means changing
   * all three signatures and the get() call.
   */
  private AppModule_ProvidePushKitManagerFactory(AppModule module,
      Provider<Application> applicationProvider,
      Provider<TokenDeliveryManager> deliveryManagerProvider,
      Provider<TokenDeliveryErrorManager> deliveryErrorManagerProvider,
      Provider<PushKitProviderStorage> pushKitProviderStorageProvider,
      Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.deliveryManagerProvider = deliveryManagerProvider;
    this.deliveryErrorManagerProvider = deliveryErrorManagerProvider;
    this.pushKitProviderStorageProvider = pushKitProviderStorageProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public PushKitManager get() {
    // All five providers are resolved before the module method runs, so a failure in any one of
    // them stops construction before AppModule is called.
    return providePushKitManager(module, applicationProvider.get(), deliveryManagerProvider.get(), deliveryErrorManagerProvider.get(), pushKitProviderStorageProvider.get(), appConfigProvider.get());
  }

  public static AppModule_ProvidePushKitManagerFactory create(AppModule module,
      Provider<Application> applicationProvider,
      Provider<TokenDeliveryManager> deliveryManagerProvider,
      Provider<TokenDeliveryErrorManager> deliveryErrorManagerProvider,
      Provider<PushKitProviderStorage> pushKitProviderStorageProvider,
      Provider<AppConfig> appConfigProvider) {
    return new AppModule_ProvidePushKitManagerFactory(module, applicationProvider, deliveryManagerProvider, deliveryErrorManagerProvider, pushKitProviderStorageProvider, appConfigProvider);
  }

  public static PushKitManager providePushKitManager(AppModule instance,
      Application application,
      TokenDeliveryManager deliveryManager,
      TokenDeliveryErrorManager deliveryErrorManager,
      PushKitProviderStorage pushKitProviderStorage,
      AppConfig appConfig) {
    // Throws if the module returns null, so no null manager reaches a caller.
    return Preconditions.checkNotNullFromProvides(instance.providePushKitManager(application, deliveryManager, deliveryErrorManager, pushKitProviderStorage, appConfig));
  }
}
