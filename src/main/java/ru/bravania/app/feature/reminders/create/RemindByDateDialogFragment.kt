/*
 * Shows a non-cancelable dialog with a date picker that sends each picked date to the
 * CreateReminderViewModel it shares with the parent fragment. onCreateView inflates the view
 * through data binding. onViewCreated limits and initializes the picker. onActivityCreated fetches
 * the view model from the parent's component and binds it. The companion's open and close show and
 * dismiss the dialog by fragment tag.
 */
package ru.bravania.app.feature.reminders.create

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import java.util.Calendar
import kotlin.jvm.JvmStatic
import ru.bravania.app.feature.reminders.R
import ru.bravania.app.feature.reminders.databinding.FragmentDialogRemindByDateBinding
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.of

private const val TAG = "RemindByDateDialogFragment"

class RemindByDateDialogFragment : DialogFragment() {

    private lateinit var binding: FragmentDialogRemindByDateBinding
    private lateinit var createReminderViewModel: CreateReminderViewModel
    private lateinit var createReminderViewModelFactory: CreateReminderViewModelFactory

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_dialog_remind_by_date, container, false
        )
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Earliest selectable date is tomorrow
        val minimalDate = Calendar.getInstance().apply { add(Calendar.DATE, 1) }
        binding.datePicker.minDate = minimalDate.timeInMillis
        minimalDate.run {
            // Starts the picker on tomorrow. Calendar.MONTH is zero-based, and so is the
            // monthOfYear that the listener passes on to onDateChange.
            binding.datePicker.init(
                get(Calendar.YEAR),
                get(Calendar.MONTH),
                get(Calendar.DATE)
            ) { _, year, monthOfYear, dayOfMonth ->
                createReminderViewModel.onDateChange(year, monthOfYear, dayOfMonth)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Fetching through the parent fragment scopes the view model to the parent, so this dialog
        // works on the same instance as the reminder screen. The date listener set in
        // onViewCreated reads this field.
        createReminderViewModelFactory = requireParentFragment().createReminderComponent.viewModelFactory
        createReminderViewModel = createReminderViewModelFactory.of(requireParentFragment())
            .get(CreateReminderViewModel::class.java)
        binding.viewModel = createReminderViewModel
    }

    companion object {

        @JvmStatic
        @JvmOverloads
        fun open(fm: FragmentManager?, tag: String = TAG): RemindByDateDialogFragment? {
            return fm?.run {
                SLog.v(TAG, "[open] tag: %s", tag)
                newInstance().apply { show(this@run, tag) }
            }
        }

        @JvmStatic
        @JvmOverloads
        fun close(fm: FragmentManager?, tag: String = TAG): Unit? {
            fm ?: return null
            val fragment = fm.findFragmentByTag(tag) ?: return null
            SLog.v(TAG, "[close] tag: %s", tag)
            return (fragment as? DialogFragment)?.dismissAllowingStateLoss()
        }

        private fun newInstance() = RemindByDateDialogFragment().apply {
            // Back presses and outside touches don't dismiss the dialog, so it has to be dismissed
            // in code, for example with close.
            isCancelable = false
        }
    }
}
