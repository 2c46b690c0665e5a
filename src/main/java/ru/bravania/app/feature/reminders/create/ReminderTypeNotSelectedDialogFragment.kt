/*
 * Shows a non-cancelable notice dialog that the user leaves through its cancel view, or that code
 * removes through close. open creates an instance and shows it under a tag, and close looks up
 * that tag and dismisses the fragment found. Each instance inflates a data-bound layout on a
 * transparent window background.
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
import ru.bravania.app.feature.reminders.databinding.FragmentDialogReminderTypeNotSelectedBinding
import ru.bravania.lib.log.SLog

private const val TAG: String = "ReminderTypeNotSelectedDialogFragment"

class ReminderTypeNotSelectedDialogFragment : DialogFragment() {

    private lateinit var binding: FragmentDialogReminderTypeNotSelectedBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Cleared so only the layout's own background is visible; skipped when no dialog exists.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_dialog_reminder_type_not_selected,
            container,
            false
        )
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Because isCancelable is false, this listener is what lets the user leave; dismissing
        // while allowing state loss means a tap after state saving does not throw.
        binding.cancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }


    companion object {
        @JvmStatic
        @JvmOverloads
        fun open(fm: FragmentManager?, tag: String = TAG): ReminderTypeNotSelectedDialogFragment? {
            // A null manager shows nothing and yields null; repeated calls each add another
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
            // Yields null when the manager or the tagged fragment is missing, or when the fragment
            // is not a DialogFragment.
            return fm?.findFragmentByTag(tag)?.let { f ->
                SLog.v(TAG, "[close] tag: %s", tag)
                (f as? DialogFragment)?.dismissAllowingStateLoss()
            }
        }

        private fun newInstance(): ReminderTypeNotSelectedDialogFragment {
            val fragment = ReminderTypeNotSelectedDialogFragment()
            fragment.isCancelable = false
            return fragment
        }
    }
}
