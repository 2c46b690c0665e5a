/*
 * Keeps at most one demo command per device. postCmd builds a CmdTask, stores it under the device
 * id (replacing any earlier task for that device) and starts it. getCmdState reads that task's
 * state, which CmdTask switches to Completed about 2.7 seconds later on a computation thread. A
 * Completed state is returned once and then the task is dropped, so later polls get a NoData
 * state.
 */
package ru.bravania.lib.slnet.demo.data

import java.util.HashMap
import ru.bravania.lib.log.SLog
import ru.bravania.lib.slnet.model.cmd.CmdInput
import ru.bravania.lib.slnet.model.cmd.CmdState
import ru.bravania.lib.slnet.model.cmd.CmdStatus

class SlnetCmdManager {
	private val ongoing = HashMap<Long, CmdTask>()

	fun postCmd(deviceId: Long, input: CmdInput): CmdState {
		SLog.d(TAG, "[postCmd] deviceId: %s, input: %s", deviceId, input)
		val newState = CmdTask(deviceId, input)
		synchronized(ongoing) { ongoing[deviceId] = newState }
		return newState.execute()
	}

	fun getCmdState(deviceId: Long, cmdId: String): CmdState {
		synchronized(ongoing) {
			// The lookup uses the device id only; cmdId is just echoed into the NoData state.
			val curState = ongoing[deviceId]?.state ?: return buildUnknownState(deviceId, cmdId)
			SLog.v(TAG, "[getCmdState] deviceId: %s, cmdId: %s, curState: %s", deviceId, cmdId, curState)
			if (curState.status == CmdStatus.Completed) ongoing.remove(deviceId)
			return curState
		}
	}
}

private const val TAG = "Slnet-CmdManager"
private const val MINUTE = 60 * 1000
private const val CMD_TIME_IN_SEC = 45 * 60L

private fun buildUnknownState(deviceId: Long, cmdId: String): CmdState {
	return CmdState(deviceId, cmdId, null, null, CmdStatus.NoData, null, null, System.currentTimeMillis())
}
