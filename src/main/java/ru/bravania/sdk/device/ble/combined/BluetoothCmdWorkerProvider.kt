/*
 * Chooses and builds the Bluetooth worker that will run a command task, and returns it as a
 * Single. getWorker sends each task down one of two transports. Each path reads the first state
 * its manager emits and checks that it is connected to the task's address. Only then does it
 * create a fresh worker on the shared scheduler, and it logs either the failure or the success.
 */
package ru.bravania.sdk.device.ble.combined

import io.reactivex.Scheduler
import io.reactivex.Single
import ru.gardavex.ble.sle.SleManager
import ru.gardavex.ble.sle.state.SleStateReady
import ru.bravania.lib.ble.wintec.WintecManager
import ru.bravania.lib.ble.wintec.state.WintecStateConnected
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.cmd.data.engine.worker.CmdWorkerBleSL
import ru.bravania.sdk.cmd.data.engine.worker.CmdWorkerBleWT
import ru.bravania.sdk.cmd.domain.engine.CmdTask
import ru.bravania.sdk.cmd.domain.engine.CmdWorkerProvider
import ru.bravania.sdk.cmd.domain.engine.worker.CmdWorker
import ru.bravania.sdk.cmd.domain.model.BleEmpty

private const val TAG = "BtCmdWorkerProvider"

class BluetoothCmdWorkerProvider(
    private val sleManager: SleManager,
    private val wintecManager: WintecManager,
    private val scheduler: Scheduler
) : CmdWorkerProvider {

    override fun getWorker(task: CmdTask): Single<CmdWorker> {
        val cmd = task.cmd
        // Any command with a BLE description goes to the SL transport, and the keys
        // motohours_reset and update_info are sent there even when their description is BleEmpty.
        return if ((cmd.ble !is BleEmpty) || cmd.key == "motohours_reset" || cmd.key == "update_info"){
            getWorkerSL(task)
        } else {
            // The WT path needs an address to compare with the connected device, so a blank one
            // fails at once with BleEmptyException without reading either manager's state.
            if (task.address.isNotBlank()) {
                getWorkerWT(task)
            } else {
                Single.error(BleEmptyException())
            }
        }
    }

    private fun getWorkerSL(task: CmdTask): Single<CmdWorker> {
        // take(1) reads only the first emitted state, and singleOrError turns a stream that
        // completes without any state into an error.
        return sleManager.state
            .observeOn(scheduler).take(1).singleOrError()
            .map<CmdWorker> {
                // A failed check throws inside map, so the Single ends with that error and no
                // worker is created; for example, a Ready state for a different address fails the
                // second check.
                check(it is SleStateReady) { "[getWorkerSL] state is not Ready: $it" }
                check(it.address == task.address) {
                    "[getWorkerSL] addresses are not equal;" +
                            " expected: ${task.address}" +
                            ", but found: ${it.address}"
                }
                CmdWorkerBleSL(sleManager, scheduler)
            }
            .doOnError { SLog.e(TAG, "[getWorkerSL] failed: %s", it) }
            .doOnSuccess { SLog.d(TAG, "[getWorkerSL] succeed: %s", task.address) }
    }

    private fun getWorkerWT(task: CmdTask): Single<CmdWorker> {
        return wintecManager.states
            .observeOn(scheduler).take(1).singleOrError()
            .map<CmdWorker> {
                check(it is WintecStateConnected) { "[getWorkerWT] state is not Connected: $it" }
                check(it.address == task.address) {
                    "[getWorkerWT] addresses are not equal;" +
                            " expected: ${task.address}" +
                            ", but found: ${it.address}"
                }
                CmdWorkerBleWT(wintecManager, scheduler).apply {
                    // The WT worker is refused for commands it reports as unsupported, so the
                    // caller gets an error rather than a worker that cannot run the task.
                    check(supports(task.cmd)) { "[getWorkerWT] worker does not support that cmd: ${task.cmd}" }
                }
            }
            .doOnError { SLog.e(TAG, "[getWorkerWT] failed: %s", it) }
            .doOnSuccess { SLog.d(TAG, "[getWorkerWT] succeed: %s", task.address) }
    }
}
