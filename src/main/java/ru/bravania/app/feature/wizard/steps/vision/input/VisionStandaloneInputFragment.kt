/*
 * Lets the user scan a QR code and passes the scanned text to a view model. The Camera permission
 * is checked before the scanner is launched. The view model's progress, error and completion
 * streams drive a progress dialog and one non-cancelable alert, and the alert's message id
 * survives recreation. Setup follows the fragment lifecycle: the permission requester in onAttach,
 * the result launcher in onCreate, the binding in onCreateView, then the view model and observers
 * in onActivityCreated.
 */
package ru.bravania.app.feature.wizard.steps.vision.input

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
import ru.bravania.app.feature.wizard.databinding.FragmentWizVisionStandaloneInputBinding
import ru.bravania.app.feature.wizard.getWizardFeatureComponent
import ru.bravania.app.feature.wizard.steps.activationcode.ScanQrCode
import ru.bravania.app.feature.wizard.steps.activationcode.model.ScanningCanceled
import ru.bravania.app.feature.wizard.steps.activationcode.model.ScanningFailed
import ru.bravania.app.feature.wizard.steps.activationcode.model.ScanningFinished
import ru.bravania.app.feature.wizard.steps.vision.exception.InvalidImeiException
import ru.bravania.app.feature.wizard.steps.vision.exception.LinkToSharedDeviceException
import ru.bravania.app.feature.wizard.steps.vision.exception.VisionCmsRequestException
import ru.bravania.app.feature.wizard.steps.vision.exception.VisionCmsResponseException
import ru.bravania.app.util.launchIfPossible
import ru.bravania.lib.std.android.showLongToast
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.of
import ru.bravania.lib.stdlibpermissionsandroid.PermissionsRequester
import ru.bravania.lib.stdlibpermissionsandroid.constructPermissionsRequest

internal class VisionStandaloneInputFragment : Fragment() {

    private lateinit var viewModelFactory: VisionStandaloneInputViewModelFactory
    private lateinit var viewModel: VisionStandaloneInputViewModel
    private lateinit var binding: FragmentWizVisionStandaloneInputBinding
    private lateinit var scanQrCodeLauncher: ActivityResultLauncher<Context>
    private lateinit var scanQrCode: PermissionsRequester
    private var dialog: AlertDialog? = null
    /**
     * Resource id of the alert on screen, where 0 means none; it is saved and restored so the same
     * alert reopens after recreation.
     */
    private var dialogMessage = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a granted Camera permission reaches the launcher, and that launcher must already
        // have been registered in onCreate.
        scanQrCode = constructPermissionsRequest(
            arrayOf(Manifest.permission.CAMERA),
            onPermissionDenied = { onCameraDenied(context) },
            onNeverAskAgain = { onCameraNeverAskAgain(context) },
            requiresPermission = { scanQrCodeLauncher.launchIfPossible(requireContext(), requireActivity()) }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Activity result contracts must be registered before the fragment starts, so this cannot
        // move into a click handler.
        scanQrCodeLauncher = registerForActivityResult(ScanQrCode(getString(R.string.wiz_vision_qr_code_desc))) {
            // The callback uses viewModel, which is assigned only in onActivityCreated. A
            // cancelled scan is ignored.
            when (it) {
                is ScanningFinished -> viewModel.onScanFinished(it.text)
                is ScanningFailed -> showScanningFailedMessage(requireContext())
                is ScanningCanceled -> Unit
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wiz_vision_standalone_input, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The subcomponent is built with no inputs and is used only to obtain the view model
        // factory.
        val parentComponent = requireActivity().getWizardFeatureComponent().getVisionStandaloneInputViewComponentBuilder().build()
        viewModelFactory = parentComponent.getViewModelFactory()
        viewModel = viewModelFactory.of(this).get(VisionStandaloneInputViewModel::class.java)
        binding.viewModel = viewModel
        observeProgress()
        observeError()
        observeDeviceAdded()

        // The click goes through the permission requester rather than the launcher, so the scanner
        // opens only once the permission is granted.
        binding.scanQrCodeButton.setOnClickListener { scanQrCode.launch() }

        // If the saved bundle holds R.string.wiz_completed, that alert is shown again. With no
        // saved state, the current value (0 on a fresh start) is kept and no alert appears.
        dialogMessage = savedInstanceState?.getInt(KEY_DIALOG_MESSAGE, dialogMessage) ?: dialogMessage
        if (dialogMessage != 0) showDialog(dialogMessage)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_DIALOG_MESSAGE, dialogMessage)
    }

    override fun onDestroyView() {
        // The alert is dismissed together with the view, but dialogMessage is left unchanged so
        // onSaveInstanceState still records it.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    private fun observeDeviceAdded() = viewModel.onCompleted.observe(viewLifecycleOwner) {
        showDialog(R.string.wiz_completed)
    }

    private fun observeProgress() = viewModel.inProgress.observe(viewLifecycleOwner) {
        when (it) {
            // The progress dialog is hosted in the child fragment manager, so it is tied to this
            // fragment.
            true -> ProgressDialogFragment.open(childFragmentManager)
            false -> ProgressDialogFragment.close(childFragmentManager)
        }
    }

    private fun observeError() = viewModel.onError.observe(viewLifecycleOwner) {
        when (it) {
            // TODO Точные сообщения об ошибке гута проработать
            is InvalidImeiException -> TODO()
            is VisionCmsRequestException -> TODO()
            is VisionCmsResponseException -> TODO()
            is LinkToSharedDeviceException -> TODO()
            else -> {
                // Any error outside the listed types shows the generic unexpected-error alert.
                showDialog(R.string.wiz_error_unexpected)
            }
        }
    }

    private fun showDialog(message: Int) {
        // At most one alert is kept: any previous one is dismissed before its message id is
        // overwritten.
        dialog?.dismiss()
        dialogMessage = message
        dialog = AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(ru.bravania.app.R.string.close) { _, _ ->
                dialogMessage = 0
                // dialogMessage is reset before moving on, so a later recreation does not reopen
                // this alert.
                viewModel.getForward()
            }
            .show()
    }

    private fun onCameraDenied(context: Context) = context.showShortToast(ru.bravania.app.R.string.permission_camera_denied)

    private fun onCameraNeverAskAgain(context: Context) = context.showShortToast(ru.bravania.app.R.string.permission_camera_never_ask_again)

    private fun showScanningFailedMessage(context: Context) = context.showLongToast(R.string.qr_code_scanning_failed)

    private companion object {
        // Bundle key under which dialogMessage is stored in onSaveInstanceState.
        private const val KEY_DIALOG_MESSAGE = "dialog_message"
    }
}
