/*
 * Settings screen that asks the user to confirm device removal and shows the view model's progress
 * and error events as dialogs. onCreateView inflates the binding. onActivityCreated runs later, so
 * that binding already exists when it gets the view model and attaches the model and the click
 * listeners to it. One dialog field holds whichever alert is showing.
 */
package ru.bravania.app.feature.device.vision.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.FragmentVisionSettingsBinding
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.lib.std.mvvm.of

class VisionSettingsFragment : Fragment() {


    private lateinit var viewModelFactory: VisionSettingsViewModelFactory
    private lateinit var viewModel: VisionSettingsViewModel
    private lateinit var binding: FragmentVisionSettingsBinding

    /**
     * Holds at most one alert. Each new alert dismisses the previous one, and onDestroyView clears
     * it.
     */
    private var dialog: AlertDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_vision_settings,
            container,
            false
        )

        // Lets binding expressions that observe LiveData follow this fragment's lifecycle.
        binding.setLifecycleOwner(this)

        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back arrow goes through the dispatcher, so any registered back callbacks still run.
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val context = requireActivity()

        viewModelFactory =
            getDeviceFeatureComponent(context).visionSettingsViewComponent.build().viewModelFactory
        viewModel = viewModelFactory.of(this)
            .get(VisionSettingsViewModel::class.java)


        binding.setViewModel(viewModel)

        // Removal runs only after the user taps the positive button; cancel just closes the
        // dialog.
        binding.removeDevice.setOnClickListener {
            dialog?.dismiss()
                dialog = AlertDialog.Builder(requireContext())
                .setMessage(R.string.vision_delete_message)
                .setNegativeButton(ru.bravania.app.R.string.cancel, null)
                .setPositiveButton(R.string.delete) { _,_ ->
                    viewModel.removeDevice()
                }
                .show()
        }

        observeProgress()
        observeError()
    }

    private fun observeProgress() {

        // A null value counts as not in progress and closes the progress dialog.
        viewModel.inProgress.observe(viewLifecycleOwner) { progress: Boolean? ->
            if (progress == true) {
                ProgressDialogFragment.open(childFragmentManager)
            } else {
                ProgressDialogFragment.close(childFragmentManager)
            }
        }
    }
    private fun observeError() {
        // Every error event shows the same connection error text, whatever its cause.
        viewModel.onError.observe(viewLifecycleOwner) {

            dialog?.dismiss()
            dialog = AlertDialog.Builder(requireContext())
                .setMessage(ru.bravania.app.R.string.error_connection)
                .setPositiveButton(ru.bravania.app.R.string.ok, null)
                .show()

        }
    }

    override fun onDestroyView() {
        // Dismissing here keeps the alert from outliving the view it was shown over.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

}
