/*
 * Screen for entering the beacon password. It takes its presenter from the wizard feature
 * component and focuses the password field with the keyboard shown. Typed text goes to the
 * presenter after a pause, and the presenter writes text back through showPassword. Typing is
 * watched only between onResume and onPause, and errors reported to showError are ignored.
 */
package ru.gardavex.wizard.steps.beacon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.google.android.material.textfield.TextInputEditText
import com.hannesdorfmann.mosby3.mvp.MvpFragment
import com.jakewharton.rxbinding3.widget.afterTextChangeEvents
import ru.gardavex.wizard.WizardActivity
import ru.gardavex.wizard.getWizardFeatureComponent
import ru.bravania.app.helper.KeyboardUtil
import ru.bravania.app.rx.Disposables
import ru.bravania.app.wizard.R
import ru.bravania.lib.log.SLog
import java.util.concurrent.TimeUnit
import ru.bravania.app.feature.wizard.R as FeatureR

class BeaconPassFragment : MvpFragment<BeaconPassView, BeaconPassPresenter>(), BeaconPassView {

    companion object {

        private const val ID_PASS = 1

        private const val FIRST = 1L
        private const val DELAY = 200L

        private const val TAG = "BeaconPassView"

        fun newInstance(): BeaconPassFragment = BeaconPassFragment()

    }

    private val subscriptions = Disposables()

    /**
     * Looked up on every access and asserts that the view exists, so it works only between
     * onCreateView and onDestroyView.
     */
    private val passEdit: TextInputEditText
        get() = view!!.findViewById(FeatureR.id.passEdit)

    override fun createPresenter(): BeaconPassPresenter = activity!!
            .getWizardFeatureComponent()
            .beaconPassViewComponentBuilder
            .build()
            .buildPresenter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_wiz_beacon_pass, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as WizardActivity).findViewById<Toolbar>(FeatureR.id.toolbar)?.title = getString(R.string.wiz_beacon_pass)
        passEdit.requestFocus()
        KeyboardUtil.showSoftKeyboard(passEdit)
    }

    override fun onResume() {
        super.onResume()
        // Paired with release in onPause, so the text watcher lives only while the fragment is
        // resumed and a new one is built on each resume.
        subscriptions.init()
        // skip(FIRST) drops the event emitted on subscription for the text already present, so
        // only edits reach applyPassword. debounce waits DELAY ms (200) after the last change, so
        // typing "abc" quickly sends a single "abc".
        subscriptions.add(ID_PASS, passEdit.afterTextChangeEvents()
                .skip(FIRST)
                .debounce(DELAY, TimeUnit.MILLISECONDS)
                .map { it.editable!!.toString() }
                .subscribe(
                        { presenter.applyPassword(it) },
                        { SLog.e(TAG, "[passChanged] failed: %s", it) }
                )
        )
    }

    override fun onPause() {
        super.onPause()
        subscriptions.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        KeyboardUtil.hideSoftKeyboard(activity)
    }

    override fun showPassword(password: String) {
        passEdit.setText(password)
        // Places the cursor after the inserted text, so further typing appends to it.
        passEdit.setSelection(password.length)
    }

    override fun showError(e: Throwable) {
    }
}
