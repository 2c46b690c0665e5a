/*
 * Base class for a full-screen lock dialog that cannot be cancelled, with each subclass supplying
 * the view model. The dialog watches the view model's security state and dismisses itself once it
 * becomes unlocked. It shows a biometric prompt whenever the view model signals one and turns
 * error commands into toasts or a too-many-attempts dialog. onResume asks the view model whether
 * biometrics are needed, and onPause closes any open prompt or logout dialog, so each resume
 * starts clean. Back presses go through a custom callback and never simply close the dialog.
 */
package ru.bravania.app.access

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.biometric.BiometricPrompt
import ru.bravania.app.R
import ru.bravania.app.biometric.showBiometricPrompt
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.android.showLongToast
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.lifecycle.android.applySystemBarsInsets
import ru.bravania.sdk.security.domain.model.LockScope
import ru.bravania.sdk.security.domain.model.SecurityState
import ru.bravania.sdk.security.domain.model.SecurityStateLocked
import ru.bravania.sdk.security.domain.model.SecurityStateUnlocked

private const val TAG = "AccessDialogFragment"

abstract class AccessDialogFragment : AppCompatDialogFragment() {

	protected abstract val viewModel: AccessViewModel
	/**
	 * Kept so that a new prompt or onPause can cancel the one already showing; it is null while no
	 * prompt is open.
	 */
	private var biometricPrompt: BiometricPrompt? = null
	/**
	 * Tracked in the same way as the prompt, so that at most one logout confirmation is open and
	 * onPause can close it.
	 */
	private var logoutDialog: AlertDialog? = null

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		SLog.v(TAG, "[onCreateDialog] this: %s, host: %s", this, context)
		return object : AppCompatDialog(requireContext(), theme) {

			// It is enabled from the start, so every back press sent to this dialog's dispatcher
			// lands here and the dialog itself never closes on back.
			private val onBackPressedCallback = object : OnBackPressedCallback(true) {

				override fun handleOnBackPressed() {
					// If the state is not locked, the safe cast yields null, and the check below
					// then takes the else branch.
					val scope = (viewModel.state.value as? SecurityStateLocked)?.scope
					SLog.w(TAG, "[handleOnBackPressed] scope: %s", scope)
					// A FEATURE-scoped lock lets the user back out of the host screen. Any other
					// scope, or a null one, moves the whole task to the background, so the locked
					// content stays behind the dialog.
					if (scope == LockScope.FEATURE) {
						activity?.onBackPressedDispatcher?.onBackPressed()
					} else {
						activity?.moveTaskToBack(true)
					}
				}
			}

			override fun onCreate(savedInstanceState: Bundle?) {
				super.onCreate(savedInstanceState)
				onBackPressedDispatcher.addCallback(onBackPressedCallback)
			}
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		view.applySystemBarsInsets()
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		// Together with the back callback, this leaves unlock or dismissAccessDialog as the only
		// ways to close the dialog.
		isCancelable = false
		dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
		// Every observer is tied to viewLifecycleOwner, so it is removed when the dialog's view is
		// destroyed.
		viewModel.state.observe(viewLifecycleOwner) { state: SecurityState ->
			if (state is SecurityStateUnlocked) {
				SLog.w(TAG, "[onUnlocked] this: %s, host: %s", this, context)
				// Allowing state loss keeps an unlock that arrives after onSaveInstanceState from
				// throwing.
				dismissAllowingStateLoss()
			}
		}
		observeShowBiometric()
		observeError()
	}

	private fun observeShowBiometric() {
		viewModel.onBiometricsShowNeeded.observe(viewLifecycleOwner) {
			showBiometric()
		}
	}

	private fun observeError() {
		// A failed unlock shows nothing, too many attempts opens its own dialog when a timeout is
		// known, and every other error gets a generic toast.
		viewModel.command.observe(viewLifecycleOwner) { command: ErrorSecurity ->
			when (command) {
				is ErrorSecurity.TooManyAttemptsError -> {
					val sec = command.sec
					if (sec != null) {
						// The child fragment manager ties this dialog to the lock dialog's own
						// lifetime.
						TooManyAttemptsDialog.open(childFragmentManager, sec)
					} else {
						showShortToast(R.string.error_has_occured)
					}
				}
				is ErrorSecurity.UnlockFailedError -> Unit
				else -> showShortToast(R.string.error_has_occured)
			}
		}
	}

	override fun onResume() {
		super.onResume()
		// This pairs with onPause, which cancels the prompt, so returning to the screen can
		// request a fresh one.
		viewModel.showBiometricIfNeeded()
	}

	override fun onPause() {
		super.onPause()
		biometricPrompt?.cancelAuthentication()
		biometricPrompt = null
		logoutDialog?.dismiss()
		logoutDialog = null
	}

	/**
	 * Returns null and shows nothing while the fragment has no view, and returns Unit once the
	 * dialog is shown. Any earlier dialog is dismissed first, so only one is tracked.
	 */
	protected fun showLogoutDialog(): Unit? {
		val context = view?.context ?: return null
		logoutDialog?.dismiss()
		logoutDialog = AlertDialog.Builder(context)
			.setTitle(R.string.app_name)
			.setMessage(R.string.logout_question)
			.setPositiveButton(android.R.string.ok) { _, _ -> viewModel.onLogoutConfirmedClick() }
			.setNegativeButton(android.R.string.cancel, null)
			.show()
		return Unit
	}

	/**
	 * Returns null when the fragment has no activity. Success reports true to the view model and a
	 * failed attempt reports false. Errors only log and toast, and runCatching keeps an exception
	 * from the toast inside the callback.
	 */
	protected fun showBiometric(): Unit? {
		val activity = activity ?: return null
		biometricPrompt?.cancelAuthentication()
		biometricPrompt = showBiometricPrompt(
			title = activity.resources.getString(R.string.fingerprint_enter_to_app),
			onAuthenticationSucceeded = {
				SLog.i(TAG, "[showBiometric] access granted: %s", it)
				viewModel.onFingerprintEntered(true)
			},
			onAuthenticationFailed = {
				SLog.w(TAG, "[showBiometric] access denied")
				viewModel.onFingerprintEntered(false)
			},
			onAuthenticationError = { errorCode: Int, errorString: CharSequence ->
				SLog.e(TAG, "[showBiometric] errorCode: %s, errorString: %s", errorCode, errorString)
				runCatching { activity.showLongToast(errorString.toString()) }
			}
		)
		return Unit
	}
}
