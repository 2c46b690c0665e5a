/*
 * Decides through a chain of reactive checks whether background work tied to a Huawei watch should
 * run, and returns either a working tasks manager or a stub. The checks run in a fixed order: the
 * app config flag, whether Huawei Health is installed plus the feature config's availability flag,
 * the wear engine interactor's watch check, the user's sync setting, and finally the watch
 * connection. Each step receives the previous Boolean and answers false at once without calling
 * its interactor when that value is false. An error from any interactor is logged and passed on to
 * the subscriber rather than turned into false.
 */
package ru.bravania.app.backgroundtasks.provider

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.work.WorkManager

import io.reactivex.Scheduler
import io.reactivex.Single

import ru.bravania.app.AppConfig
import ru.bravania.app.backgroundtasks.BackgroundTasksManager
import ru.bravania.app.backgroundtasks.BackgroundTasksManagerDummy
import ru.bravania.app.backgroundtasks.BackgroundTasksManagerImpl
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.appsettings.domain.AppSettingsInteractor
import ru.bravania.sdk.featureconfig.domain.FeatureConfigInteractor
import ru.bravania.sdk.featureconfig.domain.model.HuaweiWatchConfiguration
import ru.bravania.sdk.wearengine.domain.WearEngineInteractor
import ru.bravania.sdk.wearengine.domain.model.DeviceWearItemDefined
import ru.bravania.sdk.wearengine.domain.model.WatchConfiguration

private const val TAG = "WearEngineBackgroundTasksProvider"

/**
 * Package looked up through PackageManager to decide whether Huawei Health is installed.
 */
private const val HUAWEI_HEALTH_PACKAGE_NAME = "com.huawei.health"

/**
 * Name of the unique WorkManager work that is cancelled whenever the checks end in false.
 */
private const val WORK_TAG = "background_work"

class WearEngineBackgroundTasksProvider(
    private val context: Context,
    private val appConfig: AppConfig,
    private val appSettingsInteractor: AppSettingsInteractor,
    private val wearEngineInteractor: WearEngineInteractor,
    private val featureConfigInteractor: FeatureConfigInteractor,
    private val backgroundWorkerClass: Class<*>,
    private val ioScheduler: Scheduler,
) : BackgroundTasksManagerProvider {

    /**
     * For example, if the settings toggle is off, checkIsSettingsEnabled yields false, so
     * checkIsConnectionEnabled never calls the feature config or the interactor and the stub is
     * returned.
     */
    override fun getBackgroundTasksManager(): Single<BackgroundTasksManager> =
        Single
            .just(appConfig.featuresConfig.wearEngineEnabled)
            .flatMap(::checkIsWearEngineAvailable)
            // Проверим, что нам HuaweiWatch доступен
            .flatMap(::checkIsHuaweiWatchAvailable)
            // Проверяем, включен ли тумблер "Синхронизация с часами".
            .flatMap(::checkIsSettingsEnabled)
            // Проверяем подключение часов.
            .flatMap(::checkIsConnectionEnabled)
            .subscribeOn(ioScheduler)
            .map<BackgroundTasksManager> { available ->
                SLog.v(TAG, msg = "[getBackgroundTasksManager] available: %s", available)
                when (available) {
                    // Доступна, поэтому возвращаем полноценную реализацию
                    true -> BackgroundTasksManagerImpl(
                        context = context,
                        backgroundWorkerClass = backgroundWorkerClass
                    )
                    // Недоступна. Поэтому заглушаем.
                    false -> WorkManager.getInstance(context).cancelUniqueWork(WORK_TAG).let {
                        BackgroundTasksManagerDummy()
                    }
                }
            }
            .doOnError { e ->
                SLog.e(TAG, msg = "[getBackgroundTasksManager] failed: %s", e)
            }

    private fun checkIsWearEngineAvailable(available: Boolean): Single<Boolean> =
        when (available) {
            // В конфигурации приложения включен WearEngine
            true -> checkIsWearEngineAvailable()
            false -> Single.just(false)
        }

    /**
     * The feature config is queried only when Huawei Health is installed, and in that case its
     * available field decides the result.
     */
    private fun checkIsWearEngineAvailable(): Single<Boolean> =
        when (isHuaweiHealthInstalled()) {
            true -> featureConfigInteractor
                .getHuaweiWatchConfiguration()
                .map(HuaweiWatchConfiguration::available)
            false -> Single.just(false)
        }.subscribeOn(ioScheduler)
            .doOnSuccess { available ->
                SLog.v(TAG, msg = "[checkIsWearEngineAvailable] succeed: %s", available)
            }
            .doOnError { e ->
                SLog.v(TAG, msg = "[checkIsWearEngineAvailable] failed: %s", e)
            }

    /**
     * getApplicationInfo throws when the package is absent. Catching Throwable means any lookup
     * failure is logged and counted as not installed, so this step never fails the chain.
     */
    private fun isHuaweiHealthInstalled(): Boolean = try {
        val pkgManager = context.packageManager
        when {
            // From API 33 the ApplicationInfoFlags overload is used, and older versions fall back
            // to the int flags overload. Only the presence of the package matters, because the
            // returned info is discarded.
            android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                pkgManager.getApplicationInfo(
                    HUAWEI_HEALTH_PACKAGE_NAME,
                    PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong()),
                )
            else -> pkgManager.getApplicationInfo(
                HUAWEI_HEALTH_PACKAGE_NAME,
                PackageManager.GET_META_DATA,
            )
        }
        true
    } catch (e: Throwable) {
        SLog.e(TAG, msg = "[isHuaweiHealthInstalled] failed: %s", e)
        false
    }

    /**
     * Runs only after the feature config has reported the watch as available.
     */
    private fun checkIsHuaweiWatchAvailable(available: Boolean): Single<Boolean> =
        when (available) {
            // Как нам сообщили, что доступны часы в фича конфиге, то теперь проверим через их интерактор.
            true -> wearEngineInteractor.checkIsHuaweiWatchAvailable()
            false -> Single.just(false)
        }

    private fun checkIsSettingsEnabled(available: Boolean): Single<Boolean> =
        // Проверяем наш тумблер в настройках. ( Синхронизация с часами )
        when (available) {
            true -> appSettingsInteractor.getSettings().map { settings ->
                settings.huaweiWatchSyncEnabled
            }
            else-> Single.just(false)
        }

    /**
     * Reads the Huawei watch configuration again and converts it to the wear engine model before
     * the connection check. The device counts as connected only when the result is a
     * DeviceWearItemDefined, and any other result gives false.
     */
    private fun checkIsConnectionEnabled(available: Boolean): Single<Boolean> =
        when (available) {
            // Наш тумблер включен. Теперь проверим подключение часов.
            true -> featureConfigInteractor.getHuaweiWatchConfiguration()
                .map(::mapToDomain)
                .flatMap(wearEngineInteractor::checkHuaweiWatchConnection)
                .map { device ->
                    device is DeviceWearItemDefined
                }
            else -> Single.just(false)
        }

    /**
     * Copies each configuration field one to one into the domain model that
     * checkHuaweiWatchConnection expects.
     */
    private fun mapToDomain(configuration: HuaweiWatchConfiguration): WatchConfiguration =
        WatchConfiguration(
            available = configuration.available,
            smartWearablePackageName = configuration.smartWearablePackageName,
            smartWearableFingerPrint = configuration.smartWearableFingerPrint,
            liteWearablePackageName = configuration.liteWearablePackageName,
            liteWearableFingerPrint = configuration.liteWearableFingerPrint,
        )
}
