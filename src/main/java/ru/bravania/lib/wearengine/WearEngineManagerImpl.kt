/*
 * Adapts the Huawei Wear Engine device and peer-to-peer clients to RxJava, turning each task or
 * callback into a Single or Completable that subscribes on the injected scheduler. The device
 * lookup in getConnectedDevice stores the first connected bonded wearable. Every later messaging
 * call reads that stored device and fails with NoDeviceConnectedException when none is held.
 * Callers therefore look up the device before registering a receiver, pinging, checking installs
 * or sending, and closeConnection clears the stored device again.
 */
package ru.bravania.lib.wearengine

import android.content.Context

import com.huawei.wearengine.HiWear
import com.huawei.wearengine.device.Device
import com.huawei.wearengine.device.DeviceClient
import com.huawei.wearengine.p2p.Message
import com.huawei.wearengine.p2p.P2pClient
import com.huawei.wearengine.p2p.Receiver
import com.huawei.wearengine.p2p.SendCallback

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single

import ru.bravania.lib.log.SLog
import ru.bravania.lib.wearengine.model.DeviceWear
import ru.bravania.lib.wearengine.model.DeviceWearDefined
import ru.bravania.lib.wearengine.model.DeviceWearUndefined
import ru.bravania.lib.wearengine.model.NoDeviceConnectedException
import ru.bravania.lib.wearengine.model.SendMessageException
import ru.bravania.lib.wearengine.receiver.WearProxy

private const val TAG = "WearEngineManager"

/**
 * The context is handed to HiWear to build both clients, and each returned stream subscribes on
 * the scheduler, so the Huawei calls are started from it.
 */
class WearEngineManagerImpl(
    private val context: Context,
    private val scheduler: Scheduler,
) : WearEngineManager {

    /**
     * Created on first use, so no HiWear client exists until a method runs; the same instance then
     * serves every device query.
     */
    private val huaweiDeviceClient: DeviceClient by lazy {
        HiWear.getDeviceClient(context)
    }

    private val huaweiMessageClient: P2pClient by lazy {
        HiWear.getP2pClient(context)
    }

    /**
     * Set only by findConnectedWear and cleared only by closeConnection; while it is null, every
     * call that needs a device errors with NoDeviceConnectedException.
     */
    private var connectedDevice: Device? = null

    /**
     * Set to true after a successful register and to false after a successful unregister or close.
     */
    private var isReceiverRegistered: Boolean = false

    /**
     * Resolves from the task listener: a successful task passes its Boolean through, and a failed
     * one forwards its exception.
     */
    override fun hasAvailableDevice(): Single<Boolean> = Single.create { emitter ->
        huaweiDeviceClient.hasAvailableDevices()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    emitter.onSuccess(task.result)
                } else {
                    emitter.onError(task.exception as Throwable)
                }
            }
    }.subscribeOn(scheduler)

    /**
     * Queries bonded devices rather than only connected ones, then narrows the list; this is the
     * call that fills connectedDevice as a side effect.
     */
    override fun getConnectedDevice(): Single<DeviceWear> = Single.create { emitter ->
        huaweiDeviceClient.bondedDevices
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    emitter.onSuccess(task.result.findConnectedWear())
                } else {
                    emitter.onError(task.exception as Throwable)
                }
            }
    }.subscribeOn(scheduler)

    /**
     * Sets which package and signing fingerprint on the watch the P2P client addresses; the
     * setters run on subscription on the scheduler, and the stream completes once they return.
     */
    override fun setMessageDeviceClient(
        packageName: String,
        fingerPrint: String
    ): Completable = Completable.fromCallable {
        huaweiMessageClient
            .setPeerPkgName(packageName)
            .setPeerFingerPrint(fingerPrint)
    }.subscribeOn(scheduler)

    /**
     * The receiver must also implement Receiver, or the cast throws; without a stored device the
     * stream errors at once and the Huawei client is not called.
     */
    override fun registerDataReceiver(receiver: WearProxy): Completable = Completable.create { emitter ->
        connectedDevice?.let { device ->
            huaweiMessageClient.registerReceiver(device, receiver as Receiver)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // The doOnComplete chained below sets isReceiverRegistered only after this
                        // success signal, never on error.
                        emitter.onComplete()
                    } else {
                        emitter.onError(task.exception as Throwable)
                    }
                }
        } ?: emitter.onError(NoDeviceConnectedException())
    }.subscribeOn(scheduler)
        .doOnComplete { isReceiverRegistered = true }
        .doOnSubscribe { SLog.v(TAG, "[registerDataReceiver] receiver: %s", receiver) }
        .doOnComplete { SLog.v(TAG, "[registerDataReceiver] completed") }
        .doOnError { SLog.e(TAG, "[registerDataReceiver] failed: %s", receiver) }

    /**
     * Unlike registration, this needs no stored device, because unregistering goes by the receiver
     * alone.
     */
    override fun unregisterDataReceiver(receiver: WearProxy): Completable = Completable.create { emitter ->
        huaweiMessageClient.unregisterReceiver(receiver as Receiver)
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    emitter.onComplete()
                } else {
                    emitter.onError(task.exception as Throwable)
                }
            }
    }.subscribeOn(scheduler)
        .doOnComplete { isReceiverRegistered = false }
        .doOnSubscribe { SLog.v(TAG, "[unregisterDataReceiver] receiver: %s", receiver) }
        .doOnComplete { SLog.v(TAG, "[unregisterDataReceiver] completed") }
        .doOnError { SLog.e(TAG, "[unregisterDataReceiver] failed: %s", receiver) }

    /**
     * Asks whether packageName is installed on the stored device; the Boolean comes straight from
     * the task result.
     */
    override fun checkIsAppInstalled(packageName: String): Single<Boolean> = Single.create { emitter ->
        connectedDevice?.let { device ->
            huaweiMessageClient.isAppInstalled(device, packageName)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        emitter.onSuccess(task.result)
                    } else {
                        emitter.onError(task.exception as Throwable)
                    }
                }
        } ?: emitter.onError(NoDeviceConnectedException())
    }.subscribeOn(scheduler)

    /**
     * The ping callback carries the answer and the task listener only reports failures, so code
     * 202 emits true and any other code emits false rather than an error.
     */
    override fun checkIsAppRunning(): Single<Boolean> = Single.create { emitter ->
        connectedDevice?.let { device ->
            huaweiMessageClient.ping(device) { resultCode ->
                // 202 is the ping result reported when the wearable app answers
                if (resultCode == 202) {
                    emitter.onSuccess(true)
                } else {
                    emitter.onSuccess(false)
                }
            }.addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    emitter.onError(task.exception as Throwable)
                }
            }
        } ?: emitter.onError(NoDeviceConnectedException())
    }.subscribeOn(scheduler)

    /**
     * Completion depends on the send callback, not the task: a result of 207 completes, any other
     * result errors with SendMessageException, and a failed send task errors with its exception.
     */
    override fun sendMessageToWear(message: String): Completable = Completable.create { emitter ->
        connectedDevice?.let { device ->
            huaweiMessageClient.send(
                device,
                message.buildHuaweiMessage(),
                object : SendCallback {
                    override fun onSendResult(result: Int) {
                        SLog.v(TAG, "[onSendResult] result: %s", result)
                        // 207 is the send result reported on successful delivery
                        if (result == 207) {
                            emitter.onComplete()
                        } else {
                            emitter.onError(SendMessageException())
                        }
                    }

                    // Progress updates are ignored; only the final result decides the outcome.
                    override fun onSendProgress(progress: Long) {}
                },
            ).addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    emitter.onError(task.exception as Throwable)
                }
            }
        } ?: emitter.onError(NoDeviceConnectedException())
    }.subscribeOn(scheduler)

    /**
     * Does nothing when no device is stored; otherwise it starts unregistering and clears the
     * device at once, without waiting for the task, so messaging calls fail until
     * getConnectedDevice runs again.
     */
    override fun closeConnection(receiver: WearProxy) {
        connectedDevice?.let { device ->
            huaweiMessageClient.unregisterReceiver(receiver as Receiver)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        isReceiverRegistered = false
                    }
                }

            connectedDevice = null
        }
    }

    /**
     * Picks the first bonded device whose isConnected is true; for example, with A disconnected, B
     * connected and C connected, it stores B and returns B's name and type. With no connected
     * device it returns DeviceWearUndefined and leaves any earlier stored device in place.
     */
    private fun List<Device>.findConnectedWear(): DeviceWear {
        val connectedWearOff = firstOrNull { it.isConnected }
        return if (connectedWearOff != null) {
            connectedDevice = connectedWearOff

            DeviceWearDefined(
                name = connectedWearOff.name,
                type = connectedWearOff.deviceType,
            )
        } else {
            DeviceWearUndefined
        }
    }

    /**
     * The text is encoded as UTF-8 bytes, which form the whole payload of the message.
     */
    private fun String.buildHuaweiMessage(): Message = Message.Builder()
        .setPayload(encodeToByteArray())
        .build()
}
