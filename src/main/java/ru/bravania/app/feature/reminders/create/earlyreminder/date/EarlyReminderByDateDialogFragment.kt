/*
 * Shows a dialog that lists early reminder choices by date and passes the picked item to the
 * shared CreateReminderViewModel; the user cannot cancel it. Callers use the companion's open and
 * close, which find the dialog by tag in the given FragmentManager. Setup happens in lifecycle
 * order: onCreateView inflates the binding, onViewCreated attaches the list adapter with this
 * fragment as its click listener, and onActivityCreated fetches the view model from the parent
 * fragment and hands it to the binding. Item clicks go through onItemClick straight to that view
 * model.
 */
package ru.bravania.app.feature.reminders.create.earlyreminder.date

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
import ru.bravania.app.feature.reminders.create.earlyreminder.adapter.EarlyNotificationAdapter
import ru.bravania.app.feature.reminders.create.earlyreminder.adapter.Listener
import ru.bravania.app.feature.reminders.create.getCreateReminderComponent
import ru.bravania.app.feature.reminders.create.model.ItemEarlyReminder
import ru.bravania.app.feature.reminders.databinding.FragmentDialogEarlyNotificationByDateBinding
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.of

/**
 * Default tag, used both to find the dialog in the FragmentManager and as the log tag; open and
 * close must use the same tag to pair up.
 */
private const val TAG: String = "EarlyReminderByDateDialogFragment"

class EarlyReminderByDateDialogFragment : DialogFragment(), Listener {

    companion object {
        private fun newInstance(): EarlyReminderByDateDialogFragment =
            EarlyReminderByDateDialogFragment().apply {
                // Back press and outside taps do not dismiss the dialog, so it has to be closed by
                // code, for example through close.
                isCancelable = false
            }

        /**
         * Java-facing overload with the default tag; Kotlin default arguments are not visible from
         * Java without JvmOverloads.
         */
        @JvmStatic
        fun open(fm: FragmentManager?): EarlyReminderByDateDialogFragment? = open(fm, TAG)

        /**
         * Returns null and shows nothing when fm is null; otherwise returns the new instance after
         * scheduling it with show, so calling it twice adds two dialogs under one tag.
         */
        fun open(fm: FragmentManager?, tag: String = TAG): EarlyReminderByDateDialogFragment? =
            fm?.let {
                SLog.v(TAG, "[open] tag: %s", tag)
                newInstance().apply { show(fm, tag) }
            }

        @JvmStatic
        fun close(fm: FragmentManager?): Unit? = close(fm, TAG)

        /**
         * Returns null when fm is null, when no fragment has the tag, or when that fragment is not
         * a DialogFragment; dismissAllowingStateLoss lets it run even after the host has saved its
         * state.
         */
        fun close(fm: FragmentManager?, tag: String = TAG): Unit? =
            fm?.findFragmentByTag(tag)?.let { fragment ->
                SLog.v(TAG, "[close] tag: %s", tag)
                (fragment as? DialogFragment)?.dismissAllowingStateLoss()
            }
    }

    private lateinit var binding: FragmentDialogEarlyNotificationByDateBinding

    private lateinit var createReminderViewModelFactory: CreateReminderViewModelFactory
    private lateinit var createReminderViewModel: CreateReminderViewModel

    private lateinit var adapter: EarlyNotificationAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Clears the window's default background so only the inflated layout's own drawing shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_early_notification_by_date, container, false)
        // Lets LiveData used in the layout's binding expressions update the views while this
        // fragment is active.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = EarlyNotificationAdapter(listener = this)
        binding.recyclerView.adapter = adapter
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // requireParentFragment throws IllegalStateException unless the dialog was shown with a
        // parent fragment's child FragmentManager; both the component and the view model are
        // looked up from that parent.
        createReminderViewModelFactory = getCreateReminderComponent(requireParentFragment()).viewModelFactory
        createReminderViewModel = createReminderViewModelFactory.of(requireParentFragment())
            .get(CreateReminderViewModel::class.java)
        binding.viewModel = createReminderViewModel
    }

    override fun onItemClick(item: ItemEarlyReminder) {
        // Requires onActivityCreated to have set createReminderViewModel first; the lateinit
        // throws if it is read earlier.
        createReminderViewModel.onEarlyReminderDateClick(item)
    }
}
