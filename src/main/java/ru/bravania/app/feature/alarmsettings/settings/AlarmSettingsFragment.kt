/*
 * Runs the alarm settings screen: a toolbar with a done action, a floating button for new alarms,
 * and a list bound to AlarmSettingsViewModel through AlarmAdapter. The fragment passes taps and
 * picked times to the view model. It reacts to the view model's events by toggling the done item,
 * showing progress, toasts, alerts or time pickers, or finishing the activity. A single dialog
 * field holds whichever alert or picker is open, so each new one dismisses the previous one.
 * Listeners registered before onActivityCreated read the lateinit view model only when they fire.
 */
package ru.bravania.app.feature.alarmsettings.settings

import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ru.bravania.app.R as AppR
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.alarmsettings.R
import ru.bravania.app.feature.alarmsettings.getAlarmSettingsFeatureComponent
import ru.bravania.app.feature.alarmsettings.databinding.FragmentSettingsAlarmBinding
import ru.bravania.app.feature.alarmsettings.model.AlarmSettingsError
import ru.bravania.app.feature.alarmsettings.model.AlarmState
import ru.bravania.app.feature.alarmsettings.settings.adapter.AlarmAdapter
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.of
import java.util.Calendar

class AlarmSettingsFragment : Fragment() {
    private lateinit var viewModelFactory: AlarmSettingsViewModelFactory
    private lateinit var viewModel: AlarmSettingsViewModel
    private lateinit var viewAdapter: AlarmAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Passing this as owner ties the callback to the fragment lifecycle, so back presses go to
        // the view model instead of the default handling.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            viewModel.onBackPressed()
        }
    }

    private var dialog: Dialog? = null
    private lateinit var binding: FragmentSettingsAlarmBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings_alarm, container, false)
        // Without a lifecycle owner, LiveData used in layout expressions would not update the
        // views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.inflateMenu(AppR.menu.done_menu)
        // Every item click returns true, marking it handled, but only the done item triggers a
        // save.
        binding.toolbar.setOnMenuItemClickListener { menuItem: MenuItem? ->
            if (menuItem?.itemId == AppR.id.action_done)
                saveAlarms()
            true
        }
        binding.toolbar.setNavigationOnClickListener {
            viewModel.onBackPressed()
        }
        binding.fab.setOnClickListener { createAlarm() }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = requireActivity()
        viewModelFactory = activity.getAlarmSettingsFeatureComponent().alarmSettingsViewComponent
            .build()
            .getViewModelFactory()

        // binding.viewModel must be set here, because the layout reads it and the view model does
        // not exist before this point.
        viewModel = viewModelFactory.of(this).get(AlarmSettingsViewModel::class.java)
        binding.viewModel = viewModel

        viewAdapter = AlarmAdapter(viewModel)
        binding.recyclerView.adapter = viewAdapter

        // All observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // registered again on each onActivityCreated.
        observeListChanged()
        observeAlarmsSet()
        observeProgress()
        observeError()
        observeOnClose()
        observeOnSaveChangesDialog()
        observeEditAlarmTime()
    }

    private fun observeListChanged() {
        // findItem returns null if the menu lacks the done item, and then nothing changes.
        viewModel.onListChanged.observe(viewLifecycleOwner) { changed ->
            binding.toolbar.menu.findItem(AppR.id.action_done)?.isVisible = changed
        }
    }

    private fun observeAlarmsSet() {
        // A successful save does not finish the activity itself; it asks the view model to close.
        viewModel.onAlarmsSet.observe(viewLifecycleOwner) {
            viewModel.close()
        }
    }

    private fun observeProgress() {
        viewModel.inProgress.observe(viewLifecycleOwner) {
            // Both null and false close the progress dialog.
            if (it == true) {
                ProgressDialogFragment.open(childFragmentManager)
            } else {
                ProgressDialogFragment.close(childFragmentManager)
            }
        }
    }

    private fun observeError() {
        viewModel.onError.observe(viewLifecycleOwner) { error ->
            when (error) {
                is AlarmSettingsError.AlarmAlreadyExists -> showTimerExistsMessage()
                is AlarmSettingsError.GetAlarmsError -> showGetAlarmsErrorDialog()
                is AlarmSettingsError.SetAlarmsError -> showSetAlarmsErrorDialog()
            }
        }
    }

    private fun observeOnClose() {
        viewModel.onClose.observe(viewLifecycleOwner) {
            requireActivity().finish()
        }
    }

    private fun observeOnSaveChangesDialog() {
        // Both answers are handed back to the view model, either to save or to close without
        // saving.
        viewModel.onRequestSaveChanges.observe(viewLifecycleOwner) {
            dialog?.dismiss()
            dialog = AlertDialog.Builder(requireContext()).setMessage(R.string.settings_alarm_save_request_message)
                .setPositiveButton(R.string.settings_alarm_save_button_text) { _, _ -> saveAlarms() }
                .setNegativeButton(AppR.string.cancel) { _, _ -> viewModel.close() }
                .show()
        }
    }

    private fun observeEditAlarmTime() {
        viewModel.onEditTime.observe(viewLifecycleOwner) { state: AlarmState ->
            val listener = TimePickerDialog.OnTimeSetListener { _, hour: Int, minute: Int ->
                viewModel.editTime(state.id, hour, minute)
            }

            // The picker opens at the alarm's current time.
            showTimePicker(listener, state.time.hour, state.time.minute)
        }
    }

    private fun createAlarm() {
        val listener = TimePickerDialog.OnTimeSetListener { _, hour: Int, minute: Int ->
            viewModel.createAlarm(hour, minute)
        }

        // No time is passed, so the picker opens at the current clock time.
        showTimePicker(listener)
    }


    private fun showTimePicker(listener: TimePickerDialog.OnTimeSetListener, hour: Int? = null, minute: Int? = null) {
        val calendar = Calendar.getInstance()

        // A missing hour or minute falls back to the clock: with hour 7, minute null and the time
        // 13:45, the picker opens at 07:45.
        val h = hour ?: calendar.get(Calendar.HOUR_OF_DAY)
        val m = minute ?: calendar.get(Calendar.MINUTE)

        // Any earlier dialog is dismissed first, so only one dialog stays open.
        dialog?.dismiss()
        // true selects the 24-hour display.
        dialog = TimePickerDialog(context, listener, h, m, true)
        dialog?.show()
    }

    private fun saveAlarms() {
        viewModel.setAlarms()
    }

    private fun showTimerExistsMessage() {
        this.showShortToast(R.string.settings_alarm_error_already_exists)
    }

    private fun showGetAlarmsErrorDialog() {
        dialog?.dismiss()

        // Loading failed, so the only button closes the whole screen.
        dialog = AlertDialog.Builder(requireContext()).setMessage(R.string.settings_alarm_error_load_failed)
            .setNegativeButton(AppR.string.close) { _, _ -> viewModel.close() }
            .show()
    }

    private fun showSetAlarmsErrorDialog() {
        dialog?.dismiss()

        // After a save failure the screen stays open and the button only dismisses the alert.
        dialog = AlertDialog.Builder(requireContext()).setMessage(R.string.settings_error_alarm_save_failed)
            .setNegativeButton(AppR.string.cancel, null)
            .show()
    }

    override fun onPause() {
        super.onPause()
        // No dialog stays open while the fragment is paused.
        dialog?.dismiss()
    }
}
