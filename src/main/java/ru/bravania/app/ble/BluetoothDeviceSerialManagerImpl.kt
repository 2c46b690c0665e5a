/*
 * Drives an SleManager to reach a device and turn its ready state into a model-and-serial string.
 * connect stops the running session and remembers the address of a device that was ready, then
 * starts the new address; recoverBlePairIfNeeded later restarts that remembered address. Both
 * reads subscribe on the given scheduler, time out after timeoutSeconds, and report every failure
 * as CannotConnectToDeviceException.
 */
package ru.bravania.app.ble

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import ru.gardavex.ble.sle.SleManager
import ru.gardavex.ble.sle.model.SleSerialImpl
import ru.gardavex.ble.sle.state.SleStateIdle
import ru.gardavex.ble.sle.state.SleStateReady
import ru.bravania.lib.log.SLog

class BluetoothDeviceSerialManagerImpl(
    private val sleManager: SleManager,
    private val scheduler: Scheduler
) : BluetoothDeviceSerialManager {

    /**
     * Address that was ready when connect took over. recoverBlePairIfNeeded clears it, so each
     * saved address is restored at most once.
     */
    private val previousAddress: AtomicReference<String> = AtomicReference()

    override fun connect(address: String, timeoutSeconds: Long): Single<String> {
        // In phase one, stop is called for every emitted state until the first idle one arrives.
        // Only then does start run for the new address and the stream switch to that session's
        // states. It keeps the first ready state whose serial is an SleSerialImpl and whose
        // address equals the requested one. The timeout covers both phases from subscription.
        return Single
            .create<String> { emitter ->
                val sleStateReadyFlowable = sleManager.state
                    .doOnNext { state ->
                        if (state is SleStateReady) {
                            previousAddress.set(state.address)
                        }
                        sleManager.stop()
                    }
                    .filter { it is SleStateIdle }
                    .take(1)
                    .singleOrError()
                    .doOnSuccess { sleManager.start(address) }
                    .flatMapPublisher { sleManager.state }
                    .observeOn(scheduler)
                    .doOnNext { state -> SLog.v(TAG, "[connect] state: %s", state) }
                    .doOnError { throwable -> SLog.e(TAG, "[connect] failed: %s", throwable) }
                    .filter { it is SleStateReady }
                    .map { it as SleStateReady }
                    .filter { it.serial is SleSerialImpl && it.address == address }
                    .map { it.serial as SleSerialImpl }
                    .take(1)
                    .singleOrError()
                    .timeout(timeoutSeconds, TimeUnit.SECONDS, scheduler)
                    .onErrorResumeNext { error ->
                        stopConnection().andThen(Single.error(error))
                    }
                // Before any error gets here, onErrorResumeNext has already stopped the manager
                // and seen it idle; only the error's message is carried into the new exception.
                val disposable = sleStateReadyFlowable.subscribeBy(
                    onError = { emitter.onError(CannotConnectToDeviceException(it.message)) },
                    onSuccess = { emitter.onSuccess(it.modelAndSerial()) }
                )
                // Disposing the returned Single cancels the inner subscription to the state
                // stream.
                emitter.setDisposable(disposable)
            }
            .subscribeOn(scheduler)
    }

    /**
     * Calls stop on subscribe, then completes on the first idle state.
     */
    private fun stopConnection(): Completable {
        return sleManager.state
            .doOnSubscribe { sleManager.stop() }
            .filter { it is SleStateIdle }
            .take(1)
            .singleOrError()
            .ignoreElement()
    }

    /**
     * When connect saved an address, this waits for the manager to go idle and then starts that
     * address again; when none was saved, it only stops the manager.
     */
    override fun recoverBlePairIfNeeded() {
        val previousAddress = previousAddress.getAndSet(null)
        if (previousAddress != null) {
            val disposable = stopConnection()
                .subscribe { sleManager.start(previousAddress) }
            if (disposable != null) {
                return
            }
        }
        sleManager.stop()
    }

    /**
     * Starts nothing and ignores the address: it waits for the first ready state with an
     * SleSerialImpl serial, which must arrive within timeoutSeconds of subscription.
     */
    override fun readManufacturerAndSerial(timeoutSeconds: Long): Single<ManufacturerAndSerial> {
        return Single
            .create<ManufacturerAndSerial> { emitter ->
                val sleStateReadyFlowable = sleManager.state
                    .observeOn(scheduler)
                    .doOnNext { state -> SLog.v(TAG, "[readManufacturerAndSerial] state: %s", state) }
                    .doOnError { throwable -> SLog.e(TAG, "[readManufacturerAndSerial] failed: %s", throwable) }
                    .filter { it is SleStateReady }
                    .map { it as SleStateReady }
                    .filter { it.serial is SleSerialImpl }
                    .map { it.serial as SleSerialImpl }
                    .timeout(timeoutSeconds, TimeUnit.SECONDS, scheduler)
                    .take(1)
                    .singleOrError()
                    .map { ManufacturerAndSerial(it.manufacturer, it.modelAndSerial()) }
                val disposable = sleStateReadyFlowable.subscribeBy(
                    onError = { emitter.onError(CannotConnectToDeviceException(it.message)) },
                    onSuccess = { emitter.onSuccess(it) }
                )
                emitter.setDisposable(disposable)
            }
            .subscribeOn(scheduler)
    }
}

private const val EMPTY = ""

private const val TAG = "BluetoothDeviceSerialManagerImpl"
