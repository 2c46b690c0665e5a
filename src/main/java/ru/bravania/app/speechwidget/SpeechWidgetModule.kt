/*
 * Supplies the widget's implementations to the component. `WidgetManagerImpl` is built from SDK
 * interactors, the storage and the UI scheduler, and `SpeechWidgetStorageImpl` from the Context
 * bound in the component builder. Because both providers are scoped, each component creates one
 * storage and passes that same instance to its single manager.
 */
package ru.bravania.app.speechwidget

import android.content.Context

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler

import ru.bravania.app.speechwidget.data.SpeechWidgetStorageImpl
import ru.bravania.app.speechwidget.data.WidgetManagerImpl
import ru.bravania.app.speechwidget.domain.SpeechWidgetStorage
import ru.bravania.app.speechwidget.domain.WidgetManager
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.device.domain.DeviceInteractor
import ru.bravania.sdk.security.domain.SecurityInteractor

@Module
class SpeechWidgetModule {

  @Provides
  @SpeechWidgetScope
  @JvmName("provideWidgetManager\$android_bravania_speechwidget_speechwidget_starlineGoogleRelease")
  internal fun provideWidgetManager(
    deviceInteractor: DeviceInteractor,
    appSettingsInteractor: AppSettingsInteractor,
    securityInteractor: SecurityInteractor,
    speechWidgetStorage: SpeechWidgetStorage,
    uiScheduler: Scheduler
  ): WidgetManager {
    return WidgetManagerImpl(
      deviceInteractor,
      appSettingsInteractor,
      securityInteractor,
      speechWidgetStorage,
      uiScheduler
    )
  }

  @Provides
  @SpeechWidgetScope
  @JvmName("provideSpeechWidgetStorage\$android_bravania_speechwidget_speechwidget_starlineGoogleRelease")
  internal fun provideSpeechWidgetStorage(context: Context): SpeechWidgetStorage {
    // The storage is created from the Context bound through the component builder.
    return SpeechWidgetStorageImpl(context)
  }
}
