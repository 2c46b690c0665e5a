/*
 * Shows a dialog with a date picker and a 24-hour time picker, and returns the chosen moment
 * through the fragment result API under REQ_PICK_DATE. The months limit goes from open into the
 * arguments, then into the injected view model. That view model's itemDateTime stream drives both
 * pickers and their titles, while picker changes are forwarded back to it. Save returns a
 * two-minute period around the pick; cancel returns ItemSelectedPeriodEmpty.
 */
package ru.bravania.app.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Observer
import java.util.Calendar
import java.util.Date
import ru.bravania.app.R
import ru.bravania.app.databinding.FragmentDateTimePickerBinding
import ru.bravania.app.dialog.model.ItemSelectedPeriodEmpty
import ru.bravania.app.dialog.model.ItemSelectedPeriodImpl
import ru.bravania.app.getAppComponent
import ru.bravania.app.util.DateUtil
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.of

private const val TAG = "DateTimePickerDialogFragment"
private const val MONTH_LIMIT = "minDate"

private const val NO_LIMIT = -1
private const val ONE_MINUTE = 1

const val REQ_PICK_DATE = "date"
const val KEY_SELECTED_DATE = "selectedDate"

class DateTimePickerDialogFragment : DialogFragment() {

    private lateinit var viewModelFactory: DateTimePickerViewModelFactory
    /**
     * Holds the day the date picker last showed, starting at today, so updateDatePickerIfNeeded
     * can skip emissions that fall on the same day.
     */
    private val calendar = Calendar.getInstance()
    /**
     * Filled from the arguments in onAttach and handed to the subcomponent builder; NO_LIMIT (-1)
     * is passed through unchanged.
     */
    private var monthsLimit: Int? = null
    private lateinit var binding: FragmentDateTimePickerBinding
    private lateinit var viewModel: DateTimePickerViewModel

    companion object {
        fun open(fragmentManager: FragmentManager, monthsLimit: Int = NO_LIMIT) {
            SLog.v(TAG, "[open] tag: %s", TAG)
            DateTimePickerDialogFragment().apply {
                // The user can leave only through the save or cancel buttons, and both post a
                // result before dismissing.
                isCancelable = false
                arguments = bundleOf(
                        MONTH_LIMIT to monthsLimit
                )
            }.show(fragmentManager, TAG)
        }

        @JvmStatic
        fun close(fm: FragmentManager?) = close(fm, TAG)

        /**
         * Dismisses the DialogFragment registered under the tag, allowing state loss so it still
         * works after state is saved; yields null when nothing is found.
         */
        fun close(fm: FragmentManager?, tag: String = TAG) = fm?.findFragmentByTag(tag)?.let {
            SLog.v(TAG, "[close] tag: %s", tag)
            (it as? DialogFragment)?.dismissAllowingStateLoss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            monthsLimit = it.getInt(MONTH_LIMIT)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_date_time_picker, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.datePicker.init(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ) { _, year, month, day -> viewModel.onDateChange(year, month, day) }

        binding.timePicker.setOnTimeChangedListener { _, hour, minute ->
            viewModel.onTimeChange(hour, minute)
        }

        binding.savePeriod.setOnClickListener {
            viewModel.onApplyPeriodClick()
            // Calendar is lenient by default, so out-of-range minutes roll over: 10:00 gives 09:59
            // to 10:01, and 23:59 ends at 00:00 the next day. Seconds and milliseconds stay those
            // of the current time.
            val calendarStart = Calendar.getInstance()
            val calendarEnd = Calendar.getInstance()

            // The selected moment is widened by one minute on each side
            calendarStart.set(
                binding.datePicker.year, binding.datePicker.month, binding.datePicker.dayOfMonth,
                binding.timePicker.hour, binding.timePicker.minute - ONE_MINUTE
            )
            calendarEnd.set(
                binding.datePicker.year, binding.datePicker.month, binding.datePicker.dayOfMonth,
                binding.timePicker.hour, binding.timePicker.minute + ONE_MINUTE
            )

            setFragmentResult(
                REQ_PICK_DATE,
                bundleOf(KEY_SELECTED_DATE to ItemSelectedPeriodImpl(calendarStart.time, calendarEnd.time))
            )
            dismiss()
        }

        binding.cancel.setOnClickListener {
            // Cancel posts the empty period under the same key, so the listener gets a result
            // either way.
            setFragmentResult(
                REQ_PICK_DATE,
                bundleOf(KEY_SELECTED_DATE to ItemSelectedPeriodEmpty)
            )
            dismiss()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onViewCreated, so the bindings exist before the first emission arrives. The
        // subcomponent receives the months limit and supplies the factory.
        viewModelFactory = requireActivity()
            .getAppComponent()
            .getDateTimePickerViewComponent()
            .monthLimit(monthsLimit)
            .build()
            .viewModelFactory
        viewModel = of(viewModelFactory, this)
                .get(DateTimePickerViewModel::class.java)
        viewModel.itemDateTime.observe(viewLifecycleOwner, Observer {
            val datePicker = binding.datePicker
            binding.dateTitle.text = it.formattedDate
            // minDate is applied only when present, whereas maxDate is always set.
            it.minDate?.let { datePicker.minDate = it.time }
            datePicker.maxDate = it.maxDate.time
            updateDatePickerIfNeeded(datePicker, it.currentDate)

            val timePicker = binding.timePicker
            timePicker.setIs24HourView(true)
            timePicker.hour = it.currentHour
            timePicker.minute = it.currentMinute
            binding.timeTitle.text = it.formattedTime
        })
    }

    /**
     * Compares by day only. If the emitted date is on the day already held in calendar, the picker
     * is left alone; otherwise calendar moves to it and the picker jumps there.
     */
    private fun updateDatePickerIfNeeded(datePicker: DatePicker, currentDate: Date) {
        if (!DateUtil.isSameDay(calendar.time, currentDate)) {
            calendar.time = currentDate
            datePicker.updateDate(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )
        }
    }
}
