/*
 * Hosts the reminder-creation screen: it inflates a data-bound layout, builds a feature component
 * from the activity with a fixed list of early-reminder options, and gets the view model from that
 * component's factory. The view model then drives the screen through observable events, which the
 * fragment turns into dialogs, a progress indicator, toasts and keyboard hiding. The choice
 * dialogs share the single dialog field, so each handler dismisses whatever is tracked before
 * opening the next. Setup runs in order: the binding in onCreateView, then the component, factory,
 * view model and subscriptions in onActivityCreated.
 */
package ru.bravania.app.feature.reminders.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.reminders.DemoError
import ru.bravania.app.feature.reminders.R
import ru.bravania.app.feature.reminders.getRemindersFeatureComponent
import ru.bravania.app.feature.reminders.create.earlyreminder.date.CustomEarlyReminderByDateDialogFragment
import ru.bravania.app.feature.reminders.create.earlyreminder.date.EarlyReminderByDateDialogFragment
import ru.bravania.app.feature.reminders.create.earlyreminder.mileage.EarlyReminderByMileageDialogFragment
import ru.bravania.app.feature.reminders.create.earlyreminder.motorhours.EarlyReminderByMotorHoursDialogFragment
import ru.bravania.app.feature.reminders.create.model.ItemEarlyReminder
import ru.bravania.app.feature.reminders.create.model.ItemEarlyReminderImpl
import ru.bravania.app.feature.reminders.create.model.ItemEarlyReminderOther
import ru.bravania.app.feature.reminders.create.model.ItemNoEarlyReminder
import ru.bravania.app.feature.reminders.databinding.FragmentCreateReminderBinding
import ru.bravania.app.helper.KeyboardUtil
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.of

/**
 * Интерфейс экрана создания напоминания.
 */
class CreateReminderFragment : Fragment() {
    // ---------------------------------------------------------------------------------------------

    private lateinit var binding: FragmentCreateReminderBinding

    /**
     * Internal rather than private, so other code in the module can reach the component built
     * here; it is assigned only in onActivityCreated, and reading it earlier throws because it is
     * lateinit.
     */
    internal lateinit var component: CreateReminderComponent

    private lateinit var viewModelFactory: CreateReminderViewModelFactory

    private lateinit var viewModel: CreateReminderViewModel

    /** Ссылка на открытый диалог. */
    private var dialog: DialogFragment? = null

    // ---------------------------------------------------------------------------------------------
    // Overrides

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, because the fragment manager attaches the
        // returned root view itself.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_create_reminder,
            container, false
        )
        // Ties the binding's observation to the view's lifecycle, not the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar's navigation icon goes through the activity's back dispatcher, so it acts
        // like the system back action.
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Варианты раннего напоминания, интервал в секундах
        val preset: List<ItemEarlyReminder> = listOf(
            ItemNoEarlyReminder(id = 0),
            ItemEarlyReminderImpl(id = 1, resId = R.string.reminders_early_reminder_in_1_day, ts = 86400),
            ItemEarlyReminderImpl(id = 2, resId = R.string.reminders_early_reminder_in_2_days, ts = 172800),
            ItemEarlyReminderImpl(id = 3, resId = R.string.reminders_early_reminder_in_1_week, ts = 604800),
            ItemEarlyReminderImpl(id = 4, resId = R.string.reminders_early_reminder_in_2_weeks, ts = 1209600),
            ItemEarlyReminderImpl(id = 5, resId = R.string.reminders_early_reminder_in_1_month, ts = 2592000),
            ItemEarlyReminderImpl(id = 6, resId = R.string.reminders_early_reminder_in_2_months, ts = 5184000),
            ItemEarlyReminderOther(id = 7)
        )

        // The preset becomes the component's early-reminder date options. Each ts is a lead time
        // in seconds: 86400 = 24 × 3600 is one day, and 604800 = 7 × 86400 is one week. The first
        // and last entries carry no ts.
        this.component = requireActivity()
            .getRemindersFeatureComponent()
            .createReminderComponent
            .earlyReminderDateOptions(options = preset)
            .build()

        viewModelFactory = component.viewModelFactory
        // The factory comes from the component, so the view model can only be created after the
        // component is built; it is assigned before the subscriptions below, which all read it.
        viewModel = viewModelFactory.of(this).get(CreateReminderViewModel::class.java)
        binding.viewModel = viewModel

        observeProgress()
        observeError()
        observeNotificationTypeNotSelected()
        observeEarlyNotificationClick()
        observeReminderCreated()
        observeDialogDismiss()

        // Each reminder-type click first closes the tracked dialog, so only one tracked dialog is
        // shown at a time, and the new one takes its place in the field.
        viewModel.onReminderTypeByDateClick.observe(viewLifecycleOwner) {
            dialog?.dismiss()
            dialog = RemindByDateDialogFragment.open(childFragmentManager)
        }

        viewModel.onReminderTypeByMileageClick.observe(viewLifecycleOwner) {
            dialog?.dismiss()
            dialog = RemindByMileageDialogFragment.open(childFragmentManager)
        }

        viewModel.onReminderTypeByMotorHoursClick.observe(viewLifecycleOwner) {
            dialog?.dismiss()
            dialog = RemindByMotorHoursDialogFragment.open(childFragmentManager)
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Subscriptions

    private fun observeProgress() {
        // The progress dialog is opened and closed through helpers on the child fragment manager
        // and is never stored in dialog, so dismissing the tracked dialog leaves it alone.
        viewModel.inProgress.observe(viewLifecycleOwner) { inProgress ->
            when (inProgress) {
                true -> ProgressDialogFragment.open(childFragmentManager)
                false -> ProgressDialogFragment.close(childFragmentManager)
            }
        }
    }

    private fun observeError() {
        // A DemoError gets its own message from the app-wide resources; any other error is shown
        // as a connection error.
        viewModel.onError.observe(viewLifecycleOwner) { error ->
            val message = when (error) {
                is DemoError -> getString(ru.bravania.app.R.string.demo_exception)
                else -> getString(ru.bravania.app.R.string.error_connection)
            }

            showShortToast(message)
        }
    }

    private fun observeNotificationTypeNotSelected() {
        // Replaces any tracked dialog with the dialog shown when no notification type is selected.
        viewModel.onNotificationTypeNotSelected.observe(viewLifecycleOwner) {
            dialog?.dismiss()
            dialog = ReminderTypeNotSelectedDialogFragment.open(childFragmentManager)
        }
    }

    private fun observeEarlyNotificationClick() {
        // The four early-reminder events, by date, mileage, motor hours and custom date, all
        // follow the same dismiss-then-open pattern.
        viewModel.onEarlyReminderByDateClick.observe(viewLifecycleOwner) {
            dialog?.dismiss()
            dialog = EarlyReminderByDateDialogFragment.open(childFragmentManager)
        }

        viewModel.onEarlyReminderByMileageClick.observe(viewLifecycleOwner) {
            dialog?.dismiss()
            dialog = EarlyReminderByMileageDialogFragment.open(childFragmentManager)
        }

        viewModel.onEarlyReminderByMotorHoursClick.observe(viewLifecycleOwner) {
            dialog?.dismiss()
            dialog = EarlyReminderByMotorHoursDialogFragment.open(childFragmentManager)
        }

        viewModel.onCustomEarlyReminderByDateClick.observe(viewLifecycleOwner) {
            dialog?.dismiss()
            dialog = CustomEarlyReminderByDateDialogFragment.open(childFragmentManager)
        }
    }

    private fun observeReminderCreated() {
        viewModel.onReminderCreated.observe(viewLifecycleOwner) {
            // Hides the keyboard using the current view before the toast; requireView would throw
            // without a view, but this observer is bound to viewLifecycleOwner.
            KeyboardUtil.hideKeyboard(requireActivity(), requireView())
            showShortToast(R.string.reminders_on_reminder_created_event)
        }
    }

    private fun observeDialogDismiss() {
        // Lets the view model close the tracked dialog without opening another; the field keeps
        // its reference afterwards.
        viewModel.onDismiss.observe(viewLifecycleOwner) {
            dialog?.dismiss()
        }
    }
}
