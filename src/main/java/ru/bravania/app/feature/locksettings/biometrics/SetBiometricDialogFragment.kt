/*
 * Bottom-sheet dialog that asks the user to confirm biometrics and saves the outcome through
 * SetBiometricViewModel. A tap on the set button opens a biometric prompt; success saves true and
 * failure-with-error saves false, and the view model's onSettingsSaved event then dismisses the
 * dialog. Callers open and close it through the companion by fragment tag, and the listener hears
 * every dismissal. The view model is only created in onActivityCreated, so any prompt callbacks
 * must come after that.
 */
package ru.bravania.app.feature.locksettings.biometrics

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.biometric.BiometricPrompt
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import ru.bravania.app.R
import ru.bravania.app.biometric.showBiometricPrompt
import ru.bravania.app.databinding.FragmentDialogSetBiometricBinding
import ru.bravania.app.feature.locksettings.getLockSettingsFeatureComponent
import ru.bravania.app.feature.locksettings.statistics.LockSettingsStatisticsManager
import ru.bravania.app.ui.bottomsheet.SLBottomSheetDialog
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.android.showLongToast
import ru.bravania.lib.std.mvvm.of

class SetBiometricDialogFragment : SLBottomSheetDialog<FragmentDialogSetBiometricBinding>() {

    /**
     * Set only by newInstance; onDismiss skips the callback when it is null.
     */
    private var listener: SetBiometricDialogListener? = null
    /**
     * Holds the current prompt so that a repeated tap can cancel it before a new one is shown.
     */
    private var biometricPrompt: BiometricPrompt? = null

    private lateinit var viewModelFactory: SetBiometricViewModelFactory
    private lateinit var viewModel: SetBiometricViewModel

    override fun onInflate(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): FragmentDialogSetBiometricBinding =
        DataBindingUtil.inflate<FragmentDialogSetBiometricBinding>(inflater, R.layout.fragment_dialog_set_biometric, container, attachToParent)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.set_biometric_title)
        setImageResource(R.drawable.ic_biometric)
        // The prompt is shown only on this tap, never automatically when the view opens.
        contentBinding.setBiometric.setOnClickListener { showBiometric() }
        contentBinding.dismissDialog.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = requireActivity()
        // A fresh subcomponent is built from the activity's lock-settings component each time, and
        // it supplies the factory.
        viewModelFactory = activity.getLockSettingsFeatureComponent().setBiometricsComponent.build().viewModelFactory
        viewModel = viewModelFactory.of(this).get(SetBiometricViewModel::class)
        // Tied to viewLifecycleOwner, so the dismiss runs only while the view exists.
        viewModel.onSettingsSaved.observe(viewLifecycleOwner) {
            dismissAllowingStateLoss()
        }
    }

    private fun showBiometric() {
        biometricPrompt?.cancelAuthentication()
        // A failed attempt only logs, and the prompt keeps waiting. An error shows its text as a
        // toast, and runCatching swallows any toast failure so the false result is still saved.
        // Both the success and error paths call onBiometricEntered and record a statistics event.
        biometricPrompt = showBiometricPrompt(
            title = getString(R.string.fingerprint_enter_to_app),
            onAuthenticationSucceeded = { result ->
                SLog.v(TAG, "[showBiometric] access granted: %s", result)
                viewModel.onBiometricEntered(true)
                LockSettingsStatisticsManager.collectOnConfirmSetBiometricEvent()
            },
            onAuthenticationFailed = {
                SLog.w(TAG, "[showBiometric] access denied")
            },
            onAuthenticationError = { errorCode, errorString ->
                SLog.e(TAG, "[showBiometric] errorCode: %s, errorString: %s", errorCode, errorString)
                runCatching { showLongToast(errorString.toString()) }
                viewModel.onBiometricEntered(false)
                LockSettingsStatisticsManager.collectOnRejectSetBiometricEvent()
            }
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The listener is told before the base dismissal runs, whether the dialog closed through a
        // button, a save or close().
        listener?.onDismiss()
        super.onDismiss(dialog)
    }

    companion object {

        @JvmStatic
        fun open(
            fm: FragmentManager,
            listener: SetBiometricDialogListener
        ): Unit? = open(fm, listener, TAG)

        /**
         * Returns Unit once the dialog is shown and null when no FragmentManager was given, so
         * callers can see whether anything happened.
         */
        fun open(
            fm: FragmentManager?,
            listener: SetBiometricDialogListener,
            tag: String = TAG
        ): Unit? {
            if (fm != null) {
                SLog.v(TAG, "[open] listener: %s, tag: %s", listener, tag)
                newInstance(listener).show(fm, tag)
                return Unit
            }
            return null
        }

        @JvmStatic
        fun close(
            fm: FragmentManager?
        ): Unit? = close(fm, TAG)

        /**
         * Returns Unit only when a fragment with this tag exists and is a DialogFragment; a
         * missing manager, missing fragment or other fragment type gives null.
         */
        fun close(
            fm: FragmentManager?,
            tag: String = TAG
        ): Unit? {
            var result: Unit? = null
            if (fm != null) {
                val fragment = fm.findFragmentByTag(tag)
                if (fragment != null) {
                    SLog.v(TAG, "[close] tag: %s", tag)
                    result = (fragment as? DialogFragment)?.dismissAllowingStateLoss()
                }
            }
            return result
        }

        /**
         * The listener is set on the instance directly, not through arguments.
         */
        private fun newInstance(listener: SetBiometricDialogListener): SetBiometricDialogFragment =
            SetBiometricDialogFragment().also {
                it.listener = listener
            }

    }

}

/**
 * This tag is used both for logging and as the default fragment tag.
 */
private const val TAG = "SetBiometricDialogFragment"
