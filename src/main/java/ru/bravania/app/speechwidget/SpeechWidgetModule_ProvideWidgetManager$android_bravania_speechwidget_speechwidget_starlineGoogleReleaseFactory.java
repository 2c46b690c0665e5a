/*
 * Supplies the WidgetManager binding declared by SpeechWidgetModule. create captures the module
 * and five providers: device, app settings and security interactors, a SpeechWidgetStorage and a
 * Scheduler named as the UI scheduler. Each get reads the five providers in that fixed order and
 * passes the values to the static provide method, which delegates to the module and refuses a null
 * result. This class keeps no copy of the result, so any single-instance behaviour must come from
 * how the graph wraps this factory.
 */
package ru.bravania.app.speechwidget;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Scheduler;

import ru.bravania.app.speechwidget.domain.SpeechWidgetStorage;
import ru.bravania.app.speechwidget.domain.WidgetManager;
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor;
import ru.bravania.sdk.device.domain.DeviceInteractor;
import ru.bravania.sdk.security.domain.SecurityInteractor;

public final class SpeechWidgetModule_ProvideWidgetManager$android_bravania_speechwidget_speechwidget_starlineGoogleReleaseFactory implements Factory<WidgetManager> {
  private final SpeechWidgetModule module;

  private final Provider<DeviceInteractor> deviceInteractorProvider;

  private final Provider<AppSettingsInteractor> appSettingsInteractorProvider;

  private final Provider<SecurityInteractor> securityInteractorProvider;

  private final Provider<SpeechWidgetStorage> speechWidgetStorageProvider;

  /**
   * Only the name marks this as the UI scheduler; the type is a plain Scheduler, so the graph's
   * binding decides which one arrives here.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private SpeechWidgetModule_ProvideWidgetManager$android_bravania_speechwidget_speechwidget_starlineGoogleReleaseFactory(
      SpeechWidgetModule module, Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<SecurityInteractor> securityInteractorProvider,
      Provider<SpeechWidgetStorage> speechWidgetStorageProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.module = module;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.appSettingsInteractorProvider = appSettingsInteractorProvider;
    this.securityInteractorProvider = securityInteractorProvider;
    this.speechWidgetStorageProvider = speechWidgetStorageProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  /**
   * All five providers are read on every call, in parameter order, so each get may create any of
   * those dependencies that are not scoped.
   */
  @Override
  public WidgetManager get() {
    return provideWidgetManager$android_bravania_speechwidget_speechwidget_starlineGoogleRelease(module, deviceInteractorProvider.get(), appSettingsInteractorProvider.get(), securityInteractorProvider.get(), speechWidgetStorageProvider.get(), uiSchedulerProvider.get());
  }

  public static SpeechWidgetModule_ProvideWidgetManager$android_bravania_speechwidget_speechwidget_starlineGoogleReleaseFactory create(
      SpeechWidgetModule module, Provider<DeviceInteractor> deviceInteractorProvider,
      Provider<AppSettingsInteractor> appSettingsInteractorProvider,
      Provider<SecurityInteractor> securityInteractorProvider,
      Provider<SpeechWidgetStorage> speechWidgetStorageProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new SpeechWidgetModule_ProvideWidgetManager$android_bravania_speechwidget_speechwidget_starlineGoogleReleaseFactory(module, deviceInteractorProvider, appSettingsInteractorProvider, securityInteractorProvider, speechWidgetStorageProvider, uiSchedulerProvider);
  }

  public static WidgetManager provideWidgetManager$android_bravania_speechwidget_speechwidget_starlineGoogleRelease(
      SpeechWidgetModule instance, DeviceInteractor deviceInteractor,
      AppSettingsInteractor appSettingsInteractor, SecurityInteractor securityInteractor,
      SpeechWidgetStorage speechWidgetStorage, Scheduler uiScheduler) {
    // Throws NullPointerException if the module method returns null, so a WidgetManager obtained
    // through this path is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideWidgetManager$android_bravania_speechwidget_speechwidget_starlineGoogleRelease(deviceInteractor, appSettingsInteractor, securityInteractor, speechWidgetStorage, uiScheduler));
  }
}
