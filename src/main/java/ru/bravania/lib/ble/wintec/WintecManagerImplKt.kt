/*
 * Provides helpers for pushing values into RxJava subjects with logging, plus constants and an
 * error wrapper. publish drops a state equal to the current one, and publishIfConnected forwards
 * only while the current state is already Connected. The status stream passes on everything.
 */
@file:JvmName("WintecManagerImplKt")

package ru.bravania.lib.ble.wintec

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import ru.bravania.lib.ble.wintec.model.WintecDeviceStatus
import ru.bravania.lib.ble.wintec.protocol.model.WintecUpdate
import ru.bravania.lib.ble.wintec.state.WintecState
import ru.bravania.lib.ble.wintec.state.WintecStateConnected
import ru.bravania.lib.log.SLog

private const val ID_CONNECT = 1
private const val ID_DISCONNECT = 2
private const val ID_BLUETOOTH_STATE = 3
private const val ID_CLIENT_STATE = 4
private const val ID_UPDATES = 5
private const val ID_REQUESTS = 6
private const val ID_REQUEST_STATUS = 7

private const val RECONNECT_TIMEOUT = 2L

private const val TAG = "WintecManager"

private typealias UpdateStream = PublishSubject<WintecDeviceStatus>

/**
 * Example: if the current state is Disconnected, a warning is logged and nothing is emitted; if it
 * is Connected(A) and Connected(B) arrives, B goes through publish.
 */
internal fun BehaviorSubject<WintecState>.publishIfConnected(connected: WintecStateConnected): BehaviorSubject<WintecState> {
  val current = value
  if (current !is WintecStateConnected) {
    SLog.w(TAG, "[publishIfConnected] rejected (state is not Connected): %s", current)
    return this
  }
  publish(connected)
  return this
}

/**
 * Equality uses equals, and a subject with no value yet yields null, so the first state is always
 * emitted. Returning this allows chained calls.
 */
internal fun BehaviorSubject<WintecState>.publish(state: WintecState): BehaviorSubject<WintecState> {
  val current = value
  if (current == state) {
    SLog.w(TAG, "[publish] rejected (already contains %s state)", state)
    return this
  }
  onNext(state)
  SLog.i(TAG, "[publish] %s <= %s", state, current)
  return this
}

/**
 * The same duplicate check as publish, applied to WintecUpdate values.
 */
private fun BehaviorSubject<WintecUpdate>.notify(update: WintecUpdate): BehaviorSubject<WintecUpdate> {
  val current = value
  if (current == update) {
    SLog.w(TAG, "[notify] rejected (already contains %s status)", update)
    return this
  }
  onNext(update)
  SLog.i(TAG, "[notify] %s <= %s", update, current)
  return this
}

/**
 * A PublishSubject holds no current value, so each status is emitted, repeats included.
 */
private fun UpdateStream.notify(status: WintecDeviceStatus): UpdateStream {
  this.onNext(status)
  return this
}

/**
 * Example: wrap("getSettings") gives the message "[WintecManager.getSettings] failed: <cause>" and
 * keeps the throwable as the cause.
 */
internal fun Throwable.wrap(method: String) = IllegalStateException("[WintecManager.$method] failed: $this", this)
