/*
 * Shows one device's alarms in a RecyclerView and forwards every user action to
 * SettingsAlarmPresenter. The presenter answers through the SettingsAlarmView methods to replace,
 * add, update or remove rows and to show progress, errors or exit. The presenter is built from the
 * host activity's feature component with the device id from the arguments, so the fragment must be
 * made with newInstance and hosted by SettingsAlarmFeatureActivity. The adapter receives this
 * fragment as all its listeners. The FAB opens a time picker that creates an alarm, and the
 * toolbar's done item asks the presenter to save.
 */
package ru.bravania.app.feature.alarmsettings

import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TimePicker
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.mosby3.mvp.MvpFragment

import java.util.Calendar

import kotlin.jvm.JvmStatic

import kotlinx.android.synthetic.main.fragment_settings_alarm.view.*

import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.alarmsettings.model.AlarmId
import ru.bravania.app.feature.alarmsettings.model.AlarmViewModel
import ru.bravania.app.ui.BottomMarginDecoration

private const val ARG_DEVICE_ID = "ru.bravania.app.feature.alarmsettings.ARG_DEVICE_ID"

private const val NULL = -1L

class SettingsAlarmFragment :
    MvpFragment<SettingsAlarmView, SettingsAlarmPresenter>(),
    SettingsAlarmView,
    OnItemClickListener,
    OnItemToggleListener,
    OnItemDeleteListener,
    OnItemEditListener {

    companion object {

        @JvmStatic
        fun newInstance(deviceId: Long): SettingsAlarmFragment =
            SettingsAlarmFragment().apply {
                arguments = bundleOf(ARG_DEVICE_ID to deviceId)
            }
    }

    private lateinit var alarmAdapter: AlarmAdapter
    private lateinit var layoutManager: LinearLayoutManager

    private var dialog: Dialog? = null
    /**
     * Stays NULL until onCreate reads the argument; createPresenter passes it to the view
     * component builder.
     */
    private var deviceId = NULL

    override fun onCreate(savedInstanceState: Bundle?) {
        deviceId = arguments?.getLong(ARG_DEVICE_ID) ?: NULL
        // Throws IllegalStateException when the id resolves to NULL, for example when no arguments
        // bundle was set.
        check(deviceId != NULL) { "deviceId must be provided" }
        super.onCreate(savedInstanceState)
    }

    /**
     * activity!! throws if the fragment is detached, and the component extension also fails for
     * any host other than SettingsAlarmFeatureActivity.
     */
    override fun createPresenter(): SettingsAlarmPresenter =
        activity!!.settingsAlarmFeatureComponent.settingsAlarmViewComponent
            .deviceId(deviceId).build().buildPresenter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_settings_alarm, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        alarmAdapter = AlarmAdapter(
            this,
            this,
            this,
            this
        )
        layoutManager = LinearLayoutManager(view.context)

        requireView().recyclerView.apply {
            adapter = alarmAdapter
            setLayoutManager(this@SettingsAlarmFragment.layoutManager)
            addItemDecoration(BottomMarginDecoration(view.context, 96))
        }
        requireView().toolbar.apply {
            inflateMenu(ru.bravania.app.R.menu.done_menu)
            setNavigationOnClickListener {
                activity?.finish()
            }
            // Returns true for every menu item, so each click counts as handled; only action_done
            // triggers the save.
            setOnMenuItemClickListener {
                if (it?.itemId == ru.bravania.app.R.id.action_done) {
                    getPresenter().setAlarms()
                }
                true
            }
        }
        requireView().fab.setOnClickListener {
            showTimePicker()
        }
    }

    /**
     * The picker starts at the current hour and minute in 24-hour mode and passes the chosen time
     * to createAlarm.
     */
    private fun showTimePicker() {
        val listener = TimePickerDialog.OnTimeSetListener { _: TimePicker?, hourOfDay: Int, minute: Int ->
            getPresenter().createAlarm(hourOfDay, minute)
        }
        val mCalendar = Calendar.getInstance()
        val hour = mCalendar[Calendar.HOUR_OF_DAY]
        val minute = mCalendar[Calendar.MINUTE]
        val dialog = TimePickerDialog(context, listener, hour, minute, true)
        dialog.show()
    }

    /**
     * Replaces the whole list and redraws every row, unlike add, update and remove, which notify
     * single positions.
     */
    override fun showAlarms(alarms: List<AlarmViewModel>) {
        alarmAdapter.setItems(alarms)
        alarmAdapter.notifyDataSetChanged()
        updateEmptyView()
    }

    override fun showErrorWhenGetAlarms() {
        // Any earlier dialog is dismissed first, so only one dialog is tracked and onPause can
        // close it.
        dialog?.dismiss()
        dialog = AlertDialog.Builder(context!!)
            .setMessage(R.string.settings_get_failed)
            .setCancelable(false)
            .setPositiveButton(ru.bravania.app.R.string.close, null)
            .show()
    }

    /**
     * Unlike the load error, dismissing this dialog closes the activity, including the dismiss
     * that onPause performs.
     */
    override fun showErrorWhenSetAlarms() {
        dialog?.dismiss()
        dialog = AlertDialog.Builder(context!!)
            .setMessage(R.string.settings_save_failed)
            .setCancelable(false)
            .setPositiveButton(ru.bravania.app.R.string.close, null)
            .setOnDismissListener {
                activity?.finish()
            }
            .show()
    }

    override fun showErrorAlreadyExists() {
        // Skipped without any message when the fragment has no context.
        context?.let {
            Toast.makeText(
                it,
                R.string.settings_alarm_error_already_exists,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Uses the manager this fragment is attached to, not its child manager.
     */
    override fun showProgress() {
        ProgressDialogFragment.open(fragmentManager)
    }

    override fun hideProgress() {
        ProgressDialogFragment.close(fragmentManager)
    }

    override fun setDoneVisible(visible: Boolean) {
        // Does nothing if the menu or the done item is absent.
        requireView().toolbar.menu?.findItem(ru.bravania.app.R.id.action_done)?.isVisible = visible
    }

    override fun add(index: Int, item: AlarmViewModel) {
        // lastIndex is read before the insert so the row that was last can be redrawn. For
        // example, with 3 items lastIndex is 2; adding at index 3 makes the new lastIndex 3, so
        // row 2 is notified as changed.
        val lastIndex = alarmAdapter.lastIndex
        alarmAdapter.add(index, item)
        alarmAdapter.notifyItemInserted(index)
        if (index == alarmAdapter.lastIndex) {
            alarmAdapter.notifyItemChanged(lastIndex)
        }
        if (index != RecyclerView.NO_POSITION) {
            val height = requireView().recyclerView.height
            // Scrolls the new row to about the middle of the list: a height of 800 px gives an
            // offset of 400. Before layout the height is 0, so the 128dp dimension is used
            // instead.
            val offset = if (height > 0) {
                height / 2
            } else {
                resources.getDimensionPixelSize(ru.bravania.app.R.dimen.size_128dp)
            }
            layoutManager.scrollToPositionWithOffset(index, offset)
        }
        updateEmptyView()
    }

    override fun update(id: AlarmId, item: AlarmViewModel) {
        // The adapter returns the matching row's position, or NO_POSITION when the id is absent;
        // in that case nothing is notified.
        val index = alarmAdapter.update(id, item)
        if (index != RecyclerView.NO_POSITION) {
            alarmAdapter.notifyItemChanged(index)
        }
        updateEmptyView()
    }

    override fun remove(id: AlarmId) {
        // A missing id gives NO_POSITION, and then only the empty view is rechecked.
        val index = alarmAdapter.remove(id)
        if (index != RecyclerView.NO_POSITION) {
            alarmAdapter.notifyItemRemoved(index)
        }
        updateEmptyView()
    }

    private fun updateEmptyView() {
        // Called after every list change, so the placeholder shows exactly when the adapter has no
        // rows.
        requireView().emptyView.isVisible = alarmAdapter.itemCount == 0
    }

    override fun exit() {
        activity?.finish()
    }

    /**
     * A tap switches the item's mode through the presenter; a long press does nothing.
     */
    override fun onItemClick(item: AlarmViewModel) {
        getPresenter().toggleMode(item)
    }

    override fun onItemToggle(item: AlarmViewModel) {
        getPresenter().toggleEnabled(item)
    }

    override fun onItemLongClick(item: AlarmViewModel) {
        // no op
    }

    override fun onItemDelete(item: AlarmViewModel) {
        getPresenter().remove(item)
    }

    override fun onItemTimeClick(item: AlarmViewModel) {
        val listener = TimePickerDialog.OnTimeSetListener { _: TimePicker?, pickedHour: Int, pickedMinute: Int ->
            getPresenter().editTime(item, pickedHour, pickedMinute)
        }
        // The picker starts at the item's editable time and returns the chosen time to editTime
        // for that same item.
        val hour = item.editable.hour
        val minute = item.editable.minute
        val dialog = TimePickerDialog(context, listener, hour, minute, true)
        dialog.show()
    }

    override fun onItemRepeatToggle(item: AlarmViewModel) {
        getPresenter().toggleRepeat(item)
    }

    override fun onItemMondayToggle(item: AlarmViewModel) {
        getPresenter().toggleMonday(item)
    }

    override fun onItemTuesdayToggle(item: AlarmViewModel) {
        getPresenter().toggleTuesday(item)
    }

    override fun onItemWednesdayToggle(item: AlarmViewModel) {
        getPresenter().toggleWednesday(item)
    }

    override fun onItemThursdayToggle(item: AlarmViewModel) {
        getPresenter().toggleThursday(item)
    }

    override fun onItemFridayToggle(item: AlarmViewModel) {
        getPresenter().toggleFriday(item)
    }

    override fun onItemSaturdayToggle(item: AlarmViewModel) {
        getPresenter().toggleSaturday(item)
    }

    override fun onItemSundayToggle(item: AlarmViewModel) {
        getPresenter().toggleSunday(item)
    }

    override fun onPause() {
        super.onPause()
        // Dismisses the tracked dialog when the fragment pauses; for the save error dialog, its
        // dismiss listener then finishes the activity.
        dialog?.dismiss()
    }
}
