/*
 * Screen for viewing and editing device codes, driven by DeviceCodesViewModel through LiveData
 * events. onCreateView inflates the binding. onActivityCreated then obtains the view-model through
 * the feature's Dagger subcomponent, wires the toolbar's save and back actions to it and
 * subscribes to its events, so the view-model must exist before any observer runs. The view-model
 * asks for biometric authentication, dialogs, progress and error toasts, and the fragment reports
 * user choices back: access granted, save, finish and settings opened. One dialog field holds
 * whichever alert is current, a new alert cancels the old one, and onDestroyView dismisses it.
 */
package ru.bravania.app.feature.deviceinfo.devicecodes

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import ru.bravania.app.R as AppR
import ru.bravania.app.biometric.createDeviceCodesPromptInfo
import ru.bravania.app.biometric.showBiometricPrompt
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.deviceinfo.getDeviceInfoFeatureComponent
import ru.bravania.app.feature.deviceinfo.R
import ru.bravania.app.feature.deviceinfo.databinding.FragmentDeviceCodesBinding
import ru.bravania.app.feature.deviceinfo.devicecodes.models.AccessDeniedError
import ru.bravania.app.feature.deviceinfo.devicecodes.models.ReadFailedError
import ru.bravania.app.feature.deviceinfo.devicecodes.models.WriteFailedError
import ru.bravania.app.helper.KeyboardUtil
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.android.showLongToast
import ru.bravania.lib.std.mvvm.of

private const val TAG = "DeviceCodesFragment"

class DeviceCodesFragment : Fragment() {

    private lateinit var binding: FragmentDeviceCodesBinding
    private lateinit var viewModel: DeviceCodesViewModel
    private lateinit var viewModelFactory: DeviceCodesViewModelFactory
    /**
     * The single alert currently on screen, if any. Each dialog observer replaces it, and
     * onDestroyView clears it.
     */
    private var dialog: AlertDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_device_codes, container, false)
        // Binding expressions follow LiveData only while this view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A new DeviceCodesComponent is built each time the view is set up, and only its factory
        // is kept.
        viewModelFactory = requireActivity()
            .getDeviceInfoFeatureComponent()
            .getDeviceCodesComponent()
            .build()
            .viewModelFactory

        // Must be assigned before binding.viewModel and the observers below, because they all read
        // this lateinit field.
        viewModel = viewModelFactory.of(this)[DeviceCodesViewModel::class.java]
        binding.viewModel = viewModel

        binding.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.saveItem) {
                KeyboardUtil.hideKeyboard(requireActivity(), requireView())
                viewModel.saveChanges()
            }
            // Returns true for every menu item, so clicks on items other than saveItem are
            // consumed and do nothing.
            true
        }

        // The navigation click does not leave the screen itself. The outcome is left to the
        // view-model.
        binding.toolbar.setNavigationOnClickListener {
            KeyboardUtil.hideKeyboard(requireActivity(), requireView())
            viewModel.onBackPressed()
        }

        // Each subscription is bound to viewLifecycleOwner, so it ends with the view and is
        // registered again when the view is recreated.
        observeAuthRequired()
        observeSaveButtonVisibility()
        observeUnsavedChangesDialog()
        observeProgress()
        observeScreenLockDialog()
        observeCodesRemovedDialog()
        observeError()
    }

    override fun onDestroyView() {
        // Dismissed before the view goes away so the window does not outlive it. Setting the field
        // to null keeps later code from touching the stale instance.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    private fun observeAuthRequired() {
        // Every emission shows the prompt again, and the emitted value is ignored.
        viewModel.authRequired.observe(viewLifecycleOwner) {
            showBiometricPrompt()
            SLog.v(TAG, "[observeAuthRequired] bimetric prompt is shown")
        }
    }

    private fun showBiometricPrompt() {
        val title = resources.getString(AppR.string.device_codes_access_prompt_title)
        val promptInfo = this.createDeviceCodesPromptInfo(title)
        // Without prompt info nothing is shown and no callback reaches the view-model.
        if (promptInfo == null) {
            SLog.w(TAG, "[showBiometricPrompt] rejected (promptInfo is null)")
            return
        }
        // Called on the Fragment type, so the extension and not this screen's own
        // showBiometricPrompt() is meant.
        (this as Fragment).showBiometricPrompt(
            title,
            promptInfo,
            {
                SLog.v(TAG, "[showBiometricPrompt] access granted: %s", it)
                // Only this success path tells the view-model that access was granted.
                viewModel.onDeviceCodesAccessGranted()
            },
            {
                // A rejected attempt is only logged, and the view-model is not notified.
                SLog.e(TAG, "[showBiometricPrompt] access denied")
            },
            { code, message ->
                SLog.e(TAG, "[showBiometricPrompt] errorCode: %s errorMessage: %s", code, message)
                // The view-model is informed first, then the system's error message is shown as a
                // toast.
                viewModel.onAuthenticationError()
                showLongToast(message.toString())
            }
        )
    }

    private fun observeSaveButtonVisibility() {
        viewModel.saveButtonVisible.observe(viewLifecycleOwner) {
            binding.toolbar.menu.findItem(R.id.saveItem).isVisible = it
        }
    }

    private fun observeUnsavedChangesDialog() {
        viewModel.showUnsavedChangesDialog.observe(viewLifecycleOwner) {
            // Cancelling any earlier alert keeps at most one on screen. The other dialog observers
            // do the same.
            dialog?.cancel()

            // The dialog cannot be cancelled, so the user must choose: Yes saves the changes and
            // No finishes without saving.
            dialog = AlertDialog.Builder(requireContext()).setTitle(AppR.string.unsaved_changes_title)
                .setMessage(AppR.string.unsaved_changes_message)
                .setPositiveButton(AppR.string.yes) { _, _ ->
                    viewModel.saveChanges()
                }.setNegativeButton(AppR.string.no) { _, _ ->
                    viewModel.finish()
                }.setCancelable(false).show()
        }
    }

    private fun observeProgress() {
        viewModel.inProgress.observe(viewLifecycleOwner) {
            // Comparing with true treats null as false, so a null value closes the progress
            // dialog.
            if (it == true) {
                ProgressDialogFragment.open(childFragmentManager)
            } else {
                ProgressDialogFragment.close(childFragmentManager)
            }
        }
    }

    private fun observeScreenLockDialog() {
        viewModel.screenLockDialog.observe(viewLifecycleOwner) {
            dialog?.cancel()

            // Close finishes the screen. The other button opens the system security settings and
            // then tells the view-model they were opened.
            dialog = AlertDialog.Builder(requireContext()).setTitle(R.string.screen_lock_required_title)
                .setMessage(R.string.screen_lock_required_message)
                .setNegativeButton(AppR.string.close) { _, _ ->
                    viewModel.finish()
                }.setPositiveButton(R.string.to_settings) { _, _ ->
                    startActivity(Intent(Settings.ACTION_SECURITY_SETTINGS))
                    viewModel.onScreenLockSettingsOpen()
                }.setCancelable(false).show()
        }
    }

    private fun observeCodesRemovedDialog() {
        viewModel.codesRemovedDialog.observe(viewLifecycleOwner) {
            dialog?.cancel()

            // The dialog is only an acknowledgement: its button just closes it, and back presses
            // or outside taps cannot dismiss it.
            dialog = AlertDialog.Builder(requireContext()).setTitle(R.string.codes_removed_title)
                .setMessage(R.string.codes_removed_message)
                .setPositiveButton(R.string.understood) { _, _ ->
                }.setCancelable(false).show()
        }
    }

    private fun observeError() {
        viewModel.error.observe(viewLifecycleOwner) {
            // This when has no else branch, so it must cover every subtype of the error type, and
            // adding a new subtype fails compilation here until it gets a message.
            showLongToast(when (it) {
                is AccessDeniedError -> R.string.access_denied_error
                is ReadFailedError -> R.string.read_device_codes_error
                is WriteFailedError -> R.string.write_device_codes_error
            })
        }
    }
}
