/*
 * Contract for one SLE device session over BLE. start and stop drive a connection lifecycle seen
 * through state, and the send, read and write methods exchange packets with the connected device
 * as Rx types that may fail or time out. SleManagerImpl implements it, and SSLPManagerImpl builds
 * its SSLP traffic on sendSSLPCmd.
 */
package ru.gardavex.ble.sle

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import ru.gardavex.ble.sle.model.DataPacket
import ru.gardavex.ble.sle.model.SleMode
import ru.gardavex.ble.sle.model.SleSerial
import ru.gardavex.ble.sle.model.VariableBle
import ru.gardavex.ble.sle.state.SleState

interface SleManager {
  val state: Flowable<SleState>
  fun getSoftwareVersion(): Single<String>

  fun start(address: String)
  fun stop()

  fun sendCmd(cmd: Byte, timeout: Long, params: List<VariableBle>): Completable
  fun sendCmdWithoutObservingState(cmd: Byte, timeout: Long, params: List<VariableBle>): Completable
  fun sendSSLPCmd(packets: List<DataPacket>, timeout: Long): Single<ByteArray>

  fun sendBtnUp(timeDelta: Int): Completable
  fun sendBtnDown(): Completable
  fun sendBtnHold(timeDelta: Int): Completable
  fun sendMode(mode: SleMode): Completable
  fun setTime(time: Long): Completable

  fun postCmd(packet: DataPacket, timeout: Long): Single<ByteArray>

  fun readSerial(): Single<SleSerial>

  fun requestStatus(): Completable
}
