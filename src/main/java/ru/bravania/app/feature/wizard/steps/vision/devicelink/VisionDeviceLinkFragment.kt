/*
 * Screen for the vision device-link step that binds VisionDeviceLinkViewModel to its layout and
 * turns the view model's LiveData events into UI. Progress events open or close
 * ProgressDialogFragment, and a select-device event opens DevicesDialogFragment in the child
 * fragment manager, where that dialog finds this same view model through its parent. Completion
 * and error events each show a non-cancelable alert whose button calls getForward(). The fragment
 * holds at most one alert in dialog: each new alert dismisses the previous one, and onDestroyView
 * dismisses it too.
 */
package ru.bravania.app.feature.wizard.steps.vision.devicelink

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.wizard.R
import ru.bravania.app.feature.wizard.databinding.FragmentWizVisionDeviceLinkBinding
import ru.bravania.app.feature.wizard.getWizardFeatureComponent
import ru.bravania.app.feature.wizard.steps.vision.exception.InvalidImeiException
import ru.bravania.app.feature.wizard.steps.vision.exception.LinkToSharedDeviceException
import ru.bravania.app.feature.wizard.steps.vision.exception.VisionCmsRequestException
import ru.bravania.app.feature.wizard.steps.vision.exception.VisionCmsResponseException
import ru.bravania.lib.std.mvvm.of

class VisionDeviceLinkFragment : Fragment() {

    private lateinit var binding: FragmentWizVisionDeviceLinkBinding
    private lateinit var viewModelFactory: VisionDeviceLinkViewModelFactory
    private lateinit var viewModel: VisionDeviceLinkViewModel

    /**
     * The alert currently on screen; it is replaced on each completion or error and cleared when
     * the view is destroyed.
     */
    private var dialog : AlertDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_wiz_vision_device_link,
            container,
            false
        )
        // Observation through the view lifecycle stops when the view is destroyed, even though the
        // fragment itself may live on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        // Dismissing here keeps the alert from outliving the view it was shown over.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModelFactory =
            requireActivity().getWizardFeatureComponent().getVisionDeviceLinkViewComponentBuilder()
                .build().viewModelFactory
        // Scoped to this fragment; DevicesDialogFragment relies on this when it requests the view
        // model from its parent.
        viewModel = viewModelFactory.of(this)[VisionDeviceLinkViewModel::class.java]
        binding.viewModel = viewModel
        // Every observer uses viewLifecycleOwner, so they must be registered after onCreateView
        // and are registered again each time the view is recreated.
        with(viewModel) {
            observeProgress()
            observeSelectDeviceClick()
            observeError()
            observeDeviceAdded()
        }
    }

    private fun VisionDeviceLinkViewModel.observeDeviceAdded() {
        onCompleted.observe(viewLifecycleOwner, {
            // Removes any earlier alert so only one is shown.
            dialog?.dismiss()
            dialog = AlertDialog.Builder(requireContext())
                .setMessage(R.string.wiz_completed)
                .setCancelable(false)
                .setPositiveButton(
                    ru.bravania.app.R.string.close
                ) { _, _ -> getForward() }
                .show()
        })
    }

    private fun VisionDeviceLinkViewModel.observeProgress() {
        inProgress.observe(viewLifecycleOwner, {
            when (it) {
                // The child fragment manager ties the progress dialog to this fragment rather than
                // to the activity.
                true -> ProgressDialogFragment.open(childFragmentManager)
                false -> ProgressDialogFragment.close(childFragmentManager)
            }
        })
    }

    private fun VisionDeviceLinkViewModel.observeError() {
        onError.observe(viewLifecycleOwner, {
            // Chooses the alert's message resource from the error's type; types not listed fall
            // back to the generic unexpected-error string.
            val error = when (it) {
                is InvalidImeiException -> TODO()
                is LinkToSharedDeviceException -> TODO()
                is VisionCmsRequestException -> TODO()
                is VisionCmsResponseException -> TODO()
                else -> R.string.wiz_error_unexpected
            }
            dialog?.dismiss()
            dialog = AlertDialog.Builder(requireContext())
                .setMessage(error)
                .setCancelable(false)
                .setPositiveButton(
                    ru.bravania.app.R.string.close,
                ) { _, _ -> getForward() }
                .show()
        })
    }

    private fun VisionDeviceLinkViewModel.observeSelectDeviceClick() {
        // Each event opens a new dialog under the default tag in this fragment's child manager, so
        // requireParentFragment inside the dialog resolves to this fragment.
        onSelectDeviceClick.observe(viewLifecycleOwner, { DevicesDialogFragment.open(childFragmentManager) })
    }
}
