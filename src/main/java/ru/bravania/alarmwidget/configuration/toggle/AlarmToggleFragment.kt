/*
 * Shows the alarm list through AlarmWidgetFeatureViewModel and turns its LiveData events into
 * dialogs, a toast or an add-alarm request. Row taps, toggles and back presses are all passed to
 * that view model. The setup order matters: onAttach registers the back handler, onCreateView
 * creates the binding, and onViewCreated then sets the view model, adapter and observers. At most
 * one dialog is kept at a time, and it is dismissed when the view goes away.
 */
package ru.bravania.alarmwidget.configuration.toggle

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ru.bravania.alarmwidget.common.model.ItemAlarmImpl
import ru.bravania.alarmwidget.configuration.AlarmWidgetFeatureViewModel
import ru.bravania.alarmwidget.configuration.AlarmWidgetFeatureViewModelFactory
import ru.bravania.alarmwidget.configuration.R
import ru.bravania.alarmwidget.configuration.databinding.FragmentToggleAlarmBinding
import ru.bravania.alarmwidget.configuration.featureComponent
import ru.bravania.alarmwidget.configuration.toggle.adapter.AlarmsAdapter
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.of

class AlarmToggleFragment : Fragment(), AlarmsAdapter.Listener {
    private lateinit var binding: FragmentToggleAlarmBinding
    private lateinit var adapter: AlarmsAdapter
    private lateinit var viewModelFactory: AlarmWidgetFeatureViewModelFactory
    private lateinit var viewModel: AlarmWidgetFeatureViewModel

    /**
     * Holds the one open dialog. Each observer dismisses it before showing a new one, so dialogs
     * never stack.
     */
    private var dialog: AlertDialog? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Registered with the fragment as lifecycle owner, so back presses are caught only while
        // the fragment is at least started, by which time viewModel has been set in onViewCreated.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.onBackPressedInToggle()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            DataBindingUtil.inflate<FragmentToggleAlarmBinding>(inflater, R.layout.fragment_toggle_alarm, container, false).apply {
                binding = this
                // Lets layout bindings to LiveData refresh while the fragment is alive.
                lifecycleOwner = this@AlarmToggleFragment
            }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModelFactory = requireActivity().featureComponent.viewModelFactory
        // The activity is passed as owner, so the view model is not tied to this fragment's view.
        viewModel = viewModelFactory.of(requireActivity()).get(AlarmWidgetFeatureViewModel::class.java)

        adapter = AlarmsAdapter(this)
        binding.alarms.adapter = adapter
        binding.viewModel = viewModel

        // Observers use viewLifecycleOwner, so they stop when the view is destroyed and are added
        // again for the next view.
        observeDeviceNotMatch()
        observeAlarmToggleFailed()
        observeCheckAddAlarm()
        observeSaveChangesDialog()
    }

    override fun onToggleClick(item: ItemAlarmImpl) =
            viewModel.onToggleClick(item)

    override fun onItemClick(item: ItemAlarmImpl) =
            viewModel.onItemClick(item)

    private fun observeSaveChangesDialog() =
            viewModel.onChangesNotApplied.observe(viewLifecycleOwner) {
                dialog?.dismiss()
                // Save applies the pending changes. Cancel drops them and closes the whole task
                // without saving.
                dialog = AlertDialog.Builder(requireContext())
                        .setMessage(R.string.alarm_widget_save_modified_alarms)
                        .setPositiveButton(R.string.alarm_widget_save) { _, _ ->
                            viewModel.applyChanges()
                        }
                        .setNegativeButton(R.string.alarm_widget_cancel) { _, _ ->
                            viewModel.clearLocalValues()
                            requireActivity().finishAndRemoveTask()
                        }
                        .show()
            }

    private fun observeDeviceNotMatch() =
            viewModel.onDeviceNotMatch.observe(viewLifecycleOwner) {
                dialog?.dismiss()
                // The event value is formatted into the message. Cancel only closes the dialog and
                // leaves the local changes in place.
                dialog = AlertDialog.Builder(requireContext())
                        .setTitle(R.string.alarm_widget_save_changes)
                        .setMessage(getString(R.string.alarm_widget_settings_will_be_applied_to_device, it))
                        .setNegativeButton(R.string.alarm_widget_cancel, null)
                        .setPositiveButton(R.string.alarm_widget_save) { _, _ ->
                            viewModel.applyChanges()
                        }
                        .show()
            }

    override fun onDestroyView() {
        // Dismissing here keeps a shown dialog from outliving the view it was opened over.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    private fun observeAlarmToggleFailed() =
            viewModel.onAlarmToggleFailed.observe(viewLifecycleOwner) {
                dialog?.dismiss()
                dialog = AlertDialog.Builder(requireContext())
                        .setTitle(R.string.alarm_widget_activation_failed_title)
                        .setMessage(R.string.alarm_widget_not_activated_desc)
                        .setPositiveButton(R.string.alarm_widget_ok, null)
                        .show()
            }

    // Only reacts when the screen was opened from the widget's "new alarm" action
    private fun observeCheckAddAlarm() =
            viewModel.onAlarmListChanged.observe(viewLifecycleOwner) {
                if (requireActivity().intent.action == "ru.bravania.app.feature.alarmwidget.ACTION_WIDGET_NEW_ALARM") {
                    // Clearing the action makes the request run once, so later emissions or a
                    // recreated view in this activity do not add another alarm.
                    requireActivity().intent.action = null
                    // A value of true means the list cannot take more alarms, so a toast is shown;
                    // any other value starts adding an alarm.
                    if (it == true) {
                        showShortToast(R.string.alarm_widget_unable_to_add_more_alarms)
                    } else {
                        viewModel.onAddAlarmClick()
                    }
                }
            }
}

private const val ACTION_NEW_ALARM = "ru.bravania.app.feature.alarmwidget.ACTION_WIDGET_NEW_ALARM"
