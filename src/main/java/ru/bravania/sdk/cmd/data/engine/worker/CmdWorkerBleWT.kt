/*
 * Sends commands to a device over BLE through WintecManager, turning a CmdTask into a Wintec
 * command paired with the target value reported on success. perform rejects forced-SMS tasks and
 * "update_info" before anything is sent, then composes the command, sends it and waits under a
 * timeout. Toggle commands read the current connected state from wintecManager.states to pick a
 * direction, while fixed commands map their key directly. The timeout and result delivery both run
 * on the injected scheduler.
 */
package ru.bravania.sdk.cmd.data.engine.worker

import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import ru.bravania.lib.ble.wintec.WintecManager
import ru.bravania.lib.ble.wintec.model.WintecCmd
import ru.bravania.lib.ble.wintec.model.WintecDeviceStatusImpl
import ru.bravania.lib.ble.wintec.state.WintecStateConnected
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.cmd.domain.engine.CmdTargetValue
import ru.bravania.sdk.cmd.domain.engine.CmdTargetValueOff
import ru.bravania.sdk.cmd.domain.engine.CmdTargetValueOn
import ru.bravania.sdk.cmd.domain.engine.CmdTask
import ru.bravania.sdk.cmd.domain.engine.worker.CmdWorker
import ru.bravania.sdk.cmd.domain.exception.CmdIgnoreException
import ru.bravania.sdk.cmd.domain.exception.CmdSmsForcedException
import ru.bravania.sdk.cmd.domain.model.Cmd

internal class CmdWorkerBleWT(
    private val wintecManager: WintecManager,
    private val scheduler: Scheduler
) : CmdWorker {

    override fun toString() = TAG

    /**
     * The four fixed keys here match composeSingleCmd, while "arm" and "ign" are toggles resolved
     * from the device status.
     */
    fun supports(cmd: Cmd): Boolean = when (cmd.key) {
        "arm_start" -> true
        "ign_stop" -> true
        "arm_stop" -> true
        "ign_start" -> true
        "arm" -> true
        "ign" -> true
        else -> false
    }

    override fun perform(task: CmdTask): Single<CmdTargetValue> =
        Single.create { emitter ->
            SLog.d(TAG, "[perform] task: %s", task)
            // A forced-SMS task fails before any composition, so nothing is sent over BLE for it.
            if (task.forceSmsSend) {
                emitter.onError(CmdSmsForcedException())
                return@create
            }
            if (task.cmd.key == "update_info") {
                emitter.onError(CmdIgnoreException())
                return@create
            }
            // Ignition keys wait up to 180000 ms (3 minutes), every other key 10000 ms (10 s).
            val timeout: Long = if (task.cmd.isEngineRelated) ENGINE_TIMEOUT else TIMEOUT
            // setDisposable ties the inner chain to the emitter, so disposing the result cancels
            // the status lookup or send. The timeout spans composition and sending together, and
            // the flatMap re-emits the composed value after sendCmd completes so its target value
            // reaches onSuccess.
            emitter.setDisposable(task
                .composeCmd()
                .flatMap { composed -> wintecManager.sendCmd(composed.wintecCmd).andThen(Single.just(composed)) }
                .timeout(timeout, TimeUnit.MILLISECONDS, scheduler)
                .observeOn(scheduler)
                .subscribe(
                    { composed ->
                        SLog.d(TAG, "[perform] completed")
                        // For example, toggling "ign" on a running engine reports
                        // CmdTargetValueOff.
                        emitter.onSuccess(composed.targetValue)
                    },
                    { error ->
                        SLog.e(TAG, "[perform] failed: %s", error)
                        emitter.onError(error)
                    }
                ))
        }

    /**
     * defer postpones the toggle check and the choice of path until subscription.
     */
    private fun CmdTask.composeCmd(): Single<WintecCmdComposed> = Single
        .defer {
            if (cmd.isToggle) composeToggleCmd(task = this)
            else composeSingleCmd(task = this)
        }

    /**
     * A key with no toggle mapping throws inside map, which fails the Single.
     */
    private fun composeToggleCmd(task: CmdTask) = getDeviceStatus(task)
        .map { deviceStatus ->
            deviceStatus.composeToggleCmd(task.cmd)
                ?: error("[CmdWorkerBleWT.composeToggleCmd] no sleCmd found for ${task.cmd}")
        }

    private fun composeSingleCmd(task: CmdTask) = Single
        .fromCallable {
            // Every fixed key reports CmdTargetValueOn, even stop and disarm. Any other key throws
            // inside fromCallable and surfaces as onError.
            when (task.cmd.key) {
                "arm_start" -> WintecCmdComposed(WintecCmd.ARM, CmdTargetValueOn)
                "ign_stop" -> WintecCmdComposed(WintecCmd.STOP_ENGINE, CmdTargetValueOn)
                "arm_stop" -> WintecCmdComposed(WintecCmd.DISARM, CmdTargetValueOn)
                "ign_start" -> WintecCmdComposed(WintecCmd.START_ENGINE, CmdTargetValueOn)
                else -> error("[CmdWorkerBleWT.composeSingleCmd] no sleCmd found for ${task.cmd}")
            }
        }

    /**
     * Only the first emission of states is used, and singleOrError fails if the stream completes
     * empty. Success needs a connected state whose address equals task.address and whose status is
     * a WintecDeviceStatusImpl.
     */
    private fun getDeviceStatus(task: CmdTask): Single<WintecDeviceStatusImpl> = wintecManager
        .states
        .take(1)
        .singleOrError()
        .flatMap { state ->
            SLog.v(TAG, "[getDevice] state: %s", state)
            val connected = state as? WintecStateConnected
            val deviceStatus = connected?.status as? WintecDeviceStatusImpl
            val address = connected?.address
            // The address is checked first, so a mismatch reports expected and found even when the
            // status is also missing.
            if (address == task.address) {
                if (deviceStatus == null) Single.error(IllegalStateException("deviceStatus is not found: $state"))
                else Single.just(deviceStatus)
            } else Single.error(IllegalStateException("expected(${task.address}), but found($address)"))
        }

    /**
     * @return sleCmd Устройство находится в таком состоянии, что ему можно отправить [cmd]
     * null Устройство не имеет состояния, соответствующего [cmd]
     */
    private fun WintecDeviceStatusImpl.composeToggleCmd(cmd: Cmd): WintecCmdComposed? = when (cmd.key) {
        "lock" -> null
        "valet" -> null
        "hijack" -> null
        "shock_bpass" -> null
        "tilt_bpass" -> null
        "ign" -> when (this.running) {
            // Any value of running other than true leads to START_ENGINE with CmdTargetValueOn.
            true -> WintecCmdComposed(WintecCmd.STOP_ENGINE, CmdTargetValueOff)
            else -> WintecCmdComposed(WintecCmd.START_ENGINE, CmdTargetValueOn)
        }
        "arm" -> when (this.arm) {
            // Any value of arm other than true leads to ARM with CmdTargetValueOn.
            true -> WintecCmdComposed(WintecCmd.DISARM, CmdTargetValueOff)
            else -> WintecCmdComposed(WintecCmd.ARM, CmdTargetValueOn)
        }
        "out" -> null
        "webasto" -> null
        "hfree" -> null
        "add_sens_bpass" -> null
        else -> null
    }

    private companion object {
        private const val TAG = "CmdWorkerBleWT"
        private const val TIMEOUT: Long = 10000L
        /**
         * Both timeouts are in milliseconds, as perform passes TimeUnit.MILLISECONDS.
         */
        private const val ENGINE_TIMEOUT: Long = 180000L
    }
}
