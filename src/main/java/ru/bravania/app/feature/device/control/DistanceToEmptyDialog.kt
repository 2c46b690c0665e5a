/*
 * Shows a dialog with a liters value and a distance, both passed in as preformatted strings, and
 * tells the shared TelemetryViewModel once it is shown. Callers go through open, which builds the
 * fragment with its arguments bundle and shows it. onCreate reads the bundle back, and
 * onCreateView inflates the data-bound layout. onActivityCreated then fills the binding and
 * fetches the view model scoped to the host activity. The OK button only dismisses.
 */
package ru.bravania.app.feature.device.control

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.control.model.TelemetryViewModel
import ru.bravania.app.feature.device.databinding.FragmentDialogDistanceToEmptyBinding
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.lib.std.mvvm.of

/**
 * Bundle keys written in newInstance and read back in onCreate; both sides must use the same
 * constants.
 */
private const val KEY_LITERS = "liters"

private const val KEY_DISTANCE = "distance"

private const val TAG = "DistanceToEmptyDialog"

class DistanceToEmptyDialog : DialogFragment() {

    companion object {

        fun open(
                fm: FragmentManager?,
                liters: String,
                distance: String
        ): DistanceToEmptyDialog? {
            // Without a FragmentManager nothing is shown and null is returned.
            return fm?.let {
                newInstance(liters, distance).apply { show(it, TAG) }
            }
        }

        private fun newInstance(liters: String, distance: String) = DistanceToEmptyDialog().apply {
            // Values go into the arguments bundle so the framework can restore them when it
            // recreates the fragment.
            arguments = Bundle().apply {
                putString(KEY_LITERS, liters)
                putString(KEY_DISTANCE, distance)
            }
        }
    }

    private lateinit var binding: FragmentDialogDistanceToEmptyBinding
    private lateinit var liters: String
    private lateinit var distance: String
    private lateinit var viewModel: TelemetryViewModel
    private lateinit var viewModelFactory: TelemetryViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.also {
            // A missing key fails at once with IllegalStateException instead of showing an empty
            // dialog.
            liters = it.getString(KEY_LITERS) ?: error("liters must be provided")
            distance = it.getString(KEY_DISTANCE) ?: error("distance must be provided")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate<FragmentDialogDistanceToEmptyBinding>(
                inflater, R.layout.fragment_dialog_distance_to_empty, container, false
        ).apply { lifecycleOwner = this@DistanceToEmptyDialog }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ok.setOnClickListener { dismiss() }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.liters = liters
        binding.distance = distance
        viewModelFactory = getDeviceFeatureComponent(requireActivity()).telemetryViewModelFactory

        // The view model is scoped to the activity, so this dialog shares the instance with that
        // activity's other screens; the callback reports that the dialog was shown.
        viewModel = viewModelFactory.of(requireActivity())
            .get(TelemetryViewModel::class.java)
            .also { it.onDistanceToEmptyDialogShown() }
    }

}
