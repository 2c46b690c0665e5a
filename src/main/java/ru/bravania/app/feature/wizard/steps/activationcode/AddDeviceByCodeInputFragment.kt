/*
 * This screen takes an activation code, either typed into the code field or read from a QR code,
 * and shows a success or error dialog once the view model reports an outcome. The
 * camera-permission request built in onAttach starts the scan launcher registered in onCreate. A
 * finished scan goes to the view model, and the view model's onScanFinished LiveData writes the
 * text back into the field. The viewModel is assigned in onActivityCreated, and the scan button
 * listener and all observers are attached at that same point. The dialog field holds at most one
 * visible AlertDialog at a time, and it is dismissed when the view is destroyed.
 */
package ru.bravania.app.feature.wizard.steps.activationcode

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.wizard.R
import ru.bravania.app.feature.wizard.getWizardFeatureComponent
import ru.bravania.app.feature.wizard.databinding.FragmentWizActivationCodeInputBinding
import ru.bravania.app.feature.wizard.steps.activationcode.model.ScanningCanceled
import ru.bravania.app.feature.wizard.steps.activationcode.model.ScanningFailed
import ru.bravania.app.feature.wizard.steps.activationcode.model.ScanningFinished
import ru.bravania.app.feature.wizard.steps.transfer.exception.NoTriesException
import ru.bravania.app.feature.wizard.steps.transfer.exception.PermissionDeniedException
import ru.bravania.app.feature.wizard.steps.transfer.exception.ScanningFailedException
import ru.bravania.app.feature.wizard.steps.transfer.exception.ServerInternalException
import ru.bravania.app.feature.wizard.steps.transfer.exception.WrongCodeException
import ru.bravania.app.helper.KeyboardUtil
import ru.bravania.app.util.launchIfPossible
import ru.bravania.lib.std.android.showLongToast
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.of
import ru.bravania.lib.stdlibpermissionsandroid.PermissionsRequester
import ru.bravania.lib.stdlibpermissionsandroid.constructPermissionsRequest

class AddDeviceByCodeInputFragment : Fragment() {

    /**
     * Registered in onCreate with the ScanQrCode contract; the Context passed to launch is not
     * used by that contract when it builds the intent.
     */
    private lateinit var scanQrCodeLauncher: ActivityResultLauncher<Context>
    /**
     * Built in onAttach; its callback reads scanQrCodeLauncher only when the permission is
     * granted, so the launcher assigned later in onCreate is ready by then.
     */
    private lateinit var scanQrCode: PermissionsRequester
    private lateinit var viewModelFactory: ActivationCodeInputViewModelFactory
    private lateinit var viewModel: ActivationCodeInputViewModel
    /**
     * Both the success and error observers dismiss this before replacing it, so a new event never
     * stacks a second dialog over the first.
     */
    private var dialog: AlertDialog? = null
    private lateinit var binding: FragmentWizActivationCodeInputBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // requireContext and requireActivity run inside the callbacks, at permission-result time,
        // not when the request is built here.
        scanQrCode = constructPermissionsRequest(
            permissions = arrayOf(Manifest.permission.CAMERA),
            requiresPermission = { scanQrCodeLauncher.launchIfPossible(requireContext(), requireActivity()) },
            onPermissionDenied = { onCameraDenied(requireContext()) },
            onNeverAskAgain = { onCameraNeverAskAgain(requireContext()) }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity Result API registration has to happen before the fragment is created, which is
        // why it is done here and not in a click handler.
        scanQrCodeLauncher = registerForActivityResult(ScanQrCode(getString(R.string.wiz_qr_code_desc)))
        {
            // A cancelled scan leaves the code field unchanged and shows nothing.
            when (it) {
                is ScanningFinished -> viewModel.onScanFinished(it.text)
                is ScanningFailed -> showScanningFailedMessage(requireContext())
                is ScanningCanceled -> Unit
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<FragmentWizActivationCodeInputBinding>(
                inflater,
                R.layout.fragment_wiz_activation_code_input,
                container,
                false)
        // Lets LiveData expressions in the layout update with this fragment's view lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.codeEdit.requestFocus()
        // The field is focused and the keyboard opened as soon as the view exists, so the user can
        // type immediately.
        KeyboardUtil.showSoftKeyboard(binding.codeEdit)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A fresh view component and factory are built from the activity's wizard component each
        // time this runs.
        viewModelFactory = requireActivity().getWizardFeatureComponent()
                .getActivationCodeInputViewComponentBuilder()
                .build()
                .viewModelFactory

        viewModel = viewModelFactory.of(this)[ActivationCodeInputViewModel::class.java]
        binding.viewModel = viewModel

        binding.scanQrCodeButton.setOnClickListener {
            // Checks the camera permission first and launches the scanner only when it is granted;
            // otherwise one of the two toast callbacks runs.
            scanQrCode.launch()
        }

        observeProgress()
        observeError()
        observeDeviceAdded()
        observeScanned()
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard opened in onViewCreated so it does not stay up after leaving the
        // screen.
        KeyboardUtil.hideSoftKeyboard(requireActivity())
    }

    override fun onDestroyView() {
        // Dismissed here because the dialog is tied to a context that outlives the view, and it
        // must not stay on screen after the view is gone.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    private fun observeScanned() {
        viewModel.onScanFinished.observe(viewLifecycleOwner) {
            binding.codeEdit.apply {
                setText(it)
                // Moves the cursor to the end of the scanned text; a null text gives position 0.
                setSelection(text?.length ?: 0)
            }
        }
    }

    private fun observeProgress() {
        viewModel.inProgress.observe(viewLifecycleOwner) {
            // A null value is treated like false, so the progress dialog is closed.
            if (it == true) {
                ProgressDialogFragment.open(childFragmentManager)
            } else {
                ProgressDialogFragment.close(childFragmentManager)
            }
        }
    }

    private fun observeDeviceAdded() {
        viewModel.onDeviceAdded.observe(viewLifecycleOwner) {
            dialog?.dismiss()
            // The dialog cannot be cancelled, so the Close button and its getForward call are the
            // only way out.
            dialog = AlertDialog.Builder(requireContext())
                    .setTitle(R.string.wiz_transfer_device_completed_title)
                    .setMessage(R.string.wiz_transfer_device_completed)
                    .setCancelable(false)
                    .setPositiveButton(ru.bravania.app.R.string.close) { _, _ ->
                        viewModel.getForward()
                    }
                    .show()
        }
    }

    private fun observeError() {
        viewModel.onError.observe(viewLifecycleOwner) {
            // Maps known exception types to message resources; any other error, including null,
            // falls back to the unexpected-error text.
            val messageResId = when (it) {
                is PermissionDeniedException -> R.string.wiz_transfer_error_permission_denied
                is WrongCodeException -> R.string.wiz_activation_code_error_404
                is NoTriesException -> R.string.wiz_activation_code_error_1008
                is ServerInternalException -> R.string.wiz_error_500
                is ScanningFailedException -> R.string.wiz_error_scanning_failed
                else -> R.string.wiz_transfer_error_unexpected
            }
            dialog?.dismiss()
            // The error dialog also moves the wizard forward on Close, just like the success
            // dialog.
            dialog = AlertDialog.Builder(requireContext())
                    .setTitle(R.string.device_add_error_title)
                    .setMessage(messageResId)
                    .setCancelable(false)
                    .setPositiveButton(ru.bravania.app.R.string.close) { _, _ ->
                        viewModel.getForward()
                    }
                    .show()
        }
    }

    private fun onCameraDenied(context: Context) {
        context.showShortToast(ru.bravania.app.R.string.permission_camera_denied)
    }

    private fun onCameraNeverAskAgain(context: Context) {
        context.showShortToast(ru.bravania.app.R.string.permission_camera_never_ask_again)
    }

    private fun showScanningFailedMessage(context: Context) {
        context.showLongToast(R.string.qr_code_scanning_failed)
    }
}
