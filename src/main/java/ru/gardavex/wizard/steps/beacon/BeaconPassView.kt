/*
 * Contract through which the password presenter shows a password or a failure.
 */
package ru.gardavex.wizard.steps.beacon

import com.hannesdorfmann.mosby3.mvp.MvpView

interface BeaconPassView : MvpView{
    fun showPassword(password: String)
    fun showError(e: Throwable)
}
