/*
 * Lets the user pick how the app is locked and runs a biometric check when that is needed. On
 * every resume it asks the view model to check biometric authentication and observes two view
 * model signals. One signal opens a system biometric prompt, whose result is reported back through
 * onBiometricEntered; the other opens a dialog that leads to the device security settings. The
 * fragment keeps at most one dialog and one prompt, replacing the old one before it creates a new
 * one, and it dismisses the dialog on pause.
 */
package ru.bravania.app.feature.securitysettings.access

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricPrompt
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ru.bravania.app.biometric.showBiometricPrompt
import ru.bravania.app.feature.appsettings.R
import ru.bravania.app.feature.appsettings.databinding.FragmentLockTypeBinding
import ru.bravania.app.feature.securitysettings.SecuritySettingsFeatureViewModel
import ru.bravania.app.feature.securitysettings.SecuritySettingsFeatureViewModelFactory
import ru.bravania.app.feature.securitysettings.getSecuritySettingsFeatureComponent
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.android.showLongToast
import ru.bravania.lib.std.mvvm.of

private const val TAG = "LockTypeFragment"

/**
 *
 * Type lock app selector
 */
class LockTypeFragment : Fragment() {

    private lateinit var binding: FragmentLockTypeBinding
    private lateinit var viewModelFactory: SecuritySettingsFeatureViewModelFactory
    private lateinit var viewModel: SecuritySettingsFeatureViewModel

    /**
     * Holding the dialog lets a repeated unavailable signal replace it instead of stacking a
     * second one, and lets onPause close it.
     */
    private var biometricsUnavailableDialog: Dialog? = null

    /**
     * Holds the last prompt shown, so it can be cancelled before a new one starts.
     */
    private var biometricPrompt: BiometricPrompt? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_lock_type, container, false)
        // Here the layout's LiveData follows the fragment's lifecycle, while the observers below
        // use viewLifecycleOwner.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModelFactory = getSecuritySettingsFeatureComponent(requireActivity())
            .getViewModelFactory()

        // This must be set before onResume, which calls checkBiometricsAuth on it;
        // onActivityCreated runs earlier in the lifecycle, so the lateinit field is ready by then.
        viewModel = viewModelFactory.of(requireActivity()).get(SecuritySettingsFeatureViewModel::class.java)
        binding.viewModel = viewModel
        observeBiometricAvailable()
        observeBiometricUnavailable()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onPause() {
        super.onPause()
        // Closing the dialog when the screen leaves the foreground, for example when OK opens the
        // system settings, keeps it from staying on screen; onResume then runs the check again.
        biometricsUnavailableDialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the security settings screen opened by
        // the dialog, so the check repeats after the user may have changed device security there.
        viewModel.checkBiometricsAuth()
    }

    private fun observeBiometricAvailable() {
        viewModel.onBiometricsAvailable.observe(viewLifecycleOwner) {
            showBiometric()
        }
    }

    private fun observeBiometricUnavailable() {
        viewModel.onBiometricsUnavailable.observe(viewLifecycleOwner) {
            showBiometricUnavailableDialog()
        }
    }

    private fun showBiometricUnavailableDialog() {
        biometricsUnavailableDialog?.dismiss()
        // OK starts the system security settings through activity, which is skipped if activity is
        // null. Cancel has no listener and only closes the dialog.
        biometricsUnavailableDialog = AlertDialog.Builder(requireContext())
            .setTitle(ru.bravania.app.R.string.attention)
            .setMessage(R.string.biometrics_unavailable_dialog)
            .setPositiveButton(ru.bravania.app.R.string.ok) { _, _ ->
                activity?.startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS))
            }
            .setNegativeButton(ru.bravania.app.R.string.cancel, null)
            .show()
    }

    private fun showBiometric() {
        // Cancelling the earlier prompt leaves only the newest one active.
        biometricPrompt?.cancelAuthentication()
        // A rejected attempt only logs and leaves the prompt open. Success reports true to the
        // view model, and an error reports false.
        biometricPrompt = showBiometricPrompt(
            resources.getString(ru.bravania.app.R.string.fingerprint_enter_to_app),
            onAuthenticationSucceeded = {
                SLog.v(TAG, "[showBiometric] access granted: %s", it)
                viewModel.onBiometricEntered(true)
            },
            onAuthenticationFailed = {
                SLog.w(TAG, "[showBiometric] access denied")
            },
            onAuthenticationError = { errorCode, errString ->
                SLog.e(TAG, "[showBiometric] errorCode: %s, errorString: %s", errorCode, errString)
                runCatching {
                    // runCatching swallows any exception thrown while showing the toast, so
                    // onBiometricEntered(false) still runs.
                    showLongToast(errString.toString())
                }
                viewModel.onBiometricEntered(false)
            })
    }
}
