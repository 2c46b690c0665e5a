/*
 * Screen contract: showInfo gets a node's phone and cmd, and showError gets stream failures.
 */
package ru.gardavex.wizard.steps.beacon

import com.hannesdorfmann.mosby3.mvp.MvpView

interface BeaconRequestImeiView : MvpView {

    fun showInfo(phone: String, cmd: String)

    fun showError(e: Throwable)

}
