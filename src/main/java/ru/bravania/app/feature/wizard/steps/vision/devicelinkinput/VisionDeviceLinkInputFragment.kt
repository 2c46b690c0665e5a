/*
 * Wizard step screen that reads a device link from a QR code: a button asks for camera permission,
 * the granted path opens the scanner, and decoded text goes to the view model. The permission
 * requester is built in onAttach and the activity-result launcher is registered in onCreate,
 * before the fragment starts, as result launchers require; the requester's grant callback touches
 * the launcher only when it runs. The view model is created in onActivityCreated from the wizard's
 * Dagger subcomponent and is also handed to the layout binding.
 */
package ru.bravania.app.feature.wizard.steps.vision.devicelinkinput

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import ru.bravania.app.feature.wizard.R
import ru.bravania.app.feature.wizard.databinding.FragmentWizVisionDeviceLinkInputBinding
import ru.bravania.app.feature.wizard.getWizardFeatureComponent
import ru.bravania.app.feature.wizard.steps.activationcode.ScanQrCode
import ru.bravania.app.feature.wizard.steps.activationcode.model.ScanningCanceled
import ru.bravania.app.feature.wizard.steps.activationcode.model.ScanningFailed
import ru.bravania.app.feature.wizard.steps.activationcode.model.ScanningFinished
import ru.bravania.app.feature.wizard.steps.activationcode.model.ScanningResult
import ru.bravania.app.util.launchIfPossible
import ru.bravania.lib.std.android.showLongToast
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.of
import ru.bravania.lib.stdlibpermissionsandroid.PermissionsRequester
import ru.bravania.lib.stdlibpermissionsandroid.constructPermissionsRequest

class VisionDeviceLinkInputFragment : Fragment() {

    private lateinit var viewModel: VisionDeviceLinkInputViewModel
    private lateinit var viewModelFactory: VisionDeviceLinkInputViewModelFactory

    private lateinit var binding: FragmentWizVisionDeviceLinkInputBinding

    private lateinit var scanQrCodeLauncher: ActivityResultLauncher<Context>
    private lateinit var scanQrCode: PermissionsRequester

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // On grant it starts the scanner; denial and never-ask-again each show a short toast,
        // using the context captured at attach time.
        scanQrCode =
            constructPermissionsRequest(
                permissions = arrayOf(Manifest.permission.CAMERA),
                requiresPermission = { scanQrCodeLauncher.launchIfPossible(requireContext(), requireActivity()) },
                onPermissionDenied = { onCameraDenied(context) },
                onNeverAskAgain = { onCameraNeverAskAgain(context) }
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val qrCodeDescription = getString(R.string.wiz_vision_qr_code_desc)
        // A finished scan passes its text to the view model, a failure shows a long toast, and a
        // cancel does nothing; the when covers these three ScanningResult types.
        scanQrCodeLauncher = registerForActivityResult(ScanQrCode(qrCodeDescription)) { it: ScanningResult ->
            when (it) {
                is ScanningFinished -> viewModel.onScanFinished(it.text)
                is ScanningFailed -> showScanningFailedMessage(requireContext())
                is ScanningCanceled -> Unit
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wiz_vision_device_link_input, container, false)
        // Binding expressions then follow the view lifecycle, so they stop updating once the view
        // is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val activity = requireActivity()
        // The factory comes from a newly built subcomponent on each call.
        viewModelFactory = getWizardFeatureComponent(activity).getVisionDeviceLinkInputViewComponentBuilder().build().viewModelFactory
        viewModel = viewModelFactory.of(this).get(VisionDeviceLinkInputViewModel::class.java)
        binding.viewModel = viewModel

        binding.scanQrCodeButton.setOnClickListener {
            // Goes through the permission requester rather than the launcher, so the camera check
            // runs before scanning.
            scanQrCode.launch()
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
