/*
 * Screen contract the sigmod presenter drives: field setters called on every node, progress
 * toggles, a completion signal, and one method per failure kind plus a generic fallback.
 */
package ru.gardavex.wizard.steps.sigmod

import com.hannesdorfmann.mosby3.mvp.MvpView

interface SigmodInputView : MvpView {

    fun showName(name: String)
    fun showPin(pin: String)
    fun showPhone(phone: String)

    fun showProgress()
    fun hideProgress()

    fun showCompleted()

    fun showErrorWrongPin()
    fun showErrorDeviceOccupied()
    fun showErrorDeviceAlreadyMine()
    fun showErrorPinNotExists()
    fun showErrorServerInternal()
    fun showError()
}
