/*
 * Shows a non-cancelable dialog for entering mileage, with its text field focused and the soft
 * keyboard opened. The dialog is bound to the CreateReminderViewModel of the parent fragment.
 * onCreateView inflates the view, onViewCreated sets focus and onActivityCreated binds the view
 * model. The companion's open and close show and dismiss the dialog by tag.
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
import kotlin.jvm.JvmStatic
import ru.bravania.app.feature.reminders.R
import ru.bravania.app.feature.reminders.databinding.FragmentDialogRemindByMileageBinding
import ru.bravania.app.helper.KeyboardUtil
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.of

private const val TAG = "RemindByMileageDialogFragment"

class RemindByMileageDialogFragment : DialogFragment() {

    private lateinit var binding: FragmentDialogRemindByMileageBinding
    private lateinit var createReminderViewModel: CreateReminderViewModel
    private lateinit var createReminderViewModelFactory: CreateReminderViewModelFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_remind_by_mileage,
                container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Focusing the field before showing the soft keyboard gives typed input a target right
        // away.
        binding.mileageEditText.apply {
            requestFocus()
            KeyboardUtil.showSoftKeyboard(this)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // As in the date dialog, scoping to the parent fragment means values entered here reach
        // the parent screen's view model.
        createReminderViewModelFactory = requireParentFragment().createReminderComponent.viewModelFactory
        createReminderViewModel = createReminderViewModelFactory.of(requireParentFragment())
            .get(CreateReminderViewModel::class.java)
        binding.viewModel = createReminderViewModel
    }

    companion object {

        @JvmStatic
        @JvmOverloads
        fun open(fm: FragmentManager?, tag: String = TAG): RemindByMileageDialogFragment? {
            // With a null manager nothing is shown and null is returned. Otherwise the new dialog
            // is returned after show is called on it.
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

        private fun newInstance() = RemindByMileageDialogFragment().apply {
            // The dialog can't be cancelled by back press or outside touch; it has to be dismissed
            // in code, for example with close.
            isCancelable = false
        }
    }
}
