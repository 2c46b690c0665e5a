/*
 * Lets the user pick a parking time as hours and minutes and writes it back to the map settings
 * view model as a total of minutes. onCreateView inflates the binding and onViewCreated sets the
 * picker ranges and button handlers. onActivityCreated runs after both, fetches the view model and
 * observes parkingSettings, whose pair holds a minimum in minutes first and the current total
 * second. A change on the hours picker, or a new settings value, calls validateValues to set the
 * minutes picker's lower bound. The companion opens and closes the dialog by fragment tag.
 */
package ru.bravania.app.feature.device.map

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.FragmentDialogParkingBinding
import ru.bravania.app.feature.device.getDeviceFeatureComponent
import ru.bravania.app.feature.device.map.settings.MapSettingsViewModel
import ru.bravania.app.feature.device.map.settings.MapSettingsViewModelFactory
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.of

private const val TAG = "ParkingDialogFragment"
private const val MINUTES_IN_HOUR = 60

private const val MIN_PARKING_VALUE_IN_HOURS = 0
private const val MIN_PARKING_VALUE_IN_MINUTES = 0
/**
 * With hours capped at 8, the largest time the pickers can produce is 8 * 60 + 59 = 539 minutes.
 */
private const val MAX_PARKING_VALUE_IN_HOURS = 8
private const val MAX_PARKING_VALUE_IN_MINUTES = 59

class ParkingDialogFragment : DialogFragment(), NumberPicker.OnValueChangeListener {

    private lateinit var binding: FragmentDialogParkingBinding
    private lateinit var viewModelFactory: MapSettingsViewModelFactory
    private lateinit var viewModel: MapSettingsViewModel
    /**
     * Lower bound for the minutes picker while hours is 0; each parkingSettings pair replaces it
     * with its first value.
     */
    private var minMinutesValue: Int = MIN_PARKING_VALUE_IN_MINUTES

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_parking, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModelFactory = requireActivity().getDeviceFeatureComponent().mapSettingsViewComponent.build().mapSettingsViewModelFactory
        viewModel = viewModelFactory.of(requireActivity()).get(MapSettingsViewModel::class.java)
        binding.viewModel = viewModel

        // The total is split for the pickers, so 135 becomes 2 hours and 15 minutes; the minimum
        // is stored before validateValues reads it.
        viewModel.parkingSettings.observe(viewLifecycleOwner, { pair ->
            binding.parkingHoursPicker.value = pair.second / MINUTES_IN_HOUR
            binding.parkingMinutesPicker.value = pair.second % MINUTES_IN_HOUR
            minMinutesValue = pair.first
            validateValues()
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.parkingHoursPicker.apply {
            minValue = MIN_PARKING_VALUE_IN_HOURS
            maxValue = MAX_PARKING_VALUE_IN_HOURS
        }
        binding.parkingMinutesPicker.apply {
            minValue = MIN_PARKING_VALUE_IN_MINUTES
            maxValue = MAX_PARKING_VALUE_IN_MINUTES
        }
        // Only the hours picker is watched, because the minutes bound depends on the hours value
        // alone.
        binding.parkingHoursPicker.setOnValueChangedListener(this)
        // Rebuilds the total from both pickers, so 2 hours and 15 minutes gives 135, before the
        // dialog closes.
        binding.done.setOnClickListener {
            viewModel.setParkingTime(
                (binding.parkingHoursPicker.value * MINUTES_IN_HOUR) + binding.parkingMinutesPicker.value
            )
            dismiss()
        }
        binding.cancel.setOnClickListener {
            dismiss()
        }
    }

    override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) = validateValues()

    // With zero hours selected, the minutes may not go below the minimum parking time
    private fun validateValues() {
        binding.parkingMinutesPicker.minValue = if (binding.parkingHoursPicker.value == 0) {
            minMinutesValue
        } else {
            MIN_PARKING_VALUE_IN_MINUTES
        }
    }

    companion object {

        @JvmStatic
        fun open(fm: FragmentManager?): ParkingDialogFragment? = open(fm, TAG)

        /**
         * Returns null and shows nothing when fm is null; otherwise it shows a new instance under
         * the given tag.
         */
        fun open(fm: FragmentManager?, tag: String = TAG): ParkingDialogFragment? {
            return fm?.let {
                SLog.v(TAG, "[open] tag: %s", tag)
                newInstance().also { it.show(fm, tag) }
            }
        }

        @JvmStatic
        fun close(fm: FragmentManager?): Unit? = close(fm, TAG)

        /**
         * Yields null when fm is null, when no fragment has the tag, or when that fragment is not
         * a DialogFragment; dismissal goes ahead even after state is saved.
         */
        fun close(fm: FragmentManager?, tag: String = TAG): Unit? =
            fm?.findFragmentByTag(tag)?.let {
                SLog.v(TAG, "[close] tag: %s", tag)
                (it as? DialogFragment)?.dismissAllowingStateLoss()
            }

        private fun newInstance() = ParkingDialogFragment()
    }
}
