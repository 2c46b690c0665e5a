/*
 * Public contract of the Wintec device manager. start takes an address and stop takes none, states
 * is a stream of WintecState, and the other calls return Rx types that do nothing until
 * subscribed.
 */
package ru.bravania.lib.ble.wintec

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import ru.bravania.lib.ble.wintec.model.DeviceInfo
import ru.bravania.lib.ble.wintec.model.WintecCmd
import ru.bravania.lib.ble.wintec.model.WintecSettingsInfo
import ru.bravania.lib.ble.wintec.state.WintecState

interface WintecManager {
  fun start(address: String)
  fun stop()
  val states: Flowable<WintecState>
  fun getSettings(): Single<WintecSettingsInfo>
  /**
   * It returns a Single of WintecSettingsInfo, so the caller receives settings back from the
   * write.
   */
  fun setSettings(settings: WintecSettingsInfo): Single<WintecSettingsInfo>
  fun getDeviceInfo(): Single<DeviceInfo>
  fun requestStatus(): Completable
  fun sendCmd(cmd: WintecCmd): Completable
}
