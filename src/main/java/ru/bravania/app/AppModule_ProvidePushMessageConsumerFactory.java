/*
 * Builds a PushMessageConsumer from five collaborators: NotificationManager,
 * AppSettingsInteractor, UriManager, PushKitManager and TimeProvider, each held as a Provider.
 * create wires the providers, and get() resolves all five in field order and hands them to the
 * static providePushMessageConsumer, which calls AppModule and checks for null.
 * NotificationManager, UriManager and PushKitManager are also supplied by AppModule factories in
 * this package.
 */
package ru.bravania.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.bravania.app.pushnotification.NotificationManager;
import ru.bravania.app.pushnotification.PushMessageConsumer;
import ru.bravania.app.pushnotification.UriManager;
import ru.bravania.lib.time.TimeProvider;
import ru.bravania.pushkit.domain.PushKitManager;
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor;

public final class AppModule_ProvidePushMessageConsumerFactory implements Factory<PushMessageConsumer> {
  private final AppModule module;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<AppSettingsInteractor> appSettingsInteractorProvider;

  private final Provider<UriManager> uriManagerProvider;

  private final Provider<PushKitManager> pushKitManagerProvider;

  /**
   * The field name repeats Provider because the dependency type is itself TimeProvider.
   */
  private final Provider<TimeProvider> timeProviderProvider;

  /**
   * Arguments follow the same order as in create and providePushMessageConsumer.
   */
  private AppModule_ProvidePushMessageConsumerFactory(AppModule module,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<UriManager> uriManagerProvider,
      Provider<PushKitManager> pushKitManagerProvider,
      Provider<TimeProvider> timeProviderProvider) {
    this.module = module;
    this.notificationManagerProvider = notificationManagerProvider;
    this.appSettingsInteractorProvider = appSettingsInteractorProvider;
    this.uriManagerProvider = uriManagerProvider;
    this.pushKitManagerProvider = pushKitManagerProvider;
    this.timeProviderProvider = timeProviderProvider;
  }

  @Override
  public PushMessageConsumer get() {
    // All five providers are resolved before the module is called; if one of them throws, no
    // consumer is built.
    return providePushMessageConsumer(module, notificationManagerProvider.get(), appSettingsInteractorProvider.get(), uriManagerProvider.get(), pushKitManagerProvider.get(), timeProviderProvider.get());
  }

  public static AppModule_ProvidePushMessageConsumerFactory create(AppModule module,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<UriManager> uriManagerProvider,
      Provider<PushKitManager> pushKitManagerProvider,
      Provider<TimeProvider> timeProviderProvider) {
    return new AppModule_ProvidePushMessageConsumerFactory(module, notificationManagerProvider, appSettingsInteractorProvider, uriManagerProvider, pushKitManagerProvider, timeProviderProvider);
  }

  public static PushMessageConsumer providePushMessageConsumer(AppModule instance,
      NotificationManager notificationManager,
      AppSettingsInteractor appSettingsInteractor,
      UriManager uriManager,
      PushKitManager pushKitManager,
      TimeProvider timeProvider) {
    // Nothing is cached here, so whether repeated get() calls share one consumer depends on the
    // module.
    return Preconditions.checkNotNullFromProvides(instance.providePushMessageConsumer(notificationManager, appSettingsInteractor, uriManager, pushKitManager, timeProvider));
  }
}
