/*
 * Implements the settings API over an app-level repository, a user-level repository and remote
 * config. Each write goes to a repository and, once it completes, pushes the value into a
 * PublishSubject, so observers see only changes made through this object after they subscribe.
 * Main screen settings are reloaded per device on each change event and merged with scrollable UI
 * flags from remote config. Remote config is fetched once at construction and cached.
 */
package ru.bravania.sdk.appsettings.domain

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.zipWith
import io.reactivex.subjects.PublishSubject

import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.reactive.Disposables
import ru.bravania.lib.std.reactive.createFlowable
import ru.bravania.sdk.appsettings.domain.model.AppSettings
import ru.bravania.sdk.appsettings.domain.model.MainScreenSettings
import ru.bravania.sdk.appsettings.domain.model.ScrollableUIInfo
import ru.bravania.sdk.appsettings.domain.model.ScrollableUIStatus
import ru.bravania.sdk.appsettings.domain.model.UnauthorizedControlSettings

private const val TAG = "AppSettingsInteractor"

private const val ID_FETCH_REMOTE_CONFIG = 1

/**
 * @param defaultMapVisibility видимость карты в настройках главного экрана по умолчанию
 */
class AppSettingsInteractorImpl(
  private val appSettingsRepository: AppSettingsRepository,
  private val userSettingsRepository: UserSettingsRepository,
  private val remoteConfigManager: RemoteConfigManager,
  private val defaultMapVisibility: Boolean,
  private val scheduler: Scheduler
) : AppSettingsInteractor {

  /**
   * Has no current value, so new observers wait for the next setSettings.
   */
  private val changes = PublishSubject.create<AppSettings>()

  private val unauthorizedControlChanges = PublishSubject.create<UnauthorizedControlSettings>()

  /**
   * Reload triggers for getMainScreenSettings, tagged with the device id each stream filters on.
   */
  private val mainScreenChanges = PublishSubject.create<Pair<Long, MainScreenSettingsRefreshReason>>()
  private val disposables = Disposables()

  /**
   * cache() subscribes upstream once and replays its items, so every main screen load reuses one
   * remote config result.
   */
  private val scrollableUIInfo: Flowable<ScrollableUIInfo> = remoteConfigManager
    .getScrollableUIInfo()
    .observeOn(scheduler)
    .cache()

  /**
   * Begins the remote config fetch before any main screen settings are requested.
   */
  init {
    fetchRemoteConfig()
  }

  private fun fetchRemoteConfig() {
    disposables.add(ID_FETCH_REMOTE_CONFIG, scrollableUIInfo.subscribe())
  }

  override fun observeChanges(): Flowable<AppSettings> {
    return changes.toFlowable(BackpressureStrategy.LATEST)
  }

  /**
   * getUnauthorizedControl replaces the unauthorized control field read from the app repository,
   * so the user-level value wins.
   */
  override fun getSettings(): Single<AppSettings> {
    return appSettingsRepository.getSettings()
      .doOnSubscribe { SLog.v(TAG, "[getSettings] no args") }
      .flatMap { appSettings ->
        getUnauthorizedControl()
          .map { appSettings.copy(unauthorizedControl = it) }
      }
      .doOnSuccess { SLog.v(TAG, "[getSettings] settings: %s", it) }
      .doOnError { SLog.e(TAG, "[getSettings] failed: %s", it) }
  }

  /**
   * Observers hear of the change only after a successful write, on the given scheduler.
   */
  override fun setSettings(settings: AppSettings): Completable {
    return appSettingsRepository.setSettings(settings)
      .observeOn(scheduler)
      .doOnSubscribe { SLog.v(TAG, "[setSettings] settings: %s", settings) }
      .doOnComplete { SLog.v(TAG, "[setSettings] completed") }
      .doOnError { SLog.e(TAG, "[setSettings] failed: %s", it) }
      .doOnComplete { changes.onNext(settings) }
  }

  /**
   * При каждом изменении настроек главного экрана определяет статус прокручиваемого UI с учётом Remote Config
   */
  override fun getMainScreenSettings(deviceId: Long): Flowable<MainScreenSettings> {
    // distinctUntilChanged drops a reload that yields settings equal to the last emitted ones.
    return createFlowable<MainScreenSettings> { emitter ->
      val disposable = CompositeDisposable()

      // switchMapSingle drops a load still in flight when a newer event for this device arrives.
      val settingsByRemoteConfig = mainScreenChanges
        .toFlowable(BackpressureStrategy.LATEST)
        .filter { (changeDeviceId, _) -> changeDeviceId == deviceId }
        .switchMapSingle {
          // A missing record or a read error both yield defaults, so only a remote config failure
          // can error the stream.
          userSettingsRepository.getMainScreenSettings(deviceId)
            .defaultIfEmpty(
              MainScreenSettings.createDefault(
                isMapEnabled = defaultMapVisibility
              )
            )
            .map { settings -> settings.migrate() }
            .onErrorReturnItem(MainScreenSettings.createDefault(defaultMapVisibility))
            .toSingle()
            .zipWith(scrollableUIInfo.take(1).singleOrError())
        }
        .map { (settings, info) ->
          settings.copy(
            scrollableUIAvailable = info.scrollableUIAvailable,
            scrollableUIStatus =
              if (info.scrollableUIAvailable) {
                // Example: if UI is available and enabled by default with no stored choice, the
                // status is ENABLED; a stored false gives FORCE_DISABLED. When UI is unavailable,
                // the stored choice is ignored.
                when (settings.isScrollableUiEnabled) {
                  null -> if (info.scrollableUIEnabledByDefault) ScrollableUIStatus.ENABLED else ScrollableUIStatus.DISABLED
                  true -> ScrollableUIStatus.FORCE_ENABLED
                  false -> ScrollableUIStatus.FORCE_DISABLED
                }
              } else {
                ScrollableUIStatus.FORCE_DISABLED
              }
          )
        }

      // Subscribing before the SUBSCRIBED event matters: a PublishSubject does not replay, so an
      // earlier event would be lost and nothing would load. The event also makes other streams for
      // this device reload.
      disposable.add(
        settingsByRemoteConfig
          .subscribe(
            { settings -> emitter.onNext(settings) },
            { error -> emitter.onError(error) },
            { emitter.onComplete() }
          )
      )

      // сразу же говорим что произошла подписка на Flowable,
      // чтобы сразу загрузить текущие настройки
      mainScreenChanges.onNext(deviceId to MainScreenSettingsRefreshReason.SUBSCRIBED)

      emitter.setCancellable {
        disposable.dispose()
      }
    }
      .subscribeOn(scheduler)
      .distinctUntilChanged()
  }

  /**
   * Settings missing a page type or widget list are replaced wholesale by defaults built from
   * their mapVisibility.
   */
  private fun MainScreenSettings.migrate(): MainScreenSettings {
    return if (selectedPageType == null || widgets == null) {
      MainScreenSettings.createDefault(mapVisibility)
    } else {
      this
    }
  }

  /**
   * On success, every main screen stream for this device reloads from the repository rather than
   * echoing the argument.
   */
  override fun setMainScreenSettings(deviceId: Long, settings: MainScreenSettings): Completable {
    return userSettingsRepository.setMainScreenSettings(deviceId, settings)
      .doOnSubscribe { SLog.v(TAG, "[setMainScreenSettings] deviceId: %s, settings: %s", deviceId, settings) }
      .doOnComplete { SLog.v(TAG, "[setMainScreenSettings] completed") }
      .doOnError { SLog.e(TAG, "[setMainScreenSettings] failed: %s", it) }
      .doOnComplete { mainScreenChanges.onNext(deviceId to MainScreenSettingsRefreshReason.SETTINGS_CHANGED) }
  }

  /**
   * Falls back from the user repository to the app repository, then to all controls off; errors
   * from either pass through.
   */
  override fun getUnauthorizedControl(): Single<UnauthorizedControlSettings> {
    return userSettingsRepository.getUnauthorizedControl()
      .switchIfEmpty(
        appSettingsRepository.getUnauthorizedControl()
          .defaultIfEmpty(
            UnauthorizedControlSettings(
              widgetControl = false,
              shortcutControl = false,
              notificationControl = false
            )
          )
      )
      .toSingle()
      .doOnSubscribe { SLog.v(TAG, "[getUnauthorizedControl] no args") }
      .doOnSuccess { SLog.v(TAG, "[getUnauthorizedControl] unauthorizedControl: %s", it) }
      .doOnError { SLog.e(TAG, "[getUnauthorizedControl] failed: %s", it) }
  }


  /**
   * The change is published only after the write completes.
   */
  override fun setUnauthorizedControl(settings: UnauthorizedControlSettings): Completable {
    return userSettingsRepository.setUnauthorizedControl(settings)
      .doOnSubscribe { SLog.v(TAG, "[setUnauthorizedControl] settings: %s", settings) }
      .doOnComplete { SLog.v(TAG, "[setUnauthorizedControl] completed") }
      .doOnComplete { unauthorizedControlChanges.onNext(settings) }
  }

  override fun observeUnauthorizedControlChanges(): Flowable<UnauthorizedControlSettings> {
    return unauthorizedControlChanges.toFlowable(BackpressureStrategy.LATEST)
  }

  /**
   * Cache and database size queries pass straight to the app repository.
   */
  override fun getCacheSize(): Single<Long> {
    return appSettingsRepository.getCacheSize()
  }

  override fun clearCache(): Completable {
    return appSettingsRepository.clearCache()
  }

  override fun getDatabaseSize(): Single<Long> {
    return appSettingsRepository.getDatabaseSize()
  }
}
