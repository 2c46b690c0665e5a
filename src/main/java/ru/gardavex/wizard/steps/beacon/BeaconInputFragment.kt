/*
 * Runs the wizard screen where the user enters a beacon's name and IMEI, using a Mosby MVP
 * presenter. Edits to the name and IMEI fields reach the presenter through debounced RxBinding
 * streams that exist only between onResume and onPause. The presenter fills the fields through
 * showName, showImei and showPhone, and reports outcomes through the show*Error and showCompleted
 * methods. Each of those replaces the dialog held in the dialog field with a non-cancelable one
 * whose Close button calls presenter.getForward().
 */
package ru.gardavex.wizard.steps.beacon

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.hannesdorfmann.mosby3.mvp.MvpFragment
import com.jakewharton.rxbinding3.widget.afterTextChangeEvents
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.fragment_wiz_beacon_input.*
import ru.gardavex.wizard.WizardActivity
import ru.gardavex.wizard.getWizardFeatureComponent
import ru.bravania.app.rx.Disposables
import ru.bravania.app.wizard.R
import ru.bravania.lib.log.SLog

class BeaconInputFragment : MvpFragment<BeaconInputView, BeaconInputPresenter>(), BeaconInputView {
	/**
	 * Keyed by ID_NAME and ID_IMEI; initialised in onResume and released in onPause, so text
	 * events are only forwarded while the fragment is resumed.
	 */
	private val subscriptions: Disposables = Disposables()
	private var dialog: Dialog? = null

	companion object {
		private const val TAG = "BeaconInputView"
		/**
		 * afterTextChangeEvents emits the field's current text on subscribe; skipping that one
		 * event stops each resume from re-sending the unchanged value to the presenter.
		 */
		private const val SKIP_FIRST = 1L
		/**
		 * Milliseconds of quiet needed before a value is forwarded, e.g. typing "abc" quickly
		 * sends only "abc", 200 ms after the last key.
		 */
		private const val DELAY = 200L
		private const val ID_NAME = 1
		private const val ID_IMEI = 2

		fun newInstance(): BeaconInputFragment {
			return BeaconInputFragment()
		}
	}

	/**
	 * Needs an attached activity; the presenter comes from the wizard feature component that the
	 * activity exposes.
	 */
	override fun createPresenter() = activity!!
			.getWizardFeatureComponent()
			.beaconInputViewComponentBuilder
			.build()
			.buildPresenter()

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.fragment_wiz_beacon_input, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		(activity as WizardActivity).findViewById<Toolbar>(ru.bravania.app.feature.wizard.R.id.toolbar)?.let {
			it.title = getString(R.string.wiz_enter_data)
		}
		// Removing the key listener keeps the keyboard from editing the phone field, so its text
		// comes only from showPhone.
		phoneEdit.keyListener = null
		nameEdit.requestFocus()
	}

	override fun onResume() {
		super.onResume()
		// Must run before add, because onPause released the container.
		subscriptions.init()
		subscriptions.add(ID_NAME, nameEdit
				.afterTextChangeEvents()
				.skip(SKIP_FIRST)
				.debounce(DELAY, TimeUnit.MILLISECONDS)
				.map { text -> text.editable!!.toString() }
				.subscribe(
						presenter::applyName,
						{ SLog.e(TAG, "[nameChanged] failed: %s", it) }
				)
		)
		subscriptions.add(ID_IMEI, imeiEdit
				.afterTextChangeEvents()
				.skip(SKIP_FIRST)
				.debounce(DELAY, TimeUnit.MILLISECONDS)
				.map { text -> text.editable!!.toString() }
				.subscribe(
						presenter::applyImei,
						{ SLog.e(TAG, "[imeiChanged] failed: %s", it) }
				)
		)
	}

	override fun onPause() {
		super.onPause()
		subscriptions.release()
	}

	override fun onDestroyView() {
		// Dismissed before the view goes away so no dialog stays attached to a detached screen.
		dialog?.dismiss()
		super.onDestroyView()
	}

	override fun showName(name: String) {
		// setText fires an after-text-change event, so while subscribed the presenter receives
		// this value back after the debounce delay.
		nameEdit.setText(name)
		// Puts the cursor after the last character.
		nameEdit.setSelection(name.length)
	}

	override fun showImei(imei: String) {
		imeiEdit.setText(imei)
		imeiEdit.setSelection(imei.length)
	}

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
		// Closes any dialog already shown so only one is kept in the field and on screen.
		dialog?.dismiss()
		dialog = AlertDialog
				.Builder(context!!)
				.setMessage(R.string.wiz_completed)
				.setCancelable(false)
				.setPositiveButton(ru.bravania.app.R.string.close) { _, _ -> presenter.getForward() }
				.show()
	}

	override fun showError() {
		dialog?.dismiss()
		dialog = AlertDialog
				.Builder(context!!)
				.setMessage(R.string.wiz_error_unexpected)
				.setCancelable(false)
				.setPositiveButton(ru.bravania.app.R.string.close) { _, _ -> presenter.getForward() }
				.show()
	}

	override fun showErrorServerInternal() {
		dialog?.dismiss()
		dialog = AlertDialog
				.Builder(context!!)
				.setMessage(R.string.wiz_error_500)
				.setCancelable(false)
				.setPositiveButton(ru.bravania.app.R.string.close) { _, _ -> presenter.getForward() }
				.show()
	}

	override fun showDeviceOccupiedError() {
		dialog?.dismiss()
		dialog = AlertDialog
				.Builder(context!!)
				.setMessage(R.string.wiz_error_409)
				.setCancelable(false)
				.setPositiveButton(ru.bravania.app.R.string.close) { _, _ -> presenter.getForward() }
				.show()
	}

	override fun showWrongPinError() {
		dialog?.dismiss()
		dialog = AlertDialog
				.Builder(context!!)
				.setMessage(R.string.wiz_error_404)
				.setCancelable(false)
				.setPositiveButton(ru.bravania.app.R.string.close) { _, _ -> presenter.getForward() }
				.show()
	}

	override fun showDeviceAlreadyMineError() {
		dialog?.dismiss()
		dialog = AlertDialog
				.Builder(context!!)
				.setMessage(R.string.wiz_error_201)
				.setCancelable(false)
				.setPositiveButton(ru.bravania.app.R.string.close) { _, _ -> presenter.getForward() }
				.show()
	}

	override fun showPinNotExistError() {
		dialog?.dismiss()
		dialog = AlertDialog
				.Builder(context!!)
				.setMessage(R.string.wiz_error_1006)
				.setCancelable(false)
				.setPositiveButton(ru.bravania.app.R.string.close) { _, _ -> presenter.getForward() }
				.show()
	}
}
