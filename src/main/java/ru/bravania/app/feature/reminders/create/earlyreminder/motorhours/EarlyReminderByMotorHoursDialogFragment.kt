/*
 * Shows a non-cancelable dialog with a motor-hours input field, bound to the same
 * CreateReminderViewModel as the parent fragment. onCreateView inflates the binding. onViewCreated
 * focuses the field and opens the soft keyboard. onActivityCreated then fetches the view model
 * through the parent's component factory and binds it. The companion's open and close show and
 * dismiss the dialog by tag, and do nothing when the manager is null.
 */
package ru.bravania.app.feature.reminders.create.earlyreminder.motorhours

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
import ru.bravania.app.feature.reminders.create.CreateReminderViewModel
import ru.bravania.app.feature.reminders.create.CreateReminderViewModelFactory
import ru.bravania.app.feature.reminders.create.getCreateReminderComponent
import ru.bravania.app.feature.reminders.databinding.FragmentDialogEarlyNotificationByMotorHoursBinding
import ru.bravania.app.helper.KeyboardUtil
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.of

private const val TAG = "EarlyReminderByMotorHoursDialogFragment"

class EarlyReminderByMotorHoursDialogFragment : androidx.fragment.app.DialogFragment() {

    private lateinit var binding: FragmentDialogEarlyNotificationByMotorHoursBinding
    private lateinit var createReminderViewModel: CreateReminderViewModel
    private lateinit var createReminderViewModelFactory: CreateReminderViewModelFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A transparent window background removes the default dialog background, so only the
        // inflated layout is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_dialog_early_notification_by_motor_hours,
                container,
                false)
        // The binding needs a lifecycle owner to observe lifecycle-aware values in the layout.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.motorHoursEditText.run {
            requestFocus()
            KeyboardUtil.showSoftKeyboard(this)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both lookups use the parent fragment. If the dialog is not shown from a child fragment
        // manager, requireParentFragment throws IllegalStateException.
        createReminderViewModelFactory = this.requireParentFragment().getCreateReminderComponent().viewModelFactory
        // Because the view model is scoped to the parent, the value typed here lands in the
        // parent's instance, not a new one.
        createReminderViewModel = createReminderViewModelFactory.of(this.requireParentFragment()).get(CreateReminderViewModel::class.java)
        binding.viewModel = createReminderViewModel
    }

    companion object {
        /**
         * Returns the shown instance, or null when fm is null.
         */
        @JvmOverloads
        @JvmStatic
        fun open(fm: FragmentManager?, tag: String = TAG): EarlyReminderByMotorHoursDialogFragment? {
            fm?.let {
                SLog.v(TAG, "[open] tag: %s", tag)
                return newInstance().also {
                    it.show(fm, tag)
                }
            } ?: return null
        }

        /**
         * Yields null when fm is null, no fragment has the tag, or that fragment is not a
         * DialogFragment.
         */
        @JvmOverloads
        @JvmStatic
        fun close(fm: FragmentManager?, tag: String = TAG) =
                fm
                        ?.findFragmentByTag(tag)
                        ?.let {
                            SLog.v(TAG, "[close] tag: %s", tag)
                            it as? DialogFragment
                        }
                        ?.let {
                            // Dismissing with state loss avoids an exception if the host state is
                            // already saved.
                            it.dismissAllowingStateLoss()
                        }

        private fun newInstance() = EarlyReminderByMotorHoursDialogFragment().also {
            // Back presses and outside touches won't dismiss it, so callers must use close.
            it.isCancelable = false
        }
    }
}
