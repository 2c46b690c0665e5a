/*
 * Holds the callbacks the presenter uses to show the current phone or a failure.
 */
package ru.gardavex.wizard.steps.beacon

import com.hannesdorfmann.mosby3.mvp.MvpView

interface BeaconPhoneView : MvpView {
    fun showPhone(phone: String)
    fun showError(e: Throwable)
}
