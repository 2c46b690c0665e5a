/*
 * Throttles balance-style commands per device and command key using stored timestamps. validate
 * rejects getbalance or update_info while the stored time is within TIMEOUT of now.
 * applyCompleted, fed from completed engine states, stores the current time for those keys and for
 * motohours_reset once the previous stamp is older than TIMEOUT.
 */
package ru.bravania.sdk.cmd.domain

import io.reactivex.Completable
import io.reactivex.Scheduler
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.cmd.data.CmdId
import ru.bravania.sdk.cmd.data.CmdStorage
import ru.bravania.sdk.cmd.domain.exception.CmdValidationTimeoutException

public class CmdValidatorImpl(
    private val timeProvider: TimeProvider,
    private val storage: CmdStorage,
    private val scheduler: Scheduler,
) : CmdValidator {

    override fun validate(deviceId: Long, cmdKey: String): Completable {
        return Completable.fromAction {
            when (cmdKey) {
                "getbalance",
                "update_info" ->
                    with(CmdId(deviceId, cmdKey)) {
                        val timestamp = timeProvider.now
                        val lastTimeRequestBalance = storage.getTimestamp(this, ZERO)
                        val delta = timestamp - lastTimeRequestBalance

                        // Example: with a stamp of 1000000 and now at 1050000, delta is 50000 and
                        // not above 120000, so it throws with 70000 left. A delta exactly equal to
                        // TIMEOUT is still rejected, with 0 left.
                        val isTimeout = delta <= TIMEOUT
                        if (isTimeout) throw CmdValidationTimeoutException(cmdKey, TIMEOUT - delta)
                    }
            }
        }.subscribeOn(scheduler)
    }

    override fun applyCompleted(deviceId: Long, cmdKey: String): Completable {
        return Completable.fromAction {
            when (cmdKey) {
                "getbalance",
                "update_info",
                "motohours_reset" ->
                    with(CmdId(deviceId, cmdKey)) {
                        val timestamp = timeProvider.now
                        val lastTimeRequestBalance = storage.getTimestamp(this, ZERO).toLong()
                        val delta = timestamp - lastTimeRequestBalance
                        // The stamp moves only after TIMEOUT has passed, so completions inside the
                        // window do not extend it.
                        if (delta > TIMEOUT) storage.putTimestamp(this, timestamp)
                    }
            }
        }.subscribeOn(scheduler)
    }
}

/**
 * Equals 120000, which is two minutes when now is in milliseconds.
 */
private const val TIMEOUT = 2L * 60L * 1000L
private const val ZERO = 0L
