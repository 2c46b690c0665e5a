/*
 * Adapts a Wintec BLE manager to the SDK's BluetoothDeviceManager by reading its state stream,
 * wintecManager.states, on the injected scheduler. The device flowable turns connected states into
 * a full Device built by mapToDomain. Later non-connected states turn into an offline copy of the
 * last Device that was emitted. The connectionState flowable maps every state to a plain connected
 * or disconnected value. start and stop are passed straight to the Wintec manager, whose states
 * feed both flowables. Each read of either property builds a new flowable with its own
 * remembered-value holder.
 */
package ru.bravania.sdk.device.ble.lollipop

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.atomic.AtomicReference
import ru.bravania.lib.ble.wintec.WintecManager
import ru.bravania.lib.ble.wintec.model.WintecDeviceStatusImpl
import ru.bravania.lib.ble.wintec.state.WintecState
import ru.bravania.lib.ble.wintec.state.WintecStateConnected
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.reactive.createFlowable
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.device.data.bluetooth.BluetoothDeviceManager
import ru.bravania.sdk.device.data.model.ConnectionState
import ru.bravania.sdk.device.data.model.StateConnected
import ru.bravania.sdk.device.data.model.StateDisconnected
import ru.bravania.sdk.device.domain.model.AutostartsEmpty
import ru.bravania.sdk.device.domain.model.BleConnectionEstablished
import ru.bravania.sdk.device.domain.model.BleConnectionNone
import ru.bravania.sdk.device.domain.model.Device
import ru.bravania.sdk.device.domain.model.DeviceCategory
import ru.bravania.sdk.device.domain.model.DeviceStateEmpty
import ru.bravania.sdk.device.domain.model.DeviceStateImpl
import ru.bravania.sdk.device.domain.model.ElectricStatusEmpty
import ru.bravania.sdk.device.domain.model.Features
import ru.bravania.sdk.device.domain.model.GeoEmpty
import ru.bravania.sdk.device.domain.model.Guard
import ru.bravania.sdk.device.domain.model.LastEventEmpty
import ru.bravania.sdk.device.domain.model.LinkDevicesEmpty
import ru.bravania.sdk.device.domain.model.MPhonesNotSupported
import ru.bravania.sdk.device.domain.model.Mode
import ru.bravania.sdk.device.domain.model.OfflineReason
import ru.bravania.sdk.device.domain.model.ReedListEmpty
import ru.bravania.sdk.device.domain.model.RegistrationPlateEmpty
import ru.bravania.sdk.device.domain.model.SensorsImpl
import ru.bravania.sdk.device.domain.model.Shared
import ru.bravania.sdk.device.domain.model.SmartComfortOptionsEmpty
import ru.bravania.sdk.device.domain.model.StatusOffline
import ru.bravania.sdk.device.domain.model.StatusOnline
import ru.bravania.sdk.device.domain.model.TelemetryEmpty
import ru.bravania.sdk.device.domain.model.TimerEmpty
import ru.bravania.sdk.device.domain.model.TimerPending
import ru.bravania.sdk.device.domain.model.TimestampImpl
import ru.bravania.sdk.device.domain.model.TypeEmpty
import ru.bravania.sdk.device.domain.model.Value
import ru.bravania.sdk.device.domain.model.VisionEmpty

/**
 * -1 fills the numeric Device argument that a Wintec state does not carry, and EMPTY fills the
 * text arguments it does not carry.
 */
private const val NULL: Long = -1L
private const val EMPTY: String = ""

private const val TAG: String = "BtDeviceManagerWT"

internal class BluetoothDeviceManagerWT(
  private val wintecManager: WintecManager,
  private val timeProvider: TimeProvider,
  private val scheduler: Scheduler
) : BluetoothDeviceManager {

  /**
   * A connected state is mapped, emitted and remembered. A non-connected state emits only when a
   * device was already emitted, so states that arrive before the first connection produce nothing.
   * BUFFER keeps every item when the downstream is slower than the scheduler.
   */
  override val device: Flowable<Device>
    get() {
      return createFlowable(
        BackpressureStrategy.BUFFER
      ) { emitter ->

        val deviceRef = AtomicReference<Device?>()

        // Handing the upstream subscription to the emitter means that cancelling the downstream
        // also disposes the subscription to wintecManager.states.
        emitter.setDisposable(
          wintecManager.states
            .observeOn(scheduler)
            .doOnNext { state ->
              SLog.d(TAG, "[listenState] state: %s", state)
            }
            .doOnError { error ->
              SLog.e(TAG, "[listenState] failed: %s", error)
            }
            .doFinally {
              // Runs on completion, error or disposal, so no remembered device is kept once the
              // upstream subscription ends.
              deviceRef.set(null)
            }
            .subscribeBy(
              onNext = { state: WintecState ->
                if (state is WintecStateConnected) {
                  // The timestamp is taken from timeProvider.now at this moment, and offline
                  // copies made later keep that same timestamp.
                  val device = mapToDomain(state)
                  SLog.w(TAG, "[listenState] emit online: %s", device.status)
                  emitter.onNext(device)
                  // The device is stored after it is emitted, so the next disconnect copies this
                  // latest version rather than an older one.
                  deviceRef.set(device)
                } else {
                  // Re-emit the last known device as offline, if any
                  deviceRef.get()?.run {
                    // copy changes only the status and keeps the device state and features from
                    // the last connection. Example: connected, then disconnected, then
                    // disconnected again emits the online device, then one offline copy, then a
                    // second identical offline copy, because each non-connected state re-emits.
                    val deviceOffline =
                      copy(status = StatusOffline(OfflineReason.DEVICE_OFFLINE, BleConnectionNone))
                    SLog.w(TAG, "[listenState] emit offline: %s", deviceOffline.status)
                    emitter.onNext(deviceOffline)
                    deviceRef.set(deviceOffline)
                  }
                }
              }
            )
        )
      }
    }

  /**
   * Every upstream state gives exactly one item, with no check for repeats: StateConnected
   * carrying the state's address, or StateDisconnected.
   */
  override val connectionState: Flowable<ConnectionState>
    get() {
      return createFlowable(
        BackpressureStrategy.BUFFER
      ) { emitter: FlowableEmitter<ConnectionState> ->

        val deviceRef = AtomicReference<ConnectionState?>()

        // Ties the upstream subscription to the emitter so that cancelling the flowable stops
        // listening to wintecManager.states.
        emitter.setDisposable(
          wintecManager.states
            .observeOn(scheduler)
            .doOnNext { state ->
              SLog.d(TAG, "[listenState] state: %s", state)
            }
            .doOnError { error ->
              SLog.e(TAG, "[listenState] failed: %s", error)
            }
            .doFinally {
              deviceRef.set(null)
            }
            .subscribeBy(
              onNext = { state: WintecState ->
                if (state is WintecStateConnected) {
                  SLog.v(TAG, "[listenConnection] emit online")
                  val deviceOnline = StateConnected(state.address)
                  emitter.onNext(deviceOnline)
                } else {
                  SLog.v(TAG, "[listenConnection] emit offline")
                  emitter.onNext(StateDisconnected)
                }
              }
            )
        )
      }
    }

  /**
   * Both flowables react only through wintecManager.states, so any connection that follows this
   * call shows up there rather than as a return value.
   */
  override fun start(address: String) {
    wintecManager.start(address)
  }

  override fun stop() {
    wintecManager.stop()
  }

  /**
   * Only three values come from the state: the address inside BleConnectionEstablished, the device
   * state mapped from status, and the current time. If status is not a WintecDeviceStatusImpl,
   * DeviceStateEmpty is used. Every other argument, including the whole Features flag set, is a
   * fixed value that is the same for each emission.
   */
  private fun mapToDomain(state: WintecStateConnected): Device = with(state) {
    Device(
      NULL,
      EMPTY,
      TypeEmpty,
      "BleWT",
      StatusOnline(
        BleConnectionEstablished(
          state.address,
          EMPTY,
          EMPTY
        )
      ),
      EMPTY,
      EMPTY,
      EMPTY,
      EMPTY,
      Shared.UNDEFINED,
      (status as? WintecDeviceStatusImpl)?.mapToDomain() ?: DeviceStateEmpty,
      GeoEmpty,
      TelemetryEmpty,
      ReedListEmpty,
      SmartComfortOptionsEmpty,
      MPhonesNotSupported,
      DeviceCategory.UNKNOWN,
      RegistrationPlateEmpty,
      ElectricStatusEmpty,
      VisionEmpty,
      Features(
        true,
        true,
        true,
        true,
        true,
        true,
        true,
        false,
        false,
        false,
        false,
        false,
        Features.Config(
          false,
          false,
          true,
          Features.Autostart(
            false,
            false,
            false
          ),
          false
        ),
        Features.Sensors(
          Features.Sensors.Temperature(
            false,
            false
          )
        ),
        false,
        true,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        true
      ),
      LastEventEmpty,
      AutostartsEmpty,
      LinkDevicesEmpty,
      TimestampImpl(timeProvider.now)
    )
  }

  /**
   * Priorities come from the order of the if-else chains. hijack wins over valet, and alarm wins
   * over arm. Each input such as door gives ALARM only when both it and alarm are set. Example:
   * door=true with alarm=false gives ACTIVE, and door=false with alarm=true gives INACTIVE. The
   * sensors take sksL, sksH and tilt. rStart set gives TimerPending in the second-to-last timer
   * slot, and every other value is fixed.
   */
  private fun WintecDeviceStatusImpl.mapToDomain(): DeviceStateImpl = with(this) {
    DeviceStateImpl(
      if (hijack)
        Mode.HIJACK
      else if (valet)
        Mode.VALET
      else
        Mode.REGULAR,
      if (alarm)
        Guard.ALARM
      else if (arm)
        Guard.ARMED
      else
        Guard.DISARMED,
      if (door && alarm)
        Value.ALARM
      else if (door)
        Value.ACTIVE
      else
        Value.INACTIVE,
      if (hood && alarm)
        Value.ALARM
      else if (hood)
        Value.ACTIVE
      else
        Value.INACTIVE,
      if (trunk && alarm)
        Value.ALARM
      else if (trunk)
        Value.ACTIVE
      else
        Value.INACTIVE,
      if (hBrake && alarm)
        Value.ALARM
      else if (hBrake)
        Value.ACTIVE
      else
        Value.INACTIVE,
      if (ign && alarm)
        Value.ALARM
      else if (ign)
        Value.ACTIVE
      else
        Value.INACTIVE,
      if (running && alarm)
        Value.ALARM
      else if (running)
        Value.ACTIVE
      else
        Value.INACTIVE,
      false,
      false,
      TimerEmpty,
      false,
      emptyMap(),
      false,
      false,
      false,
      SensorsImpl(
        sksL,
        sksH,
        tilt,
        false,
        false,
        false
      ),
      TimerEmpty,
      if (rStart)
        TimerPending
      else
        TimerEmpty,
      TimerEmpty,
      false,
      false,
      false
    )
  }

}
