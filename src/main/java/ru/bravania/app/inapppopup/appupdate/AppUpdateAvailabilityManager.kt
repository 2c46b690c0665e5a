package ru.bravania.app.inapppopup.appupdate

import io.reactivex.Scheduler
import io.reactivex.rxkotlin.subscribeBy
import ru.bravania.app.inapppopup.model.AdditionalCredentials
import ru.bravania.app.inapppopup.model.AvailabilityManager
import ru.bravania.appupdate.updatemanager.ApplicationUpdateManager
import ru.bravania.appupdate.updatemanager.UpdateAvailabilityStatus
import ru.bravania.lib.std.reactive.Disposables
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor
import ru.bravania.sdk.featureconfig.domain.model.AppUpdateAvailable
import ru.bravania.sdk.featureconfig.domain.model.CriticalAppUpdate

/**
 * Distinct keys for the two subscriptions kept in disposables.
 */
private const val ID_OBSERVE_CRITICAL_APP_UPDATE = 1

private const val ID_GET_APP_UPDATE_AVAILABLE = 2

/** Период, в который нет смысла повторно показывать диалог. */
private const val LAST_APP_UPDATE_NOTIFICATION_PERIOD = 14 * 86400L * 1000

/**
 * Осуществляет проверки для показа диалога о доступности обновления приложения.
 *
 * @param featureConfigInteractor интерактор для работы с фиче конфигом.
 * @param applicationUpdateManager хранилище информации об обновлении приложения.
 * @param appUpdateVersionCheckManager манадер проверки версии приложения.
 * @param appUpdateStorage хранилище информации о показе диалогов.
 * @param timeProvider поставщик текущего времени.
 * @param uiScheduler планировщик, на котором обрабатываются результаты подписок.
 */
internal class AppUpdateAvailabilityManager(
    private val featureConfigInteractor: FeatureConfigInteractor,
    private val applicationUpdateManager: ApplicationUpdateManager,
    private val appUpdateVersionCheckManager: AppUpdateVersionCheckManager,
    private val appUpdateStorage: AppUpdateStorage,
    private val timeProvider: TimeProvider,
    private val uiScheduler: Scheduler
) : AvailabilityManager {
    /**
     * Информацию о применимости критического обновления.
     * По умолчанию значение true, чтоб не показывать диалог о досткпности обновления до получения информации о критическом обновлении.
     */
    private var criticalAppUpdateExists: Boolean = true

    /** Информация о доступности обновления приложения. */
    private var updateAvailableExists: Boolean = false

    /**
     * Информация о том, был ли показан этот диалог `UpdateAvailableDialog` на данный момент.
     * Это внутренняя проверка для текущего открытия приложения.
     */
    private var alreadyShown: Boolean = false

    /** Хранилище для RxJava дисопозиблов. */
    private val disposables = Disposables()

    /**
     * Until the critical-update stream first emits, criticalAppUpdateExists stays true, so check()
     * answers false even if the availability info arrived first.
     */
    init {
        getAppUpdateAvailable()
        observeCriticalAppUpdate()
    }

    override fun check(
        credentials: Array<AdditionalCredentials>,
        result: (canBeShown: Boolean) -> Unit
    ) {
        // Credentials are ignored. Every condition must hold. The age test is strict: with
        // lastShownUpdateAvailableTime at 0 (never shown), it passes once now exceeds
        // 1,209,600,000 ms (14 × 86400 × 1000).
        result(!criticalAppUpdateExists
                && !alreadyShown
                && updateAvailableExists
                && applicationUpdateManager.getUpdateDownloadStatus() == UpdateAvailabilityStatus.NOT_DOWNLOADED
                && timeProvider.now - appUpdateStorage.lastShownUpdateAvailableTime
                > LAST_APP_UPDATE_NOTIFICATION_PERIOD)
    }

    override fun dispose() {
    }

    /**
     * The stored time keeps the 14-day gap across launches. alreadyShown blocks a second show in
     * this run even after the gap has passed.
     */
    fun onShowAppUpdateNotification() {
        appUpdateStorage.lastShownUpdateAvailableTime = timeProvider.now
        alreadyShown = true
    }

    /** Получение информации о доступности обновления приложения. */
    private fun getAppUpdateAvailable() {
        // A single read per manager instance. If it never succeeds, updateAvailableExists stays
        // false and the dialog is never offered.
        val disposable = featureConfigInteractor.getAppUpdateAvailableInfo()
            .observeOn(uiScheduler)
            .subscribeBy(
                onSuccess = { appAvailable: AppUpdateAvailable ->
                    updateAvailableExists =
                        appUpdateVersionCheckManager.isAppVersionInUpdateAvailableRange(appAvailable)
                }
            )
        disposables.add(ID_GET_APP_UPDATE_AVAILABLE, disposable)
    }

    /** Подписка на изменение информации о применимости критического обновления. */
    private fun observeCriticalAppUpdate() {
        // Each emission overwrites the flag, so a later config change can block or unblock the
        // dialog. Both flags are written on uiScheduler.
        val disposable = featureConfigInteractor.observeCriticalAppUpdateInfo()
            .observeOn(uiScheduler)
            .subscribe { appCritical: CriticalAppUpdate ->
                criticalAppUpdateExists =
                    appUpdateVersionCheckManager.isAppVersionInCriticalRange(appCritical)
            }
        disposables.add(ID_OBSERVE_CRITICAL_APP_UPDATE, disposable)
    }
}
