/*
 * Screen contract that the request-pin presenter calls; phone and cmd may be null.
 */
package ru.gardavex.wizard.steps.sigmod

import com.hannesdorfmann.mosby3.mvp.MvpView

interface SigmodRequestPinView : MvpView {
    fun showCmd(cmd: String?)
    fun showError(e: Throwable)
    fun showPhone(phone: String?)
}
