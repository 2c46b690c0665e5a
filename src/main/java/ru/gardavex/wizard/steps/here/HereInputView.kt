/*
 * Screen contract the presenter drives: progress, error and completion signals, plus name and
 * phone fields.
 */
package ru.gardavex.wizard.steps.here

import com.hannesdorfmann.mosby3.mvp.MvpView

interface HereInputView : MvpView {
    fun showProgress()
    fun hideProgress()
    fun showError()
    fun showCompleted()
    fun showName(name: String)
    fun showPhone(phone: String)
}
