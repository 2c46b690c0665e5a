/*
 * Screen for entering a device-transfer code. It sets the toolbar title, focuses the code field
 * with the keyboard open, and, while resumed, sends each settled edit of the field to the
 * presenter's applyCode. The presenter answers through the view methods, either toggling the
 * progress overlay or opening a result dialog for completion or for one of several error kinds.
 */
package ru.gardavex.wizard.steps.transfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.google.android.material.textfield.TextInputEditText
import com.hannesdorfmann.mosby3.mvp.MvpFragment
import com.jakewharton.rxbinding3.widget.afterTextChangeEvents
import java.util.concurrent.TimeUnit
import ru.gardavex.wizard.WizardActivity
import ru.gardavex.wizard.getWizardFeatureComponent
import ru.bravania.app.helper.KeyboardUtil
import ru.bravania.app.rx.Disposables
import ru.bravania.app.wizard.R
import ru.bravania.lib.log.SLog

class TransferInputFragment : MvpFragment<TransferInputView, TransferInputPresenter>(), TransferInputView {

    /**
     * The presenter comes from the host activity's wizard feature component, so the fragment must
     * be attached to an activity that provides one. A new subcomponent is built on each call.
     */
    override fun createPresenter() = requireActivity()
        .getWizardFeatureComponent()
        .transferInputViewComponentBuilder
        .build()
        .buildPresenter()

    /**
     * Holds the code-field subscription under ID_TRANSFER_CODE. It is filled in onResume and
     * released in onPause, so edits are watched only while the fragment is resumed.
     */
    private val subscriptions = Disposables()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_wiz_transfer_input, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as WizardActivity)
            .findViewById<Toolbar>(ru.bravania.app.feature.wizard.R.id.toolbar)
            ?.title = getString(R.string.wiz_transfer_device)
        requireView().findViewById<TextInputEditText>(ru.bravania.app.feature.wizard.R.id.codeEdit).requestFocus()
        // Opens the keyboard on the field that was just focused, so typing can start at once.
        KeyboardUtil.showSoftKeyboard(
            requireView().findViewById<TextInputEditText>(ru.bravania.app.feature.wizard.R.id.codeEdit))
    }

    override fun onResume() {
        super.onResume()
        // The container is prepared again on every resume, because onPause releases it; only after
        // that is the field listener added.
        subscriptions.init()
        listenCodeChanges()
    }

    private fun listenCodeChanges() {
        // skip(SKIP_FIRST) drops the event that RxBinding emits on subscribe with the current
        // text, so a resume does not resend an unchanged code. debounce(DELAY) waits for 200 ms of
        // quiet: typing 1, 2, 3 quickly produces one applyCode("123"). Debounce delivers on
        // RxJava's computation scheduler, so applyCode runs off the main thread. An error is only
        // logged and ends the stream until the next resume.
        subscriptions.add(ID_TRANSFER_CODE, requireView()
            .findViewById<TextInputEditText>(ru.bravania.app.feature.wizard.R.id.codeEdit)
            .afterTextChangeEvents()
            .skip(SKIP_FIRST)
            .debounce(DELAY, TimeUnit.MILLISECONDS)
            .map { it.editable!!.toString() }
            .subscribe(presenter::applyCode) { SLog.e(TAG, "[listenCodeChanges] failed: %s", it) })
    }

    override fun onPause() {
        super.onPause()
        // Stops watching the code field until the next onResume.
        subscriptions.release()
    }

    override fun showProgress() {
        // The overlay is shown with VISIBLE; hideProgress uses GONE, so the overlay takes no
        // layout space while hidden.
        requireView().findViewById<FrameLayout>(ru.bravania.app.feature.wizard.R.id.progressView)
            .visibility = View.VISIBLE
    }

    override fun hideProgress() {
        requireView().findViewById<FrameLayout>(ru.bravania.app.feature.wizard.R.id.progressView)
            .visibility = View.GONE
    }

    /**
     * The dialog is not cancelable, so the Close button is the only way out. It goes through
     * presenter.getForward(), as in every dialog below.
     */
    override fun showCompleted() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.wiz_transfer_device_completed_title)
            .setMessage(R.string.wiz_transfer_device_completed)
            .setCancelable(false)
            .setPositiveButton(ru.bravania.app.R.string.close) { _, _ -> presenter.getForward() }
            .show()
    }

    /**
     * The error dialogs below differ only in their message resource; the presenter chooses which
     * one to call.
     */
    override fun showError() {
        AlertDialog.Builder(requireContext())
            .setTitle(ru.bravania.app.R.string.error)
            .setMessage(R.string.wiz_transfer_error_unexpected)
            .setCancelable(false)
            .setPositiveButton(ru.bravania.app.R.string.close) { _, _ -> presenter.getForward() }
            .show()
    }

    override fun showPermissionDeniedError() {
        AlertDialog.Builder(requireContext())
            .setTitle(ru.bravania.app.R.string.error)
            .setMessage(R.string.wiz_transfer_error_permission_denied)
            .setCancelable(false)
            .setPositiveButton(ru.bravania.app.R.string.close) { _, _ -> presenter.getForward() }
            .show()
    }

    override fun showErrorServerInternal() {
        AlertDialog.Builder(requireContext())
            .setTitle(ru.bravania.app.R.string.error)
            .setMessage(ru.bravania.app.wizard.R.string.wiz_error_500)
            .setCancelable(false)
            .setPositiveButton(ru.bravania.app.R.string.close) { _, _ -> presenter.getForward() }
            .show()
    }

    override fun showNoTriesError() {
        AlertDialog.Builder(requireContext())
            .setTitle(ru.bravania.app.R.string.error)
            .setMessage(ru.bravania.app.wizard.R.string.wiz_error_1008)
            .setCancelable(false)
            .setPositiveButton(ru.bravania.app.R.string.close) { _, _ -> presenter.getForward() }
            .show()
    }

    override fun showCodeFormatError() {
        AlertDialog.Builder(requireContext())
            .setTitle(ru.bravania.app.R.string.error)
            .setMessage(ru.bravania.app.wizard.R.string.wiz_error_1007)
            .setCancelable(false)
            .setPositiveButton(ru.bravania.app.R.string.close) { _, _ -> presenter.getForward() }
            .show()
    }

    override fun showWrongCodeError() {
        AlertDialog.Builder(requireContext())
            .setTitle(ru.bravania.app.R.string.error)
            .setMessage(ru.bravania.app.wizard.R.string.wiz_transfer_error_404)
            .setCancelable(false)
            .setPositiveButton(ru.bravania.app.R.string.close) { _, _ -> presenter.getForward() }
            .show()
    }

    companion object {
        private const val TAG = "TransferInputFragment"
        /**
         * Key under which the code-field subscription is stored in subscriptions.
         */
        private const val ID_TRANSFER_CODE = 1
        /**
         * Debounce window for code edits, in milliseconds.
         */
        private const val DELAY = 200L
        /**
         * Number of leading text events ignored, which covers the initial event emitted on
         * subscribe.
         */
        private const val SKIP_FIRST = 1L

        /**
         * The fragment has no arguments bundle; its presenter gets everything from the host
         * activity's component.
         */
        fun newInstance(): TransferInputFragment {
            return TransferInputFragment()
        }
    }
}
