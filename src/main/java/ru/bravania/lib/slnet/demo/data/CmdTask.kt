package ru.bravania.lib.slnet.demo.data

import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlin.random.Random
import ru.bravania.lib.log.SLog
import ru.bravania.lib.slnet.model.cmd.CmdInput
import ru.bravania.lib.slnet.model.cmd.CmdState
import ru.bravania.lib.slnet.model.cmd.CmdStatus

/**
 * Demo command that starts InProgress, with an expiry 60 s after creation, and becomes Completed
 * about 2.7 s after execute is called.
 */
internal class CmdTask(deviceId: Long, input: CmdInput) {
	private val cmdId = Random.nextLong().toString()
	private val _state: AtomicReference<CmdState> = AtomicReference<CmdState>()

	init {
		val ts = System.currentTimeMillis()
		_state.set(
			CmdState(
				deviceId,
				cmdId,
				input.cmdKey,
				input.targetValue,
				CmdStatus.InProgress,
				ts,
				ts + 60_000L,
				ts
			)
		)
	}

	/**
	 * Each read returns a copy whose now is the read time, so polls see a fresh update time
	 * while the stored state stays unchanged.
	 */
	val state
		get() = checkNotNull(_state.get()) { "_state cannot hold null state" }.copy(
			now = System.currentTimeMillis()
		)

	fun execute(): CmdState {
		val state = checkNotNull(_state.get()) { "_state cannot hold null state" }
		SLog.i("Slnet-CmdManager", "[task.execute] state: %s", state)
		// Demo: the command completes on its own after a fixed delay
		Schedulers.computation()
			.scheduleDirect({
				// Built from the state captured when execute ran, so only the status changes and
				// the original times are kept.
				val newState = state.copy(status = CmdStatus.Completed)
				SLog.v("Slnet-CmdManager", "[execute] newState: %s", newState)
				_state.set(newState)
			}, 2_700L, TimeUnit.MILLISECONDS)

		return state
	}

}
