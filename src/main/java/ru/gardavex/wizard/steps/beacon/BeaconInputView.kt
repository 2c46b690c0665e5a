/*
 * Display contract the beacon-input presenter drives: setters for name, IMEI and phone, a progress
 * toggle, completion, and one generic plus five specific error messages.
 */
package ru.gardavex.wizard.steps.beacon

import com.hannesdorfmann.mosby3.mvp.MvpView

interface BeaconInputView : MvpView {
  fun showName(name: String)

  fun showImei(imei: String)

  fun showPhone(phone: String)

  fun showProgress()

  fun hideProgress()

  fun showCompleted()

  fun showError()

  fun showErrorServerInternal()

  fun showDeviceOccupiedError()

  fun showWrongPinError()

  fun showDeviceAlreadyMineError()

  fun showPinNotExistError()
}
