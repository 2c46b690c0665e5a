/*
 * Sends a command task to a car device over BLE through SleManager and reports the value the
 * command was meant to reach. perform turns the task into an SleCmdComposed (a byte code, a target
 * value and BLE params), sends it, and maps an SleCmdFailedException to an exception carrying an
 * SMS fallback. Toggle commands first read the current device status from the manager's state
 * stream and invert it. Other commands take their target from the command's affected property.
 * Every step runs under one timeout chosen by getTimeout.
 */
package ru.bravania.sdk.cmd.data.engine.worker

import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import ru.gardavex.ble.sle.SleManager
import ru.gardavex.ble.sle.exception.SleCmdFailedException
import ru.gardavex.ble.sle.model.SleDeviceStatus
import ru.gardavex.ble.sle.model.VariableBle
import ru.gardavex.ble.sle.model.VariableBleEmpty
import ru.gardavex.ble.sle.model.VariablePin
import ru.gardavex.ble.sle.state.SleStateReady
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.reactive.retry.retryByConstant
import ru.bravania.sdk.cmd.domain.engine.CmdTargetValue
import ru.bravania.sdk.cmd.domain.engine.CmdTargetValueNone
import ru.bravania.sdk.cmd.domain.engine.CmdTargetValueOff
import ru.bravania.sdk.cmd.domain.engine.CmdTargetValueOn
import ru.bravania.sdk.cmd.domain.engine.CmdTask
import ru.bravania.sdk.cmd.domain.engine.composeFallback
import ru.bravania.sdk.cmd.domain.engine.getTargetValueLocal
import ru.bravania.sdk.cmd.domain.engine.worker.CmdWorker
import ru.bravania.sdk.cmd.domain.exception.CmdIgnoreException
import ru.bravania.sdk.cmd.domain.exception.CmdLocalBleCompletedWithErrorException
import ru.bravania.sdk.cmd.domain.exception.CmdSmsForcedException
import ru.bravania.sdk.cmd.domain.model.Ble
import ru.bravania.sdk.cmd.domain.model.BleAction
import ru.bravania.sdk.cmd.domain.model.BleCodes
import ru.bravania.sdk.cmd.domain.model.BleEmpty
import ru.bravania.sdk.cmd.domain.model.BleOff
import ru.bravania.sdk.cmd.domain.model.BleOn
import ru.bravania.sdk.cmd.domain.model.Cmd
import ru.bravania.sdk.cmd.domain.model.PropertyDependant
import ru.bravania.sdk.cmd.domain.model.PropertyEmpty
import ru.bravania.sdk.cmd.domain.model.PropertyIntended
import ru.bravania.sdk.cmd.domain.model.PropertyLinked
import ru.bravania.sdk.cmd.domain.model.Variable
import ru.bravania.sdk.cmd.domain.model.VariableString

private const val TAG = "CmdWorkerBleSL"

private const val CMD_TIMEOUT = 10L
private const val CMD_LONG_TIMEOUT = 180L

private const val RETRY_STATE_READY_COUNT = 3

private const val BLE_CODE_EMPTY = 0x00

private const val KEY_PIN_CODE = "pin_code"

private const val MOTORHOURS_RESET_BLE_CODE = 0x3E

class CmdWorkerBleSL(
    private val sleManager: SleManager,
    private val scheduler: Scheduler
) : CmdWorker {

    override fun toString(): String = TAG

    /**
     * The timeout covers the whole chain, not just the send: for toggles that includes the status
     * lookup and its retries. The inner subscription is handed to emitter.setDisposable, so
     * disposing the returned Single cancels the BLE work.
     */
    override fun perform(task: CmdTask): Single<CmdTargetValue> = Single.create { emitter ->
        SLog.d(TAG, "[perform] task: %s", task)

        if (task.forceSmsSend) return@create emitter.onError(CmdSmsForcedException())

        if (task.cmd.key == "update_info") return@create emitter.onError(CmdIgnoreException())

        composeCmd(task)
            .flatMap { sendCmd(task, it) }
            .timeout(getTimeout(task.cmd), TimeUnit.SECONDS, scheduler)
            .observeOn(scheduler)
            .doOnSuccess { SLog.d(TAG, "[perform] completed") }
            .doOnError { SLog.e(TAG, "[perform] failed: %s", it) }
            .subscribe({ composedCmd ->
                emitter.onSuccess(composedCmd.targetValue)
            }, { throwable ->
                val causeThrowable =
                    if (throwable is SleCmdFailedException) CmdLocalBleCompletedWithErrorException(
                        composeFallback(
                            task.phone,
                            task.cmd.sms,
                            getTargetValueLocal(task)
                        ), throwable.eventCode.toInt()
                    )
                    else throwable
                // Only a failure reported by the device is rewrapped, with its event code and an
                // SMS fallback built from the task's phone, SMS text and local target value;
                // timeouts and other errors pass through unchanged.
                emitter.onError(causeThrowable)
            })
            .let(emitter::setDisposable)
    }

    private fun sendCmd(task: CmdTask, composedCmd: SleCmdComposed): Single<SleCmdComposed> =
        Single.defer {
            // These commands are sent without waiting for the device state to change
            val sendCmdSingle = when (task.cmd.key) {
                "update_info", "motohours_reset" -> {
                    sleManager.sendCmdWithoutObservingState(
                        composedCmd.sleCmd,
                        getTimeout(task.cmd),
                        composedCmd.params
                    )
                }
                else -> sleManager.sendCmd(
                    composedCmd.sleCmd,
                    getTimeout(task.cmd),
                    composedCmd.params
                )
            }
            // andThen re-emits the composed command after the send completes, so perform can
            // report its targetValue.
            sendCmdSingle.andThen(Single.just(composedCmd))
        }

    /**
     * Example: key "ign_start" or "webasto" gives 180 seconds, any other key gives 10.
     */
    private fun getTimeout(command: Cmd): Long =
        if (command.isEngineRelated || command.isWebastoRelated) CMD_LONG_TIMEOUT else CMD_TIMEOUT

    private fun composeCmd(task: CmdTask): Single<SleCmdComposed> = Single.defer {
        // For a non-toggle command this is the final target. For a toggle it is only the fallback
        // that mapStatus returns when the linked key is not one it knows; since a toggle's
        // affected property is PropertyDependant, that default is Off.
        val targetValue = when (task.cmd.affected) {
            is PropertyEmpty -> CmdTargetValueNone
            is PropertyIntended -> CmdTargetValueOn
            is PropertyDependant -> CmdTargetValueOff
        }
        if (task.cmd.isToggle) composeToggleCmd(
            task = task,
            targetValue = targetValue
        ) else composeSingleCmd(
            task = task,
            targetValue = targetValue
        )
    }

    /**
     * Only "pin_code" goes out over BLE; every other parameter (e.g. "minutes") is left out.
     */
    private fun mapParams(params: List<Variable>): List<VariableBle> =
        params.mapNotNull {
            // toShort parses the PIN as a decimal number, so "1234" becomes VariablePin(1234);
            // text that is not a number in Short range throws, which fails the Single it runs in.
            when (it) {
                is VariableString -> if (it.key == KEY_PIN_CODE) VariablePin(it.value.toShort()) else null
                else -> null
            }
        }

    /**
     * Reads the device status, retrying through retryByConstant with a count of
     * RETRY_STATE_READY_COUNT only while the status is missing; an address mismatch or any other
     * error fails at once.
     */
    private fun composeToggleCmd(task: CmdTask, targetValue: CmdTargetValue) = getDeviceStatus(
        task
    )
        .retryByConstant(RETRY_STATE_READY_COUNT) { it is DeviceStatusNotFoundException }
        .map {
            composeToggleCmd(task, it, targetValue, mapParams(task.cmd.params))
                ?: error("[CmdWorkerBleSL.composeToggleCmd] no sleCmd found for ${task.cmd}")
        }

    // A toggle command targets the opposite of the current device state
    private fun mapStatus(
        task: CmdTask,
        status: SleDeviceStatus,
        targetValue: CmdTargetValue
    ): CmdTargetValue = when (val affected = task.cmd.affected) {
        is PropertyLinked -> when (affected.key) {
            "ign" -> if (status.engine) CmdTargetValueOff else CmdTargetValueOn
            "hfree" -> if (status.flag.isHandsFree) CmdTargetValueOff else CmdTargetValueOn
            "dvr" -> if (status.dvr) CmdTargetValueOff else CmdTargetValueOn
            "hijack" -> if (status.flag.isAntiHijack) CmdTargetValueOff else CmdTargetValueOn
            "arm" -> if (status.arm) CmdTargetValueOff else CmdTargetValueOn
            "valet" -> if (status.valet) CmdTargetValueOff else CmdTargetValueOn
            "webasto" -> if (status.webasto) CmdTargetValueOff else CmdTargetValueOn
            else -> targetValue
        }
        else -> targetValue
    }

    private fun composeSingleCmd(
        task: CmdTask,
        targetValue: CmdTargetValue
    ): Single<SleCmdComposed> = Single.fromCallable {
        // motohours_reset uses a fixed code regardless of the command's Ble model; every other
        // single command picks its code from Ble and the target value.
        val bleCode =
            if (task.cmd.key == "motohours_reset") MOTORHOURS_RESET_BLE_CODE else getCommandCode(
                task.cmd.ble,
                targetValue
            )

        // toByte keeps only the low 8 bits of the code.
        SleCmdComposed(bleCode.toByte(), targetValue, params = mapParams(task.cmd.params))
    }

    /**
     * take(1) reads just the current state; if the stream completes without one, singleOrError
     * fails with NoSuchElementException.
     */
    private fun getDeviceStatus(task: CmdTask): Single<SleDeviceStatus> = sleManager.state
        .take(1)
        .singleOrError()
        .flatMap { state ->
            SLog.v(TAG, "[getDevice] state: %s", state)
            val sleDeviceStatus = (state as? SleStateReady)?.statuses?.firstOrNull {
                it is SleDeviceStatus
            } as SleDeviceStatus?
            val status = sleDeviceStatus?.let {
                Single.just(sleDeviceStatus)
            } ?: Single.error(DeviceStatusNotFoundException(state))
            val peerAddress = (state as? SleStateReady)?.address
            // The address check decides last, so a status from another peer is rejected with
            // UnExpectedAddressException. When the state is not SleStateReady, peerAddress is
            // null, and the lookup fails with DeviceStatusNotFoundException only if task.address
            // is also null.
            if (peerAddress == task.address) status else {
                Single.error(
                    UnExpectedAddressException(
                        task.address,
                        peerAddress
                    )
                )
            }
        }

    private fun composeToggleCmd(
        task: CmdTask,
        status: SleDeviceStatus,
        targetValue: CmdTargetValue,
        params: List<VariableBle> = VariableBleEmpty as List<VariableBle>
    ): SleCmdComposed? {
        // Example: for affected key "arm" with status.arm true, mappedValue is Off, and with
        // BleCodes the code comes from ble.off.
        val mappedValue = mapStatus(task, status, targetValue)
        val commandCode = getCommandCode(
            task.cmd.ble,
            mappedValue
        )
        return SleCmdComposed(
            sleCmd = commandCode.toByte(),
            targetValue = mappedValue,
            params = params
        )
    }

    /**
     * Single-code Ble variants ignore the target value. BleCodes picks on or off, and a target of
     * None or any unlisted Ble type yields BLE_CODE_EMPTY.
     */
    private fun getCommandCode(ble: Ble, targetValue: CmdTargetValue): Int = when (ble) {
        is BleEmpty -> BLE_CODE_EMPTY
        is BleAction -> ble.code
        is BleOn -> ble.code
        is BleOff -> ble.code
        is BleCodes -> when (targetValue) {
            CmdTargetValueOff -> ble.off
            CmdTargetValueOn -> ble.on
            else -> BLE_CODE_EMPTY
        }
        else -> BLE_CODE_EMPTY
    }
}
