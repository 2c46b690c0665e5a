/*
 * Shows the details screen for one reminder and wires its toolbar and dialogs to a view model.
 * onCreateView inflates a data-bound layout. onActivityCreated builds the view model through the
 * reminders feature component, passing the reminderId navigation argument, then binds it and
 * registers observers on its LiveData streams. Those streams drive a progress dialog, error
 * toasts, archive and delete confirmation dialogs, and toasts once either action completes. One
 * dialog field holds whichever confirmation is showing, so a new one replaces it and onDestroyView
 * dismisses it.
 */
package ru.bravania.app.feature.reminders.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.reminders.DemoError
import ru.bravania.app.feature.reminders.R
import ru.bravania.app.feature.reminders.RemindersError
import ru.bravania.app.feature.reminders.getRemindersFeatureComponent
import ru.bravania.app.feature.reminders.databinding.FragmentReminderInfoBinding
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.of

class ReminderInfoFragment : Fragment() {

    private lateinit var binding: FragmentReminderInfoBinding
    private val args: ReminderInfoFragmentArgs by navArgs()
    private lateinit var viewModelFactory: ReminderInfoViewModelFactory
    private lateinit var viewModel: ReminderInfoViewModel
    /**
     * Holds at most one confirmation dialog at a time. It is nulled in onDestroyView so it does
     * not outlive the view.
     */
    private var dialog: AlertDialog? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reminder_info, container, false)
        // With a lifecycle owner set, binding expressions can observe the view model's LiveData
        // and refresh themselves.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onDestroyView() {
        // Dismissing here keeps a dialog that is still showing from staying attached after the
        // view is gone.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The component is built for the reminderId from the navigation arguments, so the factory
        // and the view model it creates serve that one reminder.
        viewModelFactory = requireActivity()
                .getRemindersFeatureComponent()
                .reminderInfoComponent
                .reminderId(args.reminderId)
                .build()
                .viewModelFactory
        viewModel = viewModelFactory.of(this).get(ReminderInfoViewModel::class.java)
        binding.viewModel = viewModel

        // Only the delete action reaches the view model, yet every menu click returns true and is
        // reported as handled.
        binding.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.delete_reminder_action) {
                viewModel.onDeleteReminderClick()
            }
            return@setOnMenuItemClickListener true
        }

        // These calls need viewModel assigned above. They observe with viewLifecycleOwner, so
        // delivery stops when the view is destroyed.
        observeProgress()
        observeError()
        observeMoveToArchiveConfirmation()
        observeDeleteReminderConfirmation()
        observeReminderArchived()
        observeReminderDeleted()
    }

    private fun observeProgress() {
        viewModel.inProgress.observe(viewLifecycleOwner) {
            when (it) {
                // true opens the progress dialog in the child fragment manager and false closes
                // it.
                true -> ProgressDialogFragment.open(childFragmentManager)
                false -> ProgressDialogFragment.close(childFragmentManager)
            }
        }
    }

    private fun observeError() {
        viewModel.onError.observe(viewLifecycleOwner) {
            // A DemoError gets its own message, and any other error shows the generic connection
            // message.
            showShortToast(
                    if (it is DemoError) getString(ru.bravania.app.R.string.demo_exception)
                    else getString(ru.bravania.app.R.string.error_connection)
            )
        }
    }

    private fun observeMoveToArchiveConfirmation() {
        viewModel.onMoveToArchiveConfirmationNeeded.observe(viewLifecycleOwner) {
            // The previous dialog is dismissed before its reference is replaced. Otherwise it
            // would stay on screen with nothing left to dismiss it.
            dialog?.dismiss()
            dialog = AlertDialog.Builder(requireContext())
                    .setTitle(R.string.reminders_move_to_archive_title)
                    .setMessage(R.string.reminders_move_to_archive_desc)
                    .setNegativeButton(ru.bravania.app.R.string.cancel, null)
                    .setPositiveButton(R.string.reminders_move_action) { _, _ ->
                        viewModel.onArchiveReminderConfirmClick()
                    }
                    .show()
        }
    }

    private fun observeDeleteReminderConfirmation() {
        viewModel.onDeleteConfirmationNeeded.observe(viewLifecycleOwner) {
            // The delete and archive dialogs share the dialog field, so opening one closes the
            // other.
            dialog?.dismiss()
            dialog = AlertDialog.Builder(requireContext())
                    .setTitle(R.string.reminders_delete_title)
                    .setMessage(R.string.reminders_delete_desc)
                    .setNegativeButton(ru.bravania.app.R.string.cancel, null)
                    .setPositiveButton(R.string.reminders_delete_action) { _, _ ->
                        viewModel.onDeleteReminderConfirmClick()
                    }
                    .show()
        }
    }

    private fun observeReminderArchived() {
        viewModel.onReminderArchived.observe(viewLifecycleOwner) {
            // Shows a toast once the view model reports that the archive finished.
            showShortToast(R.string.reminders_on_reminder_archived_event)
        }
    }

    private fun observeReminderDeleted() {
        viewModel.onReminderDeleted.observe(viewLifecycleOwner) {
            showShortToast(R.string.reminders_on_reminder_deleted_event)
        }
    }
}
