/*
 * Screen contract for the transfer-input presenter: a progress toggle, completion, one method per
 * recognised error, and a generic fallback.
 */
package ru.gardavex.wizard.steps.transfer

import com.hannesdorfmann.mosby3.mvp.MvpView

interface TransferInputView : MvpView {
    fun showCompleted()

    fun showProgress()
    fun hideProgress()

    fun showPermissionDeniedError()
    fun showWrongCodeError()
    fun showNoTriesError()
    fun showCodeFormatError()
    fun showError()
    fun showErrorServerInternal()
}
