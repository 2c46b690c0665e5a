/*
 * Wraps the wearable-engine manager in Rx streams that subscribe on the injected scheduler and log
 * each success or failure. The connection check fetches the connected device and maps it to the
 * domain model. For a defined device it sets up the message client with the package and
 * fingerprint for that device type, then returns the device only if that app is installed, else
 * Undefined. Receiver registration unregisters the same receiver before registering it. Messages
 * are sent only after the manager reports the watch app as running.
 */
package ru.bravania.sdk.wearengine.domain

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import ru.bravania.lib.log.SLog
import ru.bravania.lib.wearengine.WearEngineManager
import ru.bravania.lib.wearengine.receiver.WearProxy
import ru.bravania.sdk.wearengine.domain.model.DeviceWearItem
import ru.bravania.sdk.wearengine.domain.model.DeviceWearItemDefined
import ru.bravania.sdk.wearengine.domain.model.DeviceWearItemType
import ru.bravania.sdk.wearengine.domain.model.DeviceWearItemUndefined
import ru.bravania.sdk.wearengine.domain.model.WatchConfiguration

private const val TAG = "WearEngineRepository"

class WearEngineRepositoryImpl(
    private val wearEngineManager: WearEngineManager,
    private val scheduler: Scheduler
) : WearEngineRepository {

    /**
     * Passes through the manager's availability result unchanged, adding only the scheduler and
     * logging.
     */
    override fun checkIsHuaweiWatchAvailable(): Single<Boolean> =
        wearEngineManager.hasAvailableDevice()
            .subscribeOn(scheduler)
            .doOnSuccess { SLog.v(TAG, "[checkIsHuaweiWatchAvailable] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[checkIsHuaweiWatchAvailable] failed: %s", it) }

    /**
     * Определяем не только {@param DeviceWearItemDefined}<br/>
     * но и то, установлено ли соответствующее {@link WatchConfiguration} приложение
     * на часика, с указанным {@param WearEnginePublicKey}.
     */
    override fun checkHuaweiWatchConnection(config: WatchConfiguration): Single<DeviceWearItem> =
        wearEngineManager.getConnectedDevice()
            .map { it.mapToDomain() }
            .flatMap { device ->
                when (device) {
                    is DeviceWearItemDefined ->
                        setMessageDeviceClientByType(device, config)
                    else ->
                        Single.just(DeviceWearItemUndefined)
                }
            }
            .subscribeOn(scheduler)
            .doOnSuccess { SLog.v(TAG, "[checkHuaweiWatchConnection] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[checkHuaweiWatchConnection] failed: %s", it) }

    /**
     * Each branch sets up the client first and then checks installation of the same package,
     * because andThen subscribes to the check only after the setup completes. A failed setup skips
     * the check and errors the Single.
     */
    private fun setMessageDeviceClientByType(
        device: DeviceWearItemDefined,
        config: WatchConfiguration
    ): Single<DeviceWearItem> =
        when (device.type) {
            DeviceWearItemType.LITE_WEARABLE ->
                wearEngineManager.setMessageDeviceClient(
                    packageName = config.liteWearablePackageName,
                    fingerPrint = config.liteWearableFingerPrint
                ).andThen(wearEngineManager.checkIsAppInstalled(config.liteWearablePackageName))
            DeviceWearItemType.SMART_WEARABLE ->
                wearEngineManager.setMessageDeviceClient(
                    packageName = config.smartWearablePackageName,
                    fingerPrint = config.smartWearableFingerPrint
                ).andThen(wearEngineManager.checkIsAppInstalled(config.smartWearablePackageName))
            else ->
                error("device type is undefined")
        }.map { isAppInstalled ->
            if (isAppInstalled) device else DeviceWearItemUndefined
        }

    /**
     * Unregisters first so that a receiver registered earlier is removed before it is registered
     * again. A failed unregister stops the chain before registration.
     */
    override fun registerDataReceiver(receiver: WearProxy): Completable =
        wearEngineManager.unregisterDataReceiver(receiver)
            .andThen(wearEngineManager.registerDataReceiver(receiver))
            .subscribeOn(scheduler)
            .doOnComplete { SLog.v(TAG, "[registerDataReceiver] completed") }
            .doOnError { SLog.e(TAG, "[registerDataReceiver] failed: %s", it) }

    override fun unregisterDataReceiver(receiver: WearProxy): Completable =
        wearEngineManager.unregisterDataReceiver(receiver)
            .subscribeOn(scheduler)
            .doOnComplete { SLog.v(TAG, "[unregisterDataReceiver] completed") }
            .doOnError { SLog.e(TAG, "[unregisterDataReceiver] failed: %s", it) }

    /**
     * Runs synchronously on the caller's thread without the scheduler. An exception from
     * closeConnection propagates and skips the log.
     */
    override fun closeHuaweiWatchConnection(receiver: WearProxy) {
        wearEngineManager.closeConnection(receiver)
        SLog.v(TAG, "[closeHuaweiWatchConnection] completed")
    }

    /**
     * The filter turns false into an empty Maybe, and flatMapCompletable then completes without
     * sending. So a watch app that is not running still logs "completed".
     */
    override fun sendMessageToHuaweiWatch(message: String): Completable =
        wearEngineManager.checkIsAppRunning()
            .filter { it }
            .flatMapCompletable { wearEngineManager.sendMessageToWear(message) }
            .subscribeOn(scheduler)
            .doOnComplete { SLog.v(TAG, "[sendMessageToHuaweiWatch] completed") }
            .doOnError { SLog.e(TAG, "[sendMessageToHuaweiWatch] failed: %s", it) }
}
