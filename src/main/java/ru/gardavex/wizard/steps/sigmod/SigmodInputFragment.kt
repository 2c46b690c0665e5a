/*
 * Serves as the view of an MVP wizard step where the user enters a name and a PIN and sees a
 * read-only phone number. Edits to the two fields are debounced and pushed to the presenter, which
 * answers through the show* methods by filling fields, toggling progress or opening a result
 * dialog. The text subscriptions live only between onResume and onPause. Every result dialog has
 * only a close button, which calls presenter.getForward(), so each outcome hands control back to
 * the presenter.
 */
package ru.gardavex.wizard.steps.sigmod

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.hannesdorfmann.mosby3.mvp.MvpFragment
import com.jakewharton.rxbinding3.widget.RxTextView
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.fragment_wiz_sm_input.*
import ru.gardavex.wizard.WizardActivity
import ru.gardavex.wizard.getWizardFeatureComponent
import ru.bravania.app.helper.KeyboardUtil
import ru.bravania.app.rx.Disposables
import ru.bravania.app.wizard.R
import ru.bravania.lib.log.SLog

class SigmodInputFragment : MvpFragment<SigmodInputView, SigmodInputPresenter>(), SigmodInputView {
    /**
     * Holds the two text-change subscriptions under ID_NAME and ID_PIN; it is initialised in
     * onResume and released in onPause.
     */
    private val subscriptions = Disposables()
    /**
     * Tracks the single result dialog currently open, so each show* call can dismiss the previous
     * one before replacing it.
     */
    private var dialog: Dialog? = null

    companion object {
        private const val TAG = "SigmodInputView"
        /**
         * Drops the current-text event that afterTextChangeEvents emits on subscription, so
         * resubscribing in onResume does not resend unchanged text.
         */
        private const val SKIP_FIRST = 1L
        private const val DELAY = 200L

        private const val ID_NAME = 1
        private const val ID_PIN = 2

        fun newInstance() = SigmodInputFragment()
    }

    /**
     * Reads the presenter from the host activity's wizard feature component, so the fragment must
     * already be attached when this runs.
     */
    override fun createPresenter(): SigmodInputPresenter {
        return activity!!.getWizardFeatureComponent()
                .sigmodInputViewComponentBuilder
                .build()
                .buildPresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_wiz_sm_input, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as WizardActivity)
                .findViewById<Toolbar>(ru.bravania.app.feature.wizard.R.id.toolbar)
                ?.setTitle(getString(R.string.wiz_enter_data))

        // Removing the key listener stops keyboard edits to the phone field, while showPhone can
        // still set its text.
        phoneEdit.keyListener = null

        // Focuses the name field and opens the keyboard so input can start at once.
        nameEdit.requestFocus()
        KeyboardUtil.showSoftKeyboard(nameEdit)
    }

    override fun onResume() {
        super.onResume()
        subscriptions.init()
        // Debounce forwards a value only after 200 ms without edits, so typing "abc" quickly sends
        // one applyName("abc"). Without a scheduler argument, debounce emits on RxJava's
        // computation scheduler, so applyName is called from that thread.
        subscriptions.add(ID_NAME, RxTextView.afterTextChangeEvents(nameEdit)
                .skip(SKIP_FIRST)
                .debounce(DELAY, TimeUnit.MILLISECONDS)
                .map { it.editable!!.toString() }
                .subscribe(
                        presenter::applyName,
                        { SLog.e(TAG, "[nameChanged] failed: %s", it) }
                ))
        // Follows the same skip and debounce chain as the name field, sending PIN text to
        // applyPin.
        subscriptions.add(ID_PIN, RxTextView.afterTextChangeEvents(pinEdit)
                .skip(SKIP_FIRST)
                .debounce(DELAY, TimeUnit.MILLISECONDS)
                .map { it.editable!!.toString() }
                .subscribe(
                        presenter::applyPin,
                        { SLog.e(TAG, "[pinChanged] failed: %s", it) }
                ))
    }

    override fun onPause() {
        super.onPause()
        // Releasing here stops presenter updates while the fragment is paused; onResume builds
        // fresh subscriptions.
        subscriptions.release()
    }

    override fun onDestroyView() {
        // Dismissing here keeps the dialog from outliving the view, so a later show* call
        // starts from no open dialog.
        dialog?.dismiss()
        super.onDestroyView()
    }

    /**
     * Places the cursor after the new text, for example at 3 for "Ann". While subscribed, this
     * setText also produces a text-change event that reaches applyName after the debounce.
     */
    override fun showName(name: String) {
        nameEdit.setText(name)
        nameEdit.setSelection(name.length)
    }

    override fun showPin(pin: String) {
        pinEdit.setText(pin)
        pinEdit.setSelection(pin.length)
    }

    /**
     * Because the key listener was removed, the phone number reaches this field only through this
     * method.
     */
    override fun showPhone(phone: String) {
        phoneEdit.setText(phone)
        phoneEdit.setSelection(phone.length)
    }

    override fun showProgress() {
        progressView.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        progressView.visibility = View.GONE
    }

    override fun showCompleted() {
        dialog?.dismiss()
        // Making the dialog non-cancelable means back or outside taps cannot close it; the close
        // button is the only way out, and it calls getForward.
        dialog = AlertDialog.Builder(context!!)
                .setMessage(R.string.wiz_completed)
                .setCancelable(false)
                .setPositiveButton(ru.bravania.app.R.string.close) { _, _ -> presenter.getForward() }
                .show()
    }

    override fun showErrorWrongPin() {
        dialog?.dismiss()
        dialog = AlertDialog.Builder(context!!)
                .setMessage(R.string.wiz_error_404)
                .setCancelable(false)
                .setPositiveButton(ru.bravania.app.R.string.close) { _, _ -> presenter.getForward() }
                .show()
    }

    override fun showErrorDeviceOccupied() {
        dialog?.dismiss()
        dialog = AlertDialog.Builder(context!!)
                .setMessage(R.string.wiz_error_409)
                .setCancelable(false)
                .setPositiveButton(ru.bravania.app.R.string.close) { _, _ -> presenter.getForward() }
                .show()
    }

    override fun showErrorDeviceAlreadyMine() {
        dialog?.dismiss()
        dialog = AlertDialog.Builder(context!!)
                .setMessage(R.string.wiz_error_201)
                .setCancelable(false)
                .setPositiveButton(ru.bravania.app.R.string.close) { _, _ -> presenter.getForward() }
                .show()
    }

    override fun showErrorPinNotExists() {
        dialog?.dismiss()
        dialog = AlertDialog.Builder(context!!)
                .setMessage(R.string.wiz_error_1006)
                .setCancelable(false)
                .setPositiveButton(ru.bravania.app.R.string.close) { _, _ -> presenter.getForward() }
                .show()
    }

    override fun showErrorServerInternal() {
        dialog?.dismiss()
        dialog = AlertDialog.Builder(context!!)
                .setMessage(R.string.wiz_error_500)
                .setCancelable(false)
                .setPositiveButton(ru.bravania.app.R.string.close) { _, _ -> presenter.getForward() }
                .show()
    }

    /**
     * Serves as the fallback dialog for errors that have no dedicated show method, with the same
     * close-and-forward behaviour.
     */
    override fun showError() {
        dialog?.dismiss()
        dialog = AlertDialog.Builder(context!!)
                .setMessage(R.string.wiz_error_unexpected)
                .setCancelable(false)
                .setPositiveButton(ru.bravania.app.R.string.close) { _, _ -> presenter.getForward() }
                .show()
    }
}
