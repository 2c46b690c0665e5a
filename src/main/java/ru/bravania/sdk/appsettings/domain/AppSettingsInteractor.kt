/*
 * Declares the settings API: one-shot reads and writes as Single and Completable, and Flowable
 * streams that follow changes to whole settings, per-device main screen settings and unauthorized
 * control.
 */
package ru.bravania.sdk.appsettings.domain

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import ru.bravania.sdk.appsettings.domain.model.AppSettings
import ru.bravania.sdk.appsettings.domain.model.MainScreenSettings
import ru.bravania.sdk.appsettings.domain.model.UnauthorizedControlSettings

interface AppSettingsInteractor {

  fun observeChanges(): Flowable<AppSettings>

  fun getSettings(): Single<AppSettings>
  fun setSettings(settings: AppSettings): Completable

  /**
   * Returns a stream rather than a single value, so one subscription follows later changes for
   * that device.
   */
  fun getMainScreenSettings(deviceId: Long): Flowable<MainScreenSettings>
  fun setMainScreenSettings(deviceId: Long, settings: MainScreenSettings): Completable

  fun getUnauthorizedControl(): Single<UnauthorizedControlSettings>
  fun setUnauthorizedControl(settings: UnauthorizedControlSettings): Completable
  fun observeUnauthorizedControlChanges(): Flowable<UnauthorizedControlSettings>

  fun getCacheSize(): Single<Long>
  fun clearCache(): Completable

  fun getDatabaseSize(): Single<Long>
}
