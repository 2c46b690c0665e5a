/*
 * Shows a mileage input dialog and binds it to the shared CreateReminderViewModel taken from the
 * parent fragment; the user cannot cancel it. The companion's open and close add and dismiss it by
 * tag. Setup follows lifecycle order: onCreateView inflates the binding, onViewCreated focuses the
 * mileage field and passes it to KeyboardUtil, and onActivityCreated fetches the view model and
 * assigns it to the binding. The class defines no input handlers of its own.
 */
package ru.bravania.app.feature.reminders.create.earlyreminder.mileage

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
import ru.bravania.app.feature.reminders.create.CreateReminderViewModel
import ru.bravania.app.feature.reminders.create.CreateReminderViewModelFactory
import ru.bravania.app.feature.reminders.create.getCreateReminderComponent
import ru.bravania.app.feature.reminders.databinding.FragmentDialogEarlyNotificationByMileageBinding
import ru.bravania.app.helper.KeyboardUtil
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.of

/**
 * Default tag for finding this dialog in the FragmentManager; it differs from the date dialog's
 * tag, so each dialog can be found and closed separately.
 */
private const val TAG: String = "EarlyReminderByMileageDialogFragment"

class EarlyReminderByMileageDialogFragment : DialogFragment() {

    companion object {
        private fun newInstance(): EarlyReminderByMileageDialogFragment =
            EarlyReminderByMileageDialogFragment().apply {
                // The user cannot dismiss it by back press or outside tap; it closes only through
                // code such as close.
                isCancelable = false
            }

        /**
         * Java-facing overload with the default tag, since Java callers cannot use Kotlin default
         * arguments here.
         */
        @JvmStatic
        fun open(fm: FragmentManager?): EarlyReminderByMileageDialogFragment? = open(fm, TAG)

        /**
         * A null fm gives null and no dialog; otherwise each call adds a new instance under the
         * tag.
         */
        fun open(fm: FragmentManager?, tag: String = TAG): EarlyReminderByMileageDialogFragment? =
            fm?.let {
                SLog.v(TAG, "[open] tag: %s", tag)
                newInstance().apply { show(fm, tag) }
            }

        @JvmStatic
        fun close(fm: FragmentManager?): Unit? = close(fm, TAG)

        /**
         * Returns null when fm is null, when no fragment has the tag, or when it is not a
         * DialogFragment; it dismisses without checking for saved state.
         */
        fun close(fm: FragmentManager?, tag: String = TAG): Unit? =
            fm?.findFragmentByTag(tag)?.let { fragment ->
                SLog.v(TAG, "[close] tag: %s", tag)
                (fragment as? DialogFragment)?.dismissAllowingStateLoss()
            }
    }

    private lateinit var binding: FragmentDialogEarlyNotificationByMileageBinding

    private lateinit var createReminderViewModelFactory: CreateReminderViewModelFactory
    private lateinit var createReminderViewModel: CreateReminderViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Clears the window's default background so only the layout's own drawing shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_early_notification_by_mileage, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Focus is requested before the KeyboardUtil call so that typed input goes to the mileage
        // field when the dialog opens.
        binding.mileageEditText.run {
            requestFocus()
            KeyboardUtil.showSoftKeyboard(this)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // requireParentFragment throws IllegalStateException if the dialog was not shown through a
        // parent fragment's child FragmentManager.
        createReminderViewModelFactory = getCreateReminderComponent(requireParentFragment()).viewModelFactory
        createReminderViewModel = createReminderViewModelFactory.of(requireParentFragment())
            .get(CreateReminderViewModel::class.java)
        // This runs after onViewCreated, so binding expressions on viewModel have no value until
        // this point.
        binding.viewModel = createReminderViewModel
    }
}
