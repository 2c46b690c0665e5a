package ru.gardavex.ble.sle

import io.reactivex.subjects.BehaviorSubject

import ru.gardavex.ble.sle.state.SleState
import ru.bravania.lib.log.SLog

private const val CMD_TIMEOUT = 10L
private const val CONGESTION_WINDOW_SIZE = 10
private const val HALF_HOUR_IN_MINUTES = 30L
private const val ID_BLUETOOTH = 1
private const val ID_BOND = 2
private const val ID_CONFIRM_COMMAND = 9
private const val ID_CONNECT = 4
private const val ID_CONNECTION = 3
private const val ID_CONTROL = 5
private const val ID_GET_SERIAL = 10
private const val ID_RECONNECT = 7
private const val ID_REQUEST_STATUS = 8
private const val ID_STATUS = 6
private const val RECONNECT_TIMEOUT = 2L
private const val RETRY_DELAY = 800L
private const val TAG = "SleManager"

/**
 * Emits [state] unless the subject already holds an equal state.
 */
internal fun BehaviorSubject<SleState>.publish(state: SleState): BehaviorSubject<SleState> {
  // value is null before the first emission, so the first state always passes the check.
  val current = value
  // Drops a state equal to the held one, so subscribers see each change only once instead of
  // repeated identical emissions.
  if (current == state) {
    SLog.w(TAG, "[publish] rejected (already contains %s state)", state)
    return this
  }
  onNext(state)
  SLog.i(TAG, "[publish] %s <= %s", state, current)
  return this
}
