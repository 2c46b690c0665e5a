/*
 * Non-cancelable dialog with two number pickers: a count from 1 to 200, and a period picked from a
 * string array. Together they set a custom early reminder for a date-based reminder. The dialog
 * shares CreateReminderViewModel with its parent fragment through the parent's component factory,
 * and data binding connects the layout to that model. When the model's temporary reminder type
 * holds a custom by-date early reminder, the pickers move to its count and period. open shows a
 * new instance under a tag, and close dismisses whatever fragment it finds under that tag.
 */
package ru.bravania.app.feature.reminders.create.earlyreminder.date

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import ru.bravania.app.feature.reminders.R
import ru.bravania.app.feature.reminders.create.CreateReminderViewModel
import ru.bravania.app.feature.reminders.create.CreateReminderViewModelFactory
import ru.bravania.app.feature.reminders.create.getCreateReminderComponent
import ru.bravania.app.feature.reminders.create.model.ItemReminderTypeByDate
import ru.bravania.app.feature.reminders.create.model.ItemSelectedCustomEarlyReminderByDate
import ru.bravania.app.feature.reminders.databinding.FragmentDialogCustomEarlyReminderByDateBinding
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.of

private const val TAG: String = "CustomEarlyReminderByDateDialogFragment"

/**
 * Lowest value for both pickers. The period picker maps values 1..n to array indexes 0..n-1.
 */
private const val PICKER_MIN_VALUE: Int = 1

private const val PICKER_COUNT_MAX_VALUE: Int = 200

class CustomEarlyReminderByDateDialogFragment : DialogFragment() {

    private lateinit var binding: FragmentDialogCustomEarlyReminderByDateBinding
    private lateinit var createReminderViewModel: CreateReminderViewModel
    private lateinit var createReminderViewModelFactory: CreateReminderViewModelFactory


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A transparent window background means only the inflated layout's own background is
        // visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_dialog_custom_early_reminder_by_date,
            container,
            false
        )
        // The layout's LiveData expressions need a lifecycle owner in order to update.
        binding.lifecycleOwner = this

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val periods = resources.getStringArray(R.array.custom_early_reminder_periods)

        binding.count.apply {
            minValue = PICKER_MIN_VALUE
            maxValue = PICKER_COUNT_MAX_VALUE
        }

        binding.period.apply {
            minValue = PICKER_MIN_VALUE
            // With displayedValues set, picker value v shows periods[v - 1], so the range 1..size
            // covers the whole array.
            maxValue = periods.size
            displayedValues = periods
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // requireParentFragment throws when the dialog has no parent fragment. Scoping the view
        // model to the parent lets both screens read and write the same state.
        createReminderViewModelFactory = getCreateReminderComponent(requireParentFragment())
            .viewModelFactory

        createReminderViewModel = createReminderViewModelFactory.of(requireParentFragment()).get(CreateReminderViewModel::class.java)

        binding.viewModel = createReminderViewModel

        // Other reminder types, or a by-date type with no custom early reminder, leave the pickers
        // as they are.
        createReminderViewModel.tempReminderType.observe(viewLifecycleOwner, { reminderType ->
            (reminderType as? ItemReminderTypeByDate)?.earlyReminder?.let { reminder ->
                (reminder as? ItemSelectedCustomEarlyReminderByDate)?.let { notification ->
                    notification.count.also {
                        // The picker is written only when the value differs, so repeated emissions
                        // of the same count leave it untouched.
                        if (binding.count.value != it) {
                            binding.count.value = it
                        }
                    }

                    // Picker values start at 1, period ordinals at 0
                    notification.period.also {
                        // For example, ordinal 2 selects picker value 3, which shows periods[2].
                        if (binding.period.value != it.ordinal + 1) {
                            binding.period.value = it.ordinal + 1
                        }
                    }
                }
            }
        })
    }


    companion object {

        private fun newInstance(): CustomEarlyReminderByDateDialogFragment {
            return CustomEarlyReminderByDateDialogFragment().apply {
                // Back presses and taps outside the dialog can't dismiss it, so it only goes away
                // through close or its own controls.
                isCancelable = false
            }
        }

        @JvmStatic
        @JvmOverloads
        fun open(
            fm: FragmentManager?,
            tag: String = TAG
        ): CustomEarlyReminderByDateDialogFragment? {
            // A null manager shows nothing and returns null.
            fm?.let {
                SLog.v(TAG, "[open] tag: %s", tag)

                // show commits a fragment transaction, so the returned dialog may not be attached
                // yet.
                return newInstance().also {
                    it.show(fm, tag)
                }
            }
            return null
        }

        @JvmStatic
        @JvmOverloads
        fun close(
            fm: FragmentManager?,
            tag: String = TAG
        ): Unit? {
            // Returns null when the manager is null or no fragment has the tag. A fragment under
            // the tag that isn't a DialogFragment stays in place. dismissAllowingStateLoss allows
            // the call even after state is saved.
            return fm?.let {
                it.findFragmentByTag(tag)?.let { dialog ->
                    SLog.v(TAG, "[close] tag: %s", tag)
                    (dialog as? DialogFragment)?.dismissAllowingStateLoss()
                }
            }
        }
    }
}
