/*
 * Shows a dialog with a minute picker for the car-stop time, limited to 1–59, and writes the
 * chosen value to MapSettingsViewModel. The companion helpers show and dismiss the dialog by
 * fragment tag. onCreateView inflates the data-bound layout, and onViewCreated sets the picker
 * bounds and button handlers. onActivityCreated then obtains the view model and starts observing
 * parkingSettings. The Done handler reads the lateinit viewModel, so it depends on
 * onActivityCreated having run before the user taps.
 */
package ru.bravania.app.feature.device.map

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
import ru.bravania.app.feature.device.databinding.FragmentDialogCarStopBinding
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.app.feature.device.map.settings.MapSettingsViewModel
import ru.bravania.app.feature.device.map.settings.MapSettingsViewModelFactory
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.of

private const val TAG = "CarStopDialogFragment"
private const val MIN_PARKING_VALUE_IN_MINUTES = 1
private const val MAX_PARKING_VALUE_IN_MINUTES = 59

class CarStopDialogFragment : DialogFragment() {

    companion object {

        /**
         * Returns null and shows nothing when fm is null; otherwise a new instance is shown under
         * the given tag and returned.
         */
        @JvmStatic
        @JvmOverloads
        fun open(
            fm: FragmentManager?,
            tag: String = TAG,
        ): CarStopDialogFragment? =
            if (fm != null) {
                SLog.v(TAG, "[open] tag: %s", tag)
                newInstance().also { it.show(fm, tag) }
            } else {
                null
            }

        /**
         * Yields null when fm is null, no fragment has the tag, or that fragment is not a
         * DialogFragment. dismissAllowingStateLoss lets the dialog close even after the host has
         * saved its state.
         */
        @JvmStatic
        @JvmOverloads
        fun close(
            fm: FragmentManager?,
            tag: String = TAG,
        ): Unit? =
            fm?.findFragmentByTag(tag)?.let {
                SLog.v(TAG, "[close] tag: %s", tag)

                it as? DialogFragment
            }?.dismissAllowingStateLoss()

        private fun newInstance(): CarStopDialogFragment =
            CarStopDialogFragment()
    }

    private lateinit var binding: FragmentDialogCarStopBinding
    private lateinit var viewModel: MapSettingsViewModel
    private lateinit var viewModelFactory: MapSettingsViewModelFactory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The dialog window's default background is cleared, so only the inflated layout is drawn.
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_dialog_car_stop,
            container,
            false
        )
        // A lifecycle owner is needed so that LiveData expressions in the layout update while the
        // dialog is alive.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A fresh map settings subcomponent is built on each call, but the view model is requested
        // with the activity as owner, so other screens of that activity can share it.
        viewModelFactory = getDeviceFeatureComponent(requireActivity())
            .mapSettingsViewComponent
            .build()
            .mapSettingsViewModelFactory
        viewModel = viewModelFactory.of(requireActivity())
            .get(MapSettingsViewModel::class.java)
        binding.viewModel = viewModel
        viewModel.parkingSettings.observe(viewLifecycleOwner) {
            // The first element of the parkingSettings pair gives the minutes; NumberPicker clamps
            // a value outside 1..59 to the bounds set in onViewCreated.
            binding.carStopMinutesPicker.value = it.first
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.carStopMinutesPicker.minValue = MIN_PARKING_VALUE_IN_MINUTES
        binding.carStopMinutesPicker.maxValue = MAX_PARKING_VALUE_IN_MINUTES

        // Done saves the picked minutes and then dismisses; Cancel only dismisses, so nothing is
        // written.
        binding.done.setOnClickListener {
            viewModel.setCarStopTime(binding.carStopMinutesPicker.value)
            dismiss()
        }
        binding.cancel.setOnClickListener {
            dismiss()
        }
    }
}
