/*
 * Shows a non-cancelable dialog for entering motor hours and binds it to the reminder-creation
 * view model obtained for its parent fragment. open builds an instance and shows it under a tag,
 * and close finds a fragment by that same tag and dismisses it. The view is inflated first, then
 * onViewCreated focuses the input and raises the keyboard. onActivityCreated binds the view model
 * afterwards, so the layout's bindings only receive it once the view exists.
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
import ru.bravania.app.feature.reminders.R
import ru.bravania.app.feature.reminders.databinding.FragmentDialogRemindByMotorHoursBinding
import ru.bravania.app.helper.KeyboardUtil
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.of

private const val TAG: String = "RemindByMotorHoursDialogFragment"

class RemindByMotorHoursDialogFragment : DialogFragment() {

    private lateinit var binding: FragmentDialogRemindByMotorHoursBinding

    private lateinit var createReminderViewModelFactory: CreateReminderViewModelFactory
    private lateinit var createReminderViewModel: CreateReminderViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The window background is made transparent so only the layout's own drawing shows; when
        // there is no dialog, this step is skipped.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_dialog_remind_by_motor_hours,
            container,
            false
        )
        // Lets the layout's data-bound observable values update in step with this fragment's
        // lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.motorHoursEditText.requestFocus()

        KeyboardUtil.showSoftKeyboard(binding.motorHoursEditText)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // requireParentFragment throws if this dialog was not added as a child of a fragment, so
        // open must be given that fragment's child FragmentManager.
        createReminderViewModelFactory = getCreateReminderComponent(requireParentFragment()).viewModelFactory
        createReminderViewModel = createReminderViewModelFactory
            .of(requireParentFragment())
            .get(CreateReminderViewModel::class.java)
        binding.viewModel = createReminderViewModel
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun open(fm: FragmentManager?, tag: String = TAG): RemindByMotorHoursDialogFragment? {
            // With a null manager nothing is shown and null is returned; each call adds a new
            // instance under the same tag.
            fm?.let { m ->
                SLog.v(TAG, "[open] tag: %s", tag)
                val fragment = newInstance()
                fragment.show(m, tag)
                return fragment
            }
            return null
        }

        @JvmStatic
        @JvmOverloads
        fun close(fm: FragmentManager?, tag: String = TAG): Unit? {
            // Returns Unit only when a fragment with the tag exists and is a DialogFragment;
            // dismissAllowingStateLoss lets this run even after state has been saved.
            return fm?.findFragmentByTag(tag)?.let { f ->
                SLog.v(TAG, "[close] tag: %s", tag)
                (f as? DialogFragment)?.dismissAllowingStateLoss()
            }
        }

        private fun newInstance(): RemindByMotorHoursDialogFragment {
            val fragment = RemindByMotorHoursDialogFragment()
            // Back presses and outside taps will not dismiss it, so close is the shown way to
            // remove it.
            fragment.isCancelable = false
            return fragment
        }
    }
}
