/*
 * Shows a dialog with two date pickers for choosing a period and sends the chosen period back to
 * the caller as a fragment result. open() builds the arguments from PeriodPickerParams. onAttach
 * reads the lower date bound and the day gap from them. onCreateView inflates the binding, which
 * onViewCreated and the picker listeners rely on. onViewCreated sets each picker's bounds,
 * installs its change listener and wires both buttons. The two listeners keep the period valid by
 * moving the other picker, so that begin never passes end and the two dates stay at most maxDayGap
 * days apart.
 */
package ru.bravania.app.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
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
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import ru.bravania.app.R
import ru.bravania.app.databinding.FragmentPeriodPickerBinding
import ru.bravania.app.dialog.model.ItemSelectedPeriodEmpty
import ru.bravania.app.dialog.model.ItemSelectedPeriodImpl
import ru.bravania.app.dialog.model.PeriodPickerParams
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.common.util.DateUtil

class PeriodPickerDialogFragment : DialogFragment() {

    /**
     * Formats the weekday abbreviation, the two-digit day and the full month name in the device's
     * default locale; both header texts use it.
     */
    private val dateFormat = SimpleDateFormat("EE dd MMMM", Locale.getDefault())

    /**
     * Lower bound for both pickers; it starts as the default calendar (1 January 2000 at the
     * current time of day) and is replaced in onAttach when the arguments carry a Calendar.
     */
    private var minDateCalendar = getDefaultCalendar()

    /**
     * Largest allowed distance in days between the begin and end dates; each picker listener
     * clamps the opposite picker to it.
     */
    private var maxDayGap = MAX_DAY_GAP_DEFAULT

    /**
     * Assigned in onCreateView; onViewCreated and both picker listeners read it, so nothing may
     * use it before the view is inflated.
     */
    private lateinit var binding: FragmentPeriodPickerBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Инициализировать минимальную дату значением, переданным через аргумент
        arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= 33) {
                args.getSerializable(MIN_DATE_ARG, Calendar::class.java)
            } else {
                args.getSerializable(MIN_DATE_ARG) as? Calendar
            }
        }?.let { minDateCalendar = it }
        // open() always writes this key, falling back to MAX_DAY_GAP_DEFAULT when the params give
        // no gap.
        arguments?.let { maxDayGap = it.getInt(MAX_DAY_GAP) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Gives the dialog window a transparent background, so only the layout's own drawing
        // shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding = DataBindingUtil.inflate<FragmentPeriodPickerBinding>(inflater, R.layout.fragment_period_picker, container, false)
                .apply { lifecycleOwner = this@PeriodPickerDialogFragment }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Both headers show today, which is also the starting date that initBeginDate and
            // initEndDate give both pickers.
            beginDateText.text = dateFormat.format(Date())
            endDateText.text = dateFormat.format(Date())

            // Today is the upper bound and minDateCalendar the lower bound for both pickers, so
            // neither picker can select a future day.
            beginDatePicker.maxDate = Date().time
            endDatePicker.maxDate = Date().time
            beginDatePicker.minDate = minDateCalendar.timeInMillis
            endDatePicker.minDate = minDateCalendar.timeInMillis

            // The listeners are installed only after the bounds are set; each one starts its
            // picker at today.
            initBeginDate()
            initEndDate()

            savePeriod.setOnClickListener {
                val periodStart = DateUtil.midnight(
                        beginDatePicker.year,
                        beginDatePicker.month,
                        beginDatePicker.dayOfMonth
                )
                // Конец периода — последняя секунда выбранного дня
                val periodEnd = Date(
                        DateUtil.midnight(
                                endDatePicker.year,
                                endDatePicker.month,
                                endDatePicker.dayOfMonth
                        ).time + TimeUnit.DAYS.toMillis(1) - TimeUnit.SECONDS.toMillis(1)
                )
                // A listener registered for REQ_PICK_PERIOD receives an ItemSelectedPeriodImpl
                // under KEY_SELECTED_PERIOD.
                setFragmentResult(
                        REQ_PICK_PERIOD,
                        bundleOf(
                                KEY_SELECTED_PERIOD to ItemSelectedPeriodImpl(periodStart, periodEnd)
                        )
                )

                dismiss()
            }

            cancel.setOnClickListener {
                // Cancel also sends a result, ItemSelectedPeriodEmpty, so the caller can tell it
                // apart from a chosen period; because open() sets isCancelable to false, these two
                // buttons are the dialog's own ways to close it.
                setFragmentResult(REQ_PICK_PERIOD, bundleOf(KEY_SELECTED_PERIOD to ItemSelectedPeriodEmpty))

                dismiss()
            }
        }
    }

    /**
     * The begin listener moves the end date so that begin never passes end and end stays at most
     * maxDayGap days after begin. With a gap of 6 and an end of Jan 10, moving begin to Jan 12
     * sets end to Jan 12, and moving begin to Jan 1 gives a difference of 9 > 6, so end becomes
     * Jan 7.
     */
    private fun initBeginDate() {
        Calendar.getInstance().run {
            binding.beginDatePicker.init(
                    get(Calendar.YEAR),
                    get(Calendar.MONTH),
                    get(Calendar.DAY_OF_MONTH)
            ) { _, _, _, _ ->
                if (isAfter(binding.beginDatePicker, binding.endDatePicker)) {
                    // When begin passes end, end takes the same date, which gives a one-day
                    // period.
                    binding.endDatePicker.updateDate(
                            binding.beginDatePicker.year,
                            binding.beginDatePicker.month,
                            binding.beginDatePicker.dayOfMonth
                    )
                } else if (isBefore(binding.beginDatePicker, binding.endDatePicker, maxDayGap)) {
                    // toCalendar returns a new calendar, so adding days leaves the picker itself
                    // unchanged; the addition rolls over months, so Jan 28 plus 6 gives Feb 3.
                    toCalendar(binding.beginDatePicker).apply {
                        add(Calendar.DAY_OF_MONTH, maxDayGap)
                    }.also { maxEndDate ->
                        binding.endDatePicker.updateDate(
                                maxEndDate.get(Calendar.YEAR),
                                maxEndDate.get(Calendar.MONTH),
                                maxEndDate.get(Calendar.DAY_OF_MONTH)
                        )
                    }
                }
                // The header is built from this picker's own values, which the clamping above does
                // not change.
                val text = formatDate(
                        binding.beginDatePicker.year,
                        binding.beginDatePicker.month,
                        binding.beginDatePicker.dayOfMonth,
                )
                binding.beginDateText.text = text
                // minDate is first set when the view is created and is assigned again
                // inside the change listener.
                binding.beginDatePicker.minDate = minDateCalendar.timeInMillis
            }
        }
    }

    /**
     * Mirrors initBeginDate by moving the begin date instead. With a gap of 6 and a begin of Mar
     * 1, setting end to Mar 20 gives a difference of 19 > 6, so begin becomes Mar 14, which is
     * exactly 6 days before the end date.
     */
    private fun initEndDate() {
        Calendar.getInstance().run {
            binding.endDatePicker.init(
                    get(Calendar.YEAR),
                    get(Calendar.MONTH),
                    get(Calendar.DAY_OF_MONTH)
            ) { _, _, _, _ ->
                if (isBefore(binding.endDatePicker, binding.beginDatePicker)) {
                    // When end falls before begin, begin takes the same date.
                    binding.beginDatePicker.updateDate(
                            binding.endDatePicker.year,
                            binding.endDatePicker.month,
                            binding.endDatePicker.dayOfMonth
                    )
                } else if (isAfter(binding.endDatePicker, binding.beginDatePicker, maxDayGap)) {
                    toCalendar(binding.endDatePicker).apply {
                        add(Calendar.DAY_OF_MONTH, -maxDayGap)
                    }.also { maxBeginDate ->
                        binding.beginDatePicker.updateDate(
                                maxBeginDate.get(Calendar.YEAR),
                                maxBeginDate.get(Calendar.MONTH),
                                maxBeginDate.get(Calendar.DAY_OF_MONTH)
                        )
                    }
                }
                val text = formatDate(
                        binding.endDatePicker.year,
                        binding.endDatePicker.month,
                        binding.endDatePicker.dayOfMonth,
                )
                binding.endDateText.text = text
                binding.endDatePicker.minDate = minDateCalendar.timeInMillis
            }
        }
    }

    /**
     * Builds a calendar at midnight in the default time zone from the picker's date; both use
     * zero-based months.
     */
    private fun toCalendar(datePicker: DatePicker): GregorianCalendar {
        return GregorianCalendar(datePicker.year, datePicker.month, datePicker.dayOfMonth)
    }

    /**
     * Only the date fields are replaced, and the current time of day stays, which the format
     * pattern does not print.
     */
    private fun formatDate(year: Int, monthOfYear: Int, dayOfMonth: Int): String {
        return Calendar.getInstance().let {
            it.set(year, monthOfYear, dayOfMonth)
            dateFormat.format(it.time)
        }
    }

    /**
     * @return true, если DatePicker [dp1] до [dp2], учитывая только дату, игнорируя время.
     */
    private fun isBefore(dp1: DatePicker, dp2: DatePicker): Boolean {
        // The method compares year, then month, then day; equal dates give false here and in
        // isAfter.
        if (dp1.year < dp2.year) return true
        if (dp1.year == dp2.year && dp1.month < dp2.month) return true
        if (dp1.year == dp2.year && dp1.month == dp2.month && dp1.dayOfMonth < dp2.dayOfMonth)
            return true

        return false
    }

    /**
     * @return true, если DatePicker [dp1] после [dp2], учитывая только дату, игнорируя время.
     */
    private fun isAfter(dp1: DatePicker, dp2: DatePicker): Boolean {
        if (dp1.year > dp2.year) return true
        if (dp1.year == dp2.year && dp1.month > dp2.month) return true
        if (dp1.year == dp2.year && dp1.month == dp2.month && dp1.dayOfMonth > dp2.dayOfMonth)
            return true

        return false
    }

    /**
     * Проверьте, позже ли [dp1] чем [dp2] больше чем на [dayCount] дней.
     *
     * @param dp1     DatePicker 1-й (Дата дд-мм-гггг)
     * @param dp2     DatePicker 2-й (Дата дд-мм-гггг)
     * @param dayCount максимальное число дней
     * @return true если больше [dayCount] дней иначе false
     */
    private fun isAfter(dp1: DatePicker, dp2: DatePicker, dayCount: Int): Boolean {
        val firstDate = toCalendar(dp1)
        val secondDate = toCalendar(dp2)
        // Both calendars are at midnight, and toDays truncates, so the method returns true only
        // from dayCount + 1 days on. With dp1 on Jan 10, dp2 on Jan 3 and a dayCount of 6, the
        // difference is 7 > 6, so it returns true; with dp1 on Jan 9 the difference is 6, so it
        // returns false. A negative difference always gives false.
        val diffInMillis: Long = firstDate.time.time - secondDate.time.time
        val days = TimeUnit.MILLISECONDS.toDays(diffInMillis)
        return days > dayCount
    }

    /**
     * Проверьте, раньше ли [dp1] чем [dp2] больше чем на [dayCount] дней.
     *
     * @param dp1     DatePicker 1-й (Дата дд-мм-гггг)
     * @param dp2     DatePicker 2-й (Дата дд-мм-гггг)
     * @param dayCount максимальное число дней
     * @return true если больше [dayCount] дней иначе false
     */
    private fun isBefore(dp1: DatePicker, dp2: DatePicker, dayCount: Int): Boolean {
        val firstDate = toCalendar(dp1)
        val secondDate = toCalendar(dp2)
        // The operands are swapped compared with the three-argument isAfter, so the difference is
        // positive when dp2 is the later date.
        val diffInMillis: Long = secondDate.time.time - firstDate.time.time
        val days = TimeUnit.MILLISECONDS.toDays(diffInMillis)
        return days > dayCount
    }

    companion object {

        /**
         * Открывает DialogFragment и показывает в нём [PeriodPickerDialogFragment].
         *
         * Для дополнительной настройки календаря см. [PeriodPickerParams].
         */
        fun open(fragmentManager: FragmentManager, params: PeriodPickerParams = PeriodPickerParams()) {
            SLog.v(TAG, "[open] tag: %s", TAG)
            val pickerDialog = PeriodPickerDialogFragment()
            pickerDialog.isCancelable = false
            pickerDialog.arguments = params.getCalendarBundle()

            pickerDialog.show(fragmentManager, TAG)
        }

        @JvmStatic
        fun close(fm: FragmentManager?): Unit? = close(fm, TAG)

        /**
         * Returns null when fm is null, when no fragment has the tag, or when that fragment is not
         * a DialogFragment; otherwise it returns Unit after dismissAllowingStateLoss.
         */
        fun close(fm: FragmentManager?, tag: String = TAG): Unit? {
            return fm?.findFragmentByTag(tag)?.let {
                SLog.v(TAG, "[close] tag: %s", tag)
                (it as? DialogFragment)?.dismissAllowingStateLoss()
            }
        }

        /**
         * An explicit minDate comes first; without it and without monthsLimit the default 1
         * January 2000 is used, otherwise today minus monthsLimit months. For example, a
         * monthsLimit of 3 on May 15 gives Feb 15.
         */
        private fun PeriodPickerParams.getCalendarBundle(): Bundle = Bundle().apply {
            putSerializable(
                    MIN_DATE_ARG,
                    when {
                        minDate != null -> getDateLimitedCalendar(minDate)
                        monthsLimit == null -> getDefaultCalendar()
                        else -> getMonthsLimitedCalendar(monthsLimit)
                    }
            )
            putInt(MAX_DAY_GAP, maxDayGap ?: MAX_DAY_GAP_DEFAULT)
        }

        private fun getMonthsLimitedCalendar(monthsLimit: Int): Calendar {
            return Calendar.getInstance().apply {
                add(Calendar.MONTH, -monthsLimit)
            }
        }

        private fun getDateLimitedCalendar(minDate: Date): Calendar {
            return Calendar.getInstance().apply {
                time = minDate
            }
        }

        /**
         * Month 0 is January; the time of day stays that of the moment of the call.
         */
        private fun getDefaultCalendar(): Calendar {
            return Calendar.getInstance().apply {
                set(DEFAULT_YEAR, DEFAULT_MONTH, DEFAULT_DATE)
            }
        }
    }
}

private const val MIN_DATE_ARG: String = "minDate"

private const val MAX_DAY_GAP: String = "maxDayGap"

private const val DEFAULT_YEAR: Int = 2000

private const val DEFAULT_MONTH: Int = 0

private const val DEFAULT_DATE: Int = 1

private const val NO_LIMIT: Int = -1

private const val TAG: String = "PeriodPickerDialogFragment"

/**
 * Public request key that callers use to register for the result, which is stored under
 * KEY_SELECTED_PERIOD.
 */
const val REQ_PICK_PERIOD: String = "period"

const val KEY_SELECTED_PERIOD: String = "selectedPeriod"

/**
 * With the default of 6, end may lie at most 6 days after begin, which allows up to seven calendar
 * days counting both ends.
 */
private const val MAX_DAY_GAP_DEFAULT: Int = 6
