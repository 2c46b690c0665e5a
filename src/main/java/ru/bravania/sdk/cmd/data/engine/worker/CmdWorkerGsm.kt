/*
 * Runs a device command through the remote command service and turns the outcome into a target
 * value, or into a typed error that carries an SMS fallback. perform subscribes to composeCmd,
 * which gets the device, works out the target value and builds the command input. performCmd then
 * checks the device, posts the command and polls its state until the state leaves progress.
 * Network failures at each stage become no-internet or SMS-forced exceptions, built from the
 * task's phone and SMS text. The injected scheduler receives results and also drives polling
 * delays and the timeout.
 */
package ru.bravania.sdk.cmd.data.engine.worker

import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import ru.bravania.lib.log.SLog
import ru.bravania.lib.slnet.SlnetClient
import ru.bravania.lib.slnet.looper.DeviceLooper
import ru.bravania.lib.slnet.looper.LooperStateSucceed
import ru.bravania.lib.slnet.model.cmd.CmdInput
import ru.bravania.lib.slnet.model.cmd.CmdState
import ru.bravania.lib.slnet.model.cmd.CmdStatus
import ru.bravania.lib.slnet.model.cmd.IntVariable
import ru.bravania.lib.slnet.model.cmd.StringVariable
import ru.bravania.lib.slnet.model.device.Device
import ru.bravania.lib.slnet.model.device.Function
import ru.bravania.lib.std.reactive.retry.retryByConstant
import ru.bravania.sdk.cmd.domain.engine.CmdTargetValue
import ru.bravania.sdk.cmd.domain.engine.CmdTargetValueNone
import ru.bravania.sdk.cmd.domain.engine.CmdTargetValueOff
import ru.bravania.sdk.cmd.domain.engine.CmdTargetValueOn
import ru.bravania.sdk.cmd.domain.engine.CmdTask
import ru.bravania.sdk.cmd.domain.engine.composeFallback
import ru.bravania.sdk.cmd.domain.engine.getTargetValueLocal
import ru.bravania.sdk.cmd.domain.engine.worker.CmdWorker
import ru.bravania.sdk.cmd.domain.exception.CmdLocalCallUnsupportedException
import ru.bravania.sdk.cmd.domain.exception.CmdLocalNoInternetException
import ru.bravania.sdk.cmd.domain.exception.CmdNoGsmException
import ru.bravania.sdk.cmd.domain.exception.CmdRemoteDeviceErrorException
import ru.bravania.sdk.cmd.domain.exception.CmdRemoteDeviceOfflineException
import ru.bravania.sdk.cmd.domain.exception.CmdRemoteDeviceTimeoutException
import ru.bravania.sdk.cmd.domain.exception.CmdRemoteNoDataException
import ru.bravania.sdk.cmd.domain.exception.CmdRemoteUnexpectedStatusException
import ru.bravania.sdk.cmd.domain.exception.CmdSmsForcedException
import ru.bravania.sdk.cmd.domain.model.PropertyDependant
import ru.bravania.sdk.cmd.domain.model.PropertyEmpty
import ru.bravania.sdk.cmd.domain.model.PropertyIntended
import ru.bravania.sdk.cmd.domain.model.Variable
import ru.bravania.sdk.cmd.domain.model.VariableInt
import ru.bravania.sdk.cmd.domain.model.VariableString
import ru.bravania.sdk.common.reactive.concatDependant

private const val TAG = "CmdWorkerGsm"

/**
 * The looper serves two purposes: its current state can stand in for a server round trip, and it
 * is told to refresh after each completed command. The scheduler is shared by result delivery, the
 * repeat timer and the timeout.
 */
internal class CmdWorkerGsm(
    private val slnetClient: SlnetClient,
    private val slnetDeviceLooper: DeviceLooper,
    private val scheduler: Scheduler
) : CmdWorker {

    override fun toString() = "CmdWorkerGsm"

    /**
     * Single.create lets each final status be mapped to its own exception, and disposing the
     * returned Single disposes the inner subscription.
     */
    override fun perform(task: CmdTask): Single<CmdTargetValue> = Single.create { emitter ->
        SLog.d(TAG, "[perform] task: %s", task)
        val single = composeCmd(task).flatMap { performCmd(it) }
            .observeOn(scheduler)
        emitter.setDisposable(single.subscribe({ composed ->
            SLog.d(TAG, "[perform] succeed: %s", composed)
            // performCmd only emits states whose status is non-null and not InProgress, so the
            // InProgress/null branch only completes the exhaustive when. DeviceTimeout converts
            // the state's timeout from seconds to milliseconds, so 30 becomes 30000.
            when (val status = composed.slnetState.status) {
                is CmdStatus.Completed -> {
                    // Success is emitted first, then the looper is forced to refresh so cached
                    // device state reflects the confirmed command.
                    emitter.onSuccess(composed.cmdComposed.targetValue)
                    slnetDeviceLooper.forceUpdate()
                }
                is CmdStatus.InProgress, null -> Unit
                is CmdStatus.NoData -> emitter.onError(CmdRemoteNoDataException(composed.cmdComposed.fallback))
                is CmdStatus.DeviceOffline -> emitter.onError(CmdRemoteDeviceOfflineException(composed.cmdComposed.fallback))
                is CmdStatus.DeviceError -> emitter.onError(CmdRemoteDeviceErrorException(composed.cmdComposed.fallback))
                is CmdStatus.Unexpected -> emitter.onError(
                    CmdRemoteUnexpectedStatusException(
                        composed.cmdComposed.fallback,
                        status.value
                    )
                )
                is CmdStatus.DeviceTimeout -> emitter.onError(
                    CmdRemoteDeviceTimeoutException(
                        composed.cmdComposed.fallback,
                        TimeUnit.SECONDS.toMillis(composed.slnetState.timeout)
                    )
                )
            }
        }, { error ->
            SLog.e(TAG, "[perform] failed: %s", error)
            // connectivity failures are reported as "no internet" with an SMS fallback
            if (error is TimeoutException || error is SocketTimeoutException || error is ConnectException) {
                // The local target value is used because the device may never have been read. A
                // TimeoutException from the polling timeout in getCmdState ends up here too.
                emitter.onError(
                    CmdLocalNoInternetException(
                        composeFallback(task.phone, task.cmd.sms, getTargetValueLocal(task))
                    )
                )
            } else {
                // Exceptions already wrapped by composeCmd or performCmd, such as offline or
                // SMS-forced, pass through unchanged.
                emitter.onError(error)
            }
        }))
    }

    /**
     * Toggles a dependant property. If the device state holds true for the key, the target is Off,
     * otherwise On; for example {engine=true} with key engine gives Off. A null state map or a
     * missing key throws IllegalStateException.
     */
    private fun getTargetValueRemote(task: CmdTask, device: Device) = when (val affected = task.cmd.affected) {
        is PropertyDependant -> {
            val deviceState = device.state?.get(affected.key)
                ?: error("deviceState has no value('${affected.key}'): $device")
            if (deviceState) {
                CmdTargetValueOff
            } else {
                CmdTargetValueOn
            }
        }
        is PropertyIntended -> CmdTargetValueOn
        is PropertyEmpty -> CmdTargetValueNone
    }

    /**
     * The first error mapping applies only to getDevice failures. When forceSmsSend is set, a
     * network error becomes CmdSmsForcedException with the local target value, because no device
     * is available.
     */
    private fun composeCmd(task: CmdTask) = getDevice(task)
        .onErrorResumeNext { error ->
            if (error is UnknownHostException || error is SocketTimeoutException || error is ConnectException || error is TimeoutException) {
                if (task.forceSmsSend) {
                    Single.error(
                        CmdSmsForcedException(
                            composeFallback(task.phone, task.cmd.sms, getTargetValueLocal(task))
                        )
                    )
                } else {
                    Single.error<Device>(error)
                }
            } else {
                Single.error<Device>(error)
            }
        }
        .flatMap { device ->
            if (task.forceSmsSend) {
                // With a device in hand and forceSmsSend set, the chain still fails, using the
                // remote target value, so a forced SMS never posts anything to the server.
                Single.error<Device>(
                    CmdSmsForcedException(
                        composeFallback(task.phone, task.cmd.sms, getTargetValueRemote(task, device))
                    )
                )
            } else {
                Single.just<Device>(device)
            }
        }
        .map { device ->
            val targetValue = getTargetValueRemote(task, device)
            // The input's targetValue is false only for Off; On and None both send true.
            GsmCmdComposed(
                task = task,
                targetValue = targetValue,
                fallback = composeFallback(task.phone, task.cmd.sms, targetValue),
                slnetDevice = device,
                slnetInput = CmdInput(
                    cmdKey = task.cmd.key,
                    targetValue = targetValue !is CmdTargetValueOff,
                    variables = mapParams(task.cmd.params)
                )
            )
        }
        .doOnSubscribe { SLog.v(TAG, "[composeCmd] task: %s", task) }
        .doOnSuccess { SLog.v(TAG, "[composeCmd] succeed: %s", it) }
        .doOnError { SLog.e(TAG, "[composeCmd] failed: %s", it) }
        .onErrorResumeNext { error ->
            val targetValue = getTargetValueLocal(task)
            // ConnectException is not in this list, so it passes through here and perform wraps it
            // instead. CmdSmsForcedException and state lookup errors are also returned unchanged.
            val craftedError = if (error is UnknownHostException || error is SocketTimeoutException || error is TimeoutException) {
                CmdLocalNoInternetException(
                    composeFallback(task.phone, task.cmd.sms, targetValue)
                )
            } else {
                error
            }
            Single.error(craftedError)
        }

    /**
     * Maps each variable one to one in order; an empty list yields an empty list.
     */
    private fun mapParams(params: List<Variable>) = params.map { variable ->
        when (variable) {
            is VariableString -> StringVariable(key = variable.key, value = variable.value)
            is VariableInt -> IntVariable(key = variable.key, value = variable.value)
        }
    }

    /**
     * Reads the looper state once. If the looper completes without emitting, singleOrError fails
     * with NoSuchElementException.
     */
    private fun getDevice(task: CmdTask) = slnetDeviceLooper.getState().take(1).singleOrError()
        .flatMap { state ->
            SLog.v(TAG, "[getDevice] state: %s", state)
            // Any state other than LooperStateSucceed, or a device with a different id, falls back
            // to fetching by id.
            val device = (state as? LooperStateSucceed)?.device
            // reuse the looper's device only when it is the requested one
            if (device != null && device.id == task.deviceId) {
                Single.just(device).also {
                    SLog.v(TAG, "[getDevice] use device from looper: %s", device)
                }
            } else {
                getRemoteDevice(task.deviceId)
            }
        }

    /**
     * A response without a device fails with IllegalStateException instead of emitting null.
     */
    private fun getRemoteDevice(deviceId: Long) = slnetClient.device.getDevice(deviceId)
        .doOnSubscribe { SLog.v(TAG, "[getRemoteDevice] deviceId: %s", deviceId) }
        .map { response ->
            checkNotNull(response.device) { "[CmdWorkerGsm.getRemoteDevice] device must not be null" }
        }
        .doOnSuccess { SLog.v(TAG, "[getDeviceRemote] use device from server: %s", it) }
        .doOnError { SLog.v(TAG, "[getDeviceRemote] use device from server: %s", it) }

    /**
     * defer runs the checks at subscription time, in this order: call, then GSM, then status. A
     * null functions list passes the GSM check; only a list that lacks GSM fails it. Any status
     * other than 1 is rejected as offline, with the fallback attached.
     */
    private fun performCmd(composed: GsmCmdComposed) = Single.defer {
        SLog.v(TAG, "[performCmd] composed: %s", composed)
        if (composed.task.cmd.key == "call") {
            SLog.w(TAG, "[performCmd] call is not supported: %s", composed.task)
            Single.error<GsmCmdStateComposed>(CmdLocalCallUnsupportedException(composed.slnetDevice.phone.orEmpty()))
        } else if (composed.slnetDevice.functions?.contains(Function.GSM) == false) {
            SLog.w(TAG, "[performCmd] no gsm control: %s", composed.slnetDevice)
            Single.error<GsmCmdStateComposed>(CmdNoGsmException(composed.task.cmd.key))
        } else if (composed.slnetDevice.status != 1) {
            SLog.w(TAG, "[performCmd] device is Offline: %s", composed.slnetDevice.status)
            Single.error<GsmCmdStateComposed>(CmdRemoteDeviceOfflineException(composed.fallback))
        } else {
            // The post yields a pending state whose ids drive polling. The filter discards null
            // and InProgress states, and take(1) ends polling at the first final state, which is
            // wrapped together with the composed command.
            val single = slnetClient.cmd.postCmd(
                deviceId = composed.task.deviceId,
                input = composed.slnetInput
            ).doOnSuccess { SLog.v(TAG, "[performCmd] pending: %s", it) }
                .doOnError { SLog.e(TAG, "[performCmd] post failed: %s", it) }
                .concatDependant { pending ->
                    getCmdState(composed, pending)
                }
                .filter { state -> state.status != null && state.status !is CmdStatus.InProgress }
                .take(1)
                .singleOrError()
                .map { state ->
                    GsmCmdStateComposed(
                        cmdComposed = composed,
                        slnetState = state
                    )
                }
            single
        }
    }

    // motohours reset is treated as completed right away; other commands are polled every second
    private fun getCmdState(composed: GsmCmdComposed, pending: CmdState) = if (composed.task.cmd.key == "motohours_reset") {
        Flowable.just(pending.copy(status = CmdStatus.Completed))
    } else {
        // Both ids must be present in the pending state, or the double-bang throws
        // NullPointerException. repeatWhen issues a new request one second after each successful
        // one. The timeout of bestfitTimeout seconds bounds the whole polling run: with 60,
        // polling stops after about 60 s with a TimeoutException, which perform turns into a
        // no-internet error.
        slnetClient.cmd.getCmdState(
            deviceId = pending.deviceId!!,
            cmdId = pending.cmdId!!
        )
            .doOnSuccess { SLog.v(TAG, "[getCmdState] state: %s", it) }
            .doOnError { SLog.e(TAG, "[getCmdState] failed: %s", it) }
            .observeOn(scheduler)
            .repeatWhen { handler -> handler.flatMap { Flowable.timer(1, TimeUnit.SECONDS, scheduler) } }
            .retryByConstant(delay = 1)
            .timeout(pending.bestfitTimeout, TimeUnit.SECONDS, scheduler)
    }
}
