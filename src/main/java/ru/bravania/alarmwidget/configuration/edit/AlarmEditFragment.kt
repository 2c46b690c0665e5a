/*
 * Drives the alarm edit screen. It inflates a data-bound layout and binds it, along with a list of
 * days, to a view model obtained for the host activity. It then turns that view model's LiveData
 * events into toasts, a progress dialog, confirmation dialogs or closing the task. Back presses
 * and day taps are passed to the view model rather than handled here. The back callback is added
 * in onAttach but reads viewModel, which is assigned only in onViewCreated. At most one alert
 * dialog is tracked at a time, and it is dismissed when the view is destroyed.
 */
package ru.bravania.alarmwidget.configuration.edit

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import ru.bravania.alarmwidget.common.model.ItemDay
import ru.bravania.alarmwidget.configuration.AlarmWidgetFeatureViewModel
import ru.bravania.alarmwidget.configuration.AlarmWidgetFeatureViewModelFactory
import ru.bravania.alarmwidget.configuration.R
import ru.bravania.alarmwidget.configuration.databinding.FragmentEditAlarmBinding
import ru.bravania.alarmwidget.configuration.edit.adapter.DaysAdapter
import ru.bravania.alarmwidget.configuration.featureComponent
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.lib.flexboxlayout.FlexboxLayoutManager
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.of

internal class AlarmEditFragment : Fragment(), DaysAdapter.Listener {
    private lateinit var viewModelFactory: AlarmWidgetFeatureViewModelFactory
    private lateinit var viewModel: AlarmWidgetFeatureViewModel
    private lateinit var binding: FragmentEditAlarmBinding
    private lateinit var adapter: DaysAdapter
    /**
     * The alert currently on screen, kept so that a newer dialog or onDestroyView can dismiss it
     * first; null when none has been shown or after the view is gone.
     */
    private var dialog: AlertDialog? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is registered with this fragment as its lifecycle owner, so the dispatcher
        // uses it only while the fragment is started and drops it when the fragment is destroyed.
        // Because it is enabled from construction, it consumes every back press in that window.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.onBackPressedInEdit()
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_edit_alarm,
            container,
            false
        )
        // Lets LiveData expressions in the layout update on their own while this fragment is
        // active.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModelFactory = requireActivity().featureComponent.viewModelFactory
        // Built through the feature factory against the host activity instead of this fragment.
        viewModel = viewModelFactory.of(requireActivity()).get(AlarmWidgetFeatureViewModel::class.java)
        binding.viewModel = viewModel
        adapter = DaysAdapter(this)
        binding.days.layoutManager = FlexboxLayoutManager(requireContext()).apply {
            flexDirection = 0
            flexWrap = 0
            justifyContent = 3
        }
        binding.days.adapter = adapter
        binding.deleteAlarm.setOnClickListener {
            showAlarmDeleteConfirmationDialog()
        }
        observeAlarmAlreadyExists()
        observeProgress()
        observeFinishActivity()
        observeDaysNotSelected()
        observeDeleteResult()
        observeAddResult()
    }

    private fun showAlarmDeleteConfirmationDialog() {
        // Closes any earlier dialog so that the field never loses track of one still showing.
        dialog?.dismiss()
        dialog = with(AlertDialog.Builder(requireContext())) {
            setTitle(R.string.alarm_widget_delete_alarm)
            setMessage(R.string.alarm_widget_delete_alarm_desc)
            setNegativeButton(R.string.alarm_widget_cancel, null)
            // The alarm is deleted only on confirmation; the negative button just closes the
            // dialog.
            setPositiveButton(R.string.alarm_widget_delete) { _, _ ->
                viewModel.deleteAlarm()
            }
            show()
        }
    }

    private fun observeAlarmAlreadyExists() {
        viewModel.onAlarmAlreadyExists.observe(viewLifecycleOwner) {
            showShortToast(R.string.alarm_widget_alarm_already_exists)
        }
    }

    private fun observeAddResult() {
        viewModel.onAlarmAdded.observe(viewLifecycleOwner) {
            showShortToast(R.string.alarm_widget_alarm_added)
        }
    }

    private fun observeDeleteResult() {
        viewModel.onAlarmDeleted.observe(viewLifecycleOwner) {
            showShortToast(R.string.alarm_widget_alarm_deleted)
        }
    }

    private fun observeProgress() {
        viewModel.inProgress.observe(viewLifecycleOwner) {
            when (it) {
                // The progress dialog goes in the child fragment manager, so it belongs to this
                // fragment rather than to the activity.
                true -> ProgressDialogFragment.open(childFragmentManager)
                false -> ProgressDialogFragment.close(childFragmentManager)
            }
        }
    }

    private fun observeFinishActivity() {
        viewModel.onAlarmEditFinished.observe(viewLifecycleOwner) {
            // Ends the activity and also removes its task from the recents list, not just this
            // screen.
            requireActivity().finishAndRemoveTask()
        }
    }

    private fun observeDaysNotSelected() {
        viewModel.onDaysNotSelected.observe(viewLifecycleOwner) {
            // Saving with no days selected is not blocked: the user is warned, and choosing
            // continue calls saveAlarm anyway.
            dialog?.dismiss()
            dialog = with(AlertDialog.Builder(requireContext())) {
                setTitle(R.string.alarm_widget_alarm_wont_be_activated_title)
                setMessage(R.string.alarm_widget_not_activated_desc)
                setNegativeButton(R.string.alarm_widget_cancel, null)
                setPositiveButton(R.string.alarm_widget_continue) { _, _ ->
                    viewModel.saveAlarm()
                }
                show()
            }
        }
    }

    override fun onDestroyView() {
        // Dismissed before super so the dialog's window does not outlive the view it was shown
        // over.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    override fun onItemClick(item: ItemDay) {
        // Only the item's position is forwarded; how a day's state changes is left to the view
        // model.
        viewModel.onDayClick(item.position)
    }
}
