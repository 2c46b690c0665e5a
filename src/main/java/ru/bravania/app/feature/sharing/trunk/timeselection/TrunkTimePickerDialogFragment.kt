/*
 * Modal dialog in which the user picks an expiration as days, hours and minutes. open puts the
 * starting time into the arguments, and onAttach reads and checks it. onActivityCreated passes
 * that time into the subcomponent to build the view model, then observes it to set each picker's
 * range and labels. Done and Cancel both post a fragment result under REQ_TRUNK_TIME_PICKER before
 * dismissing: Done sends the picked values, Cancel sends the empty marker.
 */
package ru.bravania.app.feature.sharing.trunk.timeselection

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import ru.bravania.app.feature.sharing.R
import ru.bravania.app.feature.sharing.getFeatureComponent
import ru.bravania.app.feature.sharing.databinding.FragmentDialogTrunkTimePickerBinding
import ru.bravania.app.feature.sharing.trunk.timeselection.model.ItemTrunkExpirationTimeEmpty
import ru.bravania.app.feature.sharing.trunk.timeselection.model.ItemTrunkExpirationTimeImpl
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.of

/**
 * Request key that a caller registers a fragment result listener on to receive the picked time.
 */
const val REQ_TRUNK_TIME_PICKER = "trunkTimePicker"

/**
 * Bundle key for the result, also reused as the argument key for the incoming time.
 */
const val KEY_EXPIRATION_TIME = "expirationTime"

/**
 * Sentinel for "no time set", and onAttach rejects an argument equal to it.
 */
private const val NULL = -1L
private const val TAG = "TrunkTimePickerDialogFragment"
private const val EXTRA_EXPIRATION_TIME = KEY_EXPIRATION_TIME

class TrunkTimePickerDialogFragment : DialogFragment() {

    private var expirationTime = NULL

    private lateinit var binding: FragmentDialogTrunkTimePickerBinding
    private lateinit var viewModelFactory: TrunkTimeSelectionViewModelFactory
    private lateinit var viewModel: TrunkTimeSelectionViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws when the fragment was created without an arguments bundle, for example other than
        // through open.
        val expirationTime = arguments?.getLong(EXTRA_EXPIRATION_TIME)
            ?: throw IllegalStateException("expirationTime must be provided")
        check(expirationTime != NULL) { "expirationTime is invalid: $expirationTime" }
        this.expirationTime = expirationTime
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A transparent window background lets only the layout's own drawn shape show.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back presses and outside touches do not close the dialog, so only Done or Cancel end it,
        // and each posts a result.
        isCancelable = false
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_trunk_time_picker, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cancel.setOnClickListener {
            // Cancel still posts a result, so the listener can tell "no choice" apart from a
            // picked time.
            setFragmentResult(REQ_TRUNK_TIME_PICKER, bundleOf(KEY_EXPIRATION_TIME to ItemTrunkExpirationTimeEmpty))
            dismiss()
        }
        binding.done.setOnClickListener {
            // The picked time is whatever the three pickers show at the moment of the tap.
            val expirationTimeResult = ItemTrunkExpirationTimeImpl(
                day = binding.accessDayPicker.value,
                hour = binding.accessHoursPicker.value,
                minute = binding.accessMinutesPicker.value
            )
            setFragmentResult(REQ_TRUNK_TIME_PICKER, bundleOf(KEY_EXPIRATION_TIME to expirationTimeResult))
            dismiss()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Uses the time stored in onAttach, so onAttach must run first, which the fragment
        // lifecycle ensures.
        viewModelFactory = requireActivity()
            .getFeatureComponent()
            .trunkTimeSelectionSelectionComponent
            .expirationTime(expirationTime)
            .build()
            .viewModelFactory

        viewModel = viewModelFactory.of(this).get(TrunkTimeSelectionViewModel::class.java)

        binding.viewModel = viewModel

        observeTrunkPickerTimeData()
    }

    private fun observeTrunkPickerTimeData() {
        viewModel.trunkPickerTimeData.observe(viewLifecycleOwner) {
            binding.accessDayPicker.run {
                requestLayout()
                // Displayed values are cleared before the range changes because NumberPicker
                // rejects a range longer than its current labels array. The new labels are set
                // only after the range and value.
                displayedValues = null
                minValue = it.minDay
                maxValue = it.maxDay
                value = it.currentDay
                displayedValues = it.dayDisplayedValues
            }
            binding.accessHoursPicker.run {
                displayedValues = null
                minValue = it.minHour
                maxValue = it.maxHour
                value = it.currentHour
                displayedValues = it.hourDisplayedValues
            }
            binding.accessMinutesPicker.run {
                displayedValues = null
                minValue = it.minMinute
                maxValue = it.maxMinute
                value = it.currentMinute
                displayedValues = it.minuteDisplayedValues
            }
        }
    }

    companion object {
        @JvmStatic
        fun open(fm: FragmentManager, expirationTime: Long): DialogFragment {
            SLog.v(TAG, "[open] tag: %s", TAG)
            return TrunkTimePickerDialogFragment().apply {
                isCancelable = false
                arguments = Bundle().apply {
                    putLong(EXTRA_EXPIRATION_TIME, expirationTime)
                }
            }.also {
                it.show(fm, TAG)
            }
        }

        @JvmStatic
        fun close(fm: FragmentManager?): Unit? = fm.close(TAG)

        /**
         * Returns null if the manager is null or nothing is found under the tag. Otherwise it
         * dismisses with state loss allowed, so the call also works after the host's state is
         * saved.
         */
        fun FragmentManager?.close(tag: String = TAG): Unit? {
            val dialog = this
                ?.findFragmentByTag(tag)
                ?: return null
            SLog.v(TAG, "[close] tag: %s", tag)
            return (dialog as? DialogFragment)?.dismissAllowingStateLoss()
        }

    }
}
