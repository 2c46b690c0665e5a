/*
 * Hosts the alarm widget configuration screens for one device. It reads the device id and name
 * from the launching intent, builds a Dagger feature component around them, and gets the view
 * model from that component's factory. The toolbar forwards back and done clicks. Observers turn
 * view model streams into the UI: the done icon, an offline dialog, a progress dialog, error
 * toasts and finishing the task. A nav controller listener records the current destination, so the
 * done icon can be limited to the alarm toggle screen.
 */
package ru.bravania.alarmwidget.configuration

import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment

import ru.bravania.alarmwidget.configuration.databinding.ActivityAlarmWidgetBinding
import ru.bravania.alarmwidget.configuration.di.AlarmWidgetFeatureComponent
import ru.bravania.alarmwidget.configuration.di.DaggerAlarmWidgetFeatureComponent
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.appComponent
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.lifecycle.android.BaseActivity
import ru.bravania.lib.std.lifecycle.android.FeatureActivity
import ru.bravania.lib.std.mvvm.of

/**
 * Activity for alarm widget configurations
 *
 * Since project uses navigation component,
 * this [AlarmWidgetFeatureActivity] contains navigation host fragment [navHostId]
 * and Toolbar object for any screen which might be opened from AlarmWidgetFeatureNavigator
 *
 */
class AlarmWidgetFeatureActivity : BaseActivity(), FeatureActivity {

    /**
     * Assigned in onCreate only after the device id passes the check. Fragments reach it through
     * the featureComponent extension, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var featureComponent: AlarmWidgetFeatureComponent

    override val navHostId = R.id.nav_host_alarm_widget

    private lateinit var viewModelFactory: AlarmWidgetFeatureViewModelFactory

    private lateinit var viewModel: AlarmWidgetFeatureViewModel

    private lateinit var binding: ActivityAlarmWidgetBinding

    /**
     * The last destination reported by the nav controller. It stays null until the first change,
     * and while it is null the done icon stays hidden.
     */
    private var currentDestinationId: Int? = null

    /**
     * Kept so that a repeated offline event replaces the previous dialog and onDestroy can dismiss
     * it.
     */
    private var dialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_alarm_widget)
        binding.lifecycleOwner = this@AlarmWidgetFeatureActivity

        SLog.v(TAG, "[onCreate] action: %s", intent.action)

        // A missing extra yields -1, which counts as invalid. The task is then removed and
        // onCreate returns before the component, view model and observers exist.
        val widgetDeviceId = intent.getLongExtra(EXTRA_DEVICE_ID, INVALID_DEVICE_ID)
            .takeIf { it != INVALID_DEVICE_ID } ?: run {
            finishAndRemoveTask()
            return
        }
        // A missing name becomes an empty string for both the component and the toolbar binding.
        val widgetDeviceName = intent.getStringExtra(EXTRA_DEVICE_NAME).orEmpty()
        featureComponent = DaggerAlarmWidgetFeatureComponent.builder()
            .appComponent(application.appComponent)
            .widgetDeviceId(widgetDeviceId)
            .widgetDeviceName(widgetDeviceName)
            .build()

        viewModelFactory = featureComponent.viewModelFactory
        viewModel = viewModelFactory.of(this).get(AlarmWidgetFeatureViewModel::class.java)
        binding.deviceName = widgetDeviceName

        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // Returns true for every item, so each click counts as handled. Only action_done applies
        // the changes.
        binding.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.action_done) {
                viewModel.onApplyClick()
            }
            true
        }

        (supportFragmentManager.findFragmentById(navHostId) as NavHostFragment)
            .navController
            .addOnDestinationChangedListener { _, destination, _ ->
                currentDestinationId = destination.id
            }

        observeApplyChangesIconVisibility()
        observeDeviceStatus()
        observeProgress()
        observeFinishActivity()
        observeError()
    }

    /**
     * The icon is shown only when changes are available and the alarm toggle screen is current. A
     * destination change by itself does not re-run this check, so the icon updates on the next
     * emission.
     */
    private fun observeApplyChangesIconVisibility() =
        viewModel.applyChangesAvailable.observe(this) {
            binding.toolbar.menu.findItem(R.id.action_done).isVisible =
                currentDestinationId == R.id.alarmToggleFragment && it
        }

    /**
     * The dialog cannot be cancelled, so the close button, which removes the task, is the only way
     * out.
     */
    private fun observeDeviceStatus() = viewModel.onStatusOffline.observe(this) {
        dialog?.dismiss()
        dialog = AlertDialog.Builder(this)
            .setTitle(R.string.alarm_widget_device_unavailable)
            .setMessage(R.string.alarm_widget_device_unavailable_msg)
            .setPositiveButton(R.string.alarm_widget_close) { _, _ ->
            finishAndRemoveTask()
            }
            .setCancelable(false)
            .show()
    }

    /**
     * true opens the shared progress dialog fragment and false closes it, both through the
     * activity's fragment manager.
     */
    private fun observeProgress()  = viewModel.inProgress.observe(this) {
        when (it) {
            true -> ProgressDialogFragment.open(supportFragmentManager)
            false -> ProgressDialogFragment.close(supportFragmentManager)
        }
    }

    /**
     * Finishing an alarm edit ends the whole task, not just the current screen.
     */
    private fun observeFinishActivity() = viewModel.onAlarmEditFinished.observe(this) {
        finishAndRemoveTask()
    }

    private fun observeError() =
        viewModel.onError.observe(this) {
            showShortToast(R.string.alarm_widget_error_has_occurred)
        }

    /**
     * Any stop, such as switching to another app, clears the view model's local values and ends
     * the task. Configuration does not carry over once the activity goes to the background.
     */
    override fun onStop() {
        super.onStop()
        viewModel.clearLocalValues()
        finishAndRemoveTask()
    }

    /**
     * The dialog is dismissed before super.onDestroy so its window is not leaked with the
     * activity.
     */
    override fun onDestroy() {
        dialog?.dismiss()
        dialog = null
        super.onDestroy()
    }

}

/**
 * Feature component of the hosting [AlarmWidgetFeatureActivity].
 */
val FragmentActivity.featureComponent: AlarmWidgetFeatureComponent
    get() = (this as AlarmWidgetFeatureActivity).featureComponent

private const val EMPTY = ""

private const val EXTRA_DEVICE_ID = "deviceId"

private const val EXTRA_DEVICE_NAME = "deviceName"

/**
 * Default for getLongExtra. A device id that really equals -1 would also be rejected.
 */
private const val INVALID_DEVICE_ID = -1L

private const val TAG = "AlarmWidgetFeatureActivity"
