/*
 * Turns the state stream of a DeviceLooper into a stream of domain Device models and drives that
 * looper for one active device id. setDeviceId records the id and passes it on, start runs the
 * looper, and stop halts it and clears the id. getDevice maps each successful state to a Device
 * and ends with DeviceNotFoundException when the device is missing. On any other looper failure it
 * re-emits a known device marked offline, with a reason taken from NetworkManager.
 */
package ru.bravania.sdk.device.data

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import ru.bravania.lib.log.SLog
import ru.bravania.lib.slnet.exception.SlnetDeviceNotFoundException
import ru.bravania.lib.slnet.looper.DeviceLooper
import ru.bravania.lib.slnet.looper.LooperStateFailed
import ru.bravania.lib.slnet.looper.LooperStateSucceed
import ru.bravania.lib.std.reactive.createFlowable
import ru.bravania.sdk.common.network.NetworkManager
import ru.bravania.sdk.device.data.mapper.SlnetDeviceMapper
import ru.bravania.sdk.device.domain.exception.DeviceNotFoundException
import ru.bravania.sdk.device.domain.model.BleConnectionNone
import ru.bravania.sdk.device.domain.model.Device
import ru.bravania.sdk.device.domain.model.OfflineReason
import ru.bravania.sdk.device.domain.model.Shared
import ru.bravania.sdk.device.domain.model.StatusOffline

private const val TAG = "DeviceProtocol"
/**
 * Sentinel id meaning no active device. The field starts at it and stop resets to it, so a failure
 * reported after stop carries -1.
 */
private const val NULL = -1L

/**
 * Данная имплементация требует инициализации информации об устройстве
 * в 2 этапа. Сначала необходимо вызвать метод [setDeviceId],
 * затем необходимо вызвать метод [start].
 */
internal class DeviceProtocolImpl(
        private val deviceLooper: DeviceLooper,
        private val deviceDao: DeviceDAO,
        private val networkManager: NetworkManager): DeviceProtocol {
    /**
     * Written by setDeviceId and stop, and read inside the getDevice stream when a failure needs
     * the id; the atomic makes those reads see the latest write across threads.
     */
    private val activeDeviceId = AtomicLong(NULL)

    /**
     * Each subscription gets its own lastDevice and its own looper-state subscription, which is
     * handed to the emitter so cancelling the Flowable disposes it.
     */
    override fun getDevice(): Flowable<Device> = createFlowable { emitter ->
        // Последнее полученное устройство, используется для выдачи offline-статуса
        val lastDevice = AtomicReference<Device>()

        // Intermediate looper states are dropped, and looper errors are logged and then forwarded
        // to the subscriber as onError.
        deviceLooper.getState()
                .doOnError { SLog.e(TAG, "[looperState] failed: %s", it) }
                .filter { it is LooperStateSucceed || it is LooperStateFailed }
                .flatMapSingle {
                    when (it) {
                        is LooperStateSucceed -> Single.just(
                                SlnetDeviceMapper.mapToDomain(
                                        slnetDevice = it.device,
                                        shared = Shared.UNDEFINED))
                        is LooperStateFailed -> {
                            when (it.error) {
                                is SlnetDeviceNotFoundException -> {
                                    // The Single.error ends the whole stream through
                                    // flatMapSingle, so subscribers get DeviceNotFoundException
                                    // once and no further devices.
                                    val noDeviceId = activeDeviceId.get()
                                    SLog.w(TAG, "[looperState] no device found: %s", noDeviceId)
                                    Single.error<Device>(DeviceNotFoundException(noDeviceId))
                                }
                                else -> {
                                    // The offline fallback uses the last emitted device, else the
                                    // stored one for the active id, else an empty device if that
                                    // lookup fails, each copied with this status. For example,
                                    // with the network connected the reason is SERVER_UNAVAILABLE.
                                    val status = StatusOffline(
                                            reason = if (networkManager.isConnected()) OfflineReason.SERVER_UNAVAILABLE
                                                     else OfflineReason.NO_INTERNET,
                                            bleConnection = BleConnectionNone
                                    )
                                    (lastDevice.get()?.let { Single.just(it) }
                                            ?: deviceDao.findById(activeDeviceId.get())
                                                    .onErrorReturnItem(Device.buildEmptyDevice()))
                                            .map { it.copy(status = status) }
                                }
                            }
                        }
                        else -> Single.never<Device>()
                    }
                }
                .doFinally { lastDevice.set(null) }
                .subscribeBy(
                        onError = { emitter.onError(it) },
                        onComplete = { emitter.onComplete() },
                        onNext = {
                            lastDevice.set(it)
                            emitter.onNext(it)
                        })
                .let { emitter.setDisposable(it) }
    }

    /**
     * Only starts the looper. The id used for errors and the stored-device lookup comes from
     * setDeviceId, which the class contract requires first.
     */
    override fun start(deviceId: Long) {
        SLog.v(TAG, "[start] deviceId: %s", deviceId)
        deviceLooper.start(deviceId)
    }

    override fun setDeviceId(deviceId: Long) {
        SLog.v(TAG, "[setDeviceId] deviceId: %s", deviceId)
        activeDeviceId.set(deviceId)
        deviceLooper.setDeviceId(deviceId)
    }

    override fun stop() {
        SLog.v(TAG, "[stop] no args")
        deviceLooper.stop()
        activeDeviceId.set(NULL)
    }
}
