/*
 * Reactive contract for a connected wearable. It covers finding a device, checking whether an app
 * is installed or running, registering WearProxy receivers and sending string messages. Every
 * operation except closeConnection returns a Single or a Completable.
 */
package ru.bravania.lib.wearengine

import io.reactivex.Completable
import io.reactivex.Single

import ru.bravania.lib.wearengine.model.DeviceWear
import ru.bravania.lib.wearengine.receiver.WearProxy

interface WearEngineManager {
    fun getConnectedDevice(): Single<DeviceWear>
    fun checkIsAppRunning(): Single<Boolean>
    fun setMessageDeviceClient(packageName: String, fingerPrint: String): Completable
    fun unregisterDataReceiver(receiver: WearProxy): Completable
    fun closeConnection(receiver: WearProxy)
    fun registerDataReceiver(receiver: WearProxy): Completable
    fun hasAvailableDevice(): Single<Boolean>
    fun checkIsAppInstalled(packageName: String): Single<Boolean>
    fun sendMessageToWear(message: String): Completable
}
