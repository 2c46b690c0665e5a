/*
 * Drives the widget settings screen: it inflates the data-bound layout, wires the controls to
 * WidgetSettingsViewModel, and turns the view model's LiveData and one-shot events into dialogs, a
 * preview and the activity result. The view model is fetched in onActivityCreated, after
 * onViewCreated has set click listeners that read it only when tapped; every observer is
 * registered there too, bound to viewLifecycleOwner. A save or a missing device ends with
 * RESULT_OK and the widget id. A plain exit finishes without setting a result, and the
 * commands-unavailable dialog sets RESULT_CANCELED first.
 */
package ru.bravania.app.feature.widgetconfig.main

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings.ACTION_IGNORE_BACKGROUND_DATA_RESTRICTIONS_SETTINGS
import android.provider.Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.core.net.ConnectivityManagerCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import ru.bravania.app.dialog.ProgressDialogFragment
import ru.bravania.app.feature.widgetconfig.R
import ru.bravania.app.feature.widgetconfig.commands.dialog.CommandSelectDialog
import ru.bravania.app.feature.widgetconfig.databinding.FragmentWidgetConfigSettingsBinding
import ru.bravania.app.feature.widgetconfig.settingsComponent
import ru.bravania.app.feature.widgetconfig.model.ItemBalanceOperator
import ru.bravania.app.feature.widgetconfig.model.ItemSatelliteStrength
import ru.bravania.app.feature.widgetconfig.model.ItemSignalStrength
import ru.bravania.app.feature.widgetconfig.model.ItemTelemetry
import ru.bravania.app.feature.widgetconfig.model.ItemTelemetryType
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.android.showShortToast
import ru.bravania.lib.std.mvvm.of

private const val TAG = "WidgetSettingsFragment"
private const val PREVIEW_WEBASTO_VALUE = "10"

private const val LOG_TAG = "WidgetSettingsFragment"

class WidgetSettingsFragment : Fragment() {

    /**
     * Assigned in onCreateView; every later callback reads it, so none of them may run before the
     * view is inflated.
     */
    private lateinit var binding: FragmentWidgetConfigSettingsBinding
    /**
     * Assigned in onActivityCreated; the toolbar and back handlers read it only when invoked,
     * which happens after that.
     */
    private lateinit var viewModel: WidgetSettingsViewModel
    private lateinit var viewModelFactory: WidgetSettingsViewModelFactory
    /**
     * The AlertDialog currently shown, if any. Each new dialog replaces it after the old one is
     * closed, and onDestroyView dismisses it and drops the reference.
     */
    private var dialog: AlertDialog? = null
    /**
     * The command picker opened from the single-command row. It is dismissed before a new one
     * opens and when the view model signals that the picker should close.
     */
    private var dialogFragment: DialogFragment? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_widget_config_settings,
            container,
            false
        )
        // Lets the layout's LiveData bindings update only while this view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar arrow goes through the same onBackPressed as the system back button, so both
        // ask about unsaved changes when the working settings differ from the loaded ones.
        binding.toolbar.setNavigationOnClickListener { viewModel.onBackPressed() }

        // This row opens the system screen for background data restrictions.
        binding.widgetOptions.bigWidgetConfigLayout.backgroundSettingsLayout.run {
            setOnClickListener {
                backgroundRestrictionsSettings()
            }
            val connectivityManager =
                requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            // Without a ConnectivityManager, the visibility from the layout is kept.
            if (connectivityManager != null) {
                // Hidden when background data is not restricted or on API 23 and below
                visibility = when {
                    ConnectivityManagerCompat.getRestrictBackgroundStatus(connectivityManager) ==
                            ConnectivityManagerCompat.RESTRICT_BACKGROUND_STATUS_DISABLED -> View.GONE
                    Build.VERSION.SDK_INT <= Build.VERSION_CODES.M -> View.GONE
                    else -> View.VISIBLE
                }
            }
        }

        // This row opens battery optimization settings and is shown only while the app is not
        // exempt from optimization.
        binding.widgetOptions.bigWidgetConfigLayout.batteryOptimizationSettingsLayout.run {
            setOnClickListener {
                batteryOptimizationSettings()
            }
            val pm =
                requireContext().getSystemService(Context.POWER_SERVICE) as? PowerManager
            // Same fallback as above: without a PowerManager, the layout's visibility stands.
            if (pm != null) {
                visibility = if (pm.isIgnoringBatteryOptimizations(requireContext().packageName))
                    View.GONE
                else
                    View.VISIBLE
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The factory comes from the settings component reached through the host activity, so it
        // is built with that component's bound config mode and name provider.
        viewModelFactory = requireActivity().settingsComponent.widgetSettingsViewModelFactory
        viewModel = viewModelFactory.of(requireActivity()).get(WidgetSettingsViewModel::class.java)
        // Must follow the assignment above; the layout then reads the view model's LiveData
        // directly.
        binding.viewModel = viewModel

        // These two preview labels show fixed sample strings rather than live values.
        binding.widgetPreview.widgetPreview.rStartValue.text =
            getString(ru.bravania.widgetsync.R.string.widget_autostart_less_one_minute)

        binding.widgetPreview.widgetPreview.webastoValue.text =
            getString(ru.bravania.widgetsync.R.string.widget_autostart_normal, "10")

        // Tied to viewLifecycleOwner, so the callback goes away with the view; while it is
        // registered and enabled, system back is routed to the view model instead of closing the
        // activity.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.onBackPressed()
                }
            })
        // Every observer is attached to viewLifecycleOwner, so each one stops when the view is
        // destroyed.
        observeTelemetry()
        observeProgress()
        observeSettingsSaved()
        observeDeviceNotSelected()
        observeExitDialog()
        observeExit()
        observeOnCloseSelectCommandDialog()
        observeCommandsUnavailable()
        // Dismisses any picker still open before opening a new one, so dialogFragment always
        // tracks the latest picker.
        binding.widgetOptions.singleCommandConfigLayout.singleCommandConfigLayout.setOnClickListener {
            dialogFragment?.dismiss()
            dialogFragment = CommandSelectDialog.open(parentFragmentManager)
        }
    }

    /**
     * Dismissing before super keeps the dialog from outliving the view it was shown over.
     */
    override fun onDestroyView() {
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    /**
     * Opens this package's background data settings. If no activity can handle the intent,
     * startActivity throws, and the user gets a short error toast instead of a crash.
     */
    private fun backgroundRestrictionsSettings() {
        try {
            // The package: URI points the settings screen at this app.
            val intent = Intent(ACTION_IGNORE_BACKGROUND_DATA_RESTRICTIONS_SETTINGS, Uri.parse(
                "package:" + requireContext().packageName))
            startActivity(intent)
        } catch (e: Exception) {
            SLog.w(LOG_TAG, "[backgroundRestrictionsSettings] cannot open app settings")
            showShortToast(ru.bravania.app.R.string.error_has_occured)
        }
    }

    /**
     * Opens the general battery optimization list; a failure is handled the same way as above.
     */
    private fun batteryOptimizationSettings() {
        try {
            val intent = Intent(ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
            startActivity(intent)
        } catch (e: Exception) {
            SLog.w(LOG_TAG, "[batteryOptimizationSettings] cannot open app settings")
            showShortToast(ru.bravania.app.R.string.error_has_occured)
        }
    }

    /**
     * Closes the command picker when the view model confirms or cancels a selection.
     */
    private fun observeOnCloseSelectCommandDialog() {
        viewModel.onCloseSelectCommandDialog
            .observe(viewLifecycleOwner) {
                dialogFragment?.dismiss()
            }
    }

    /**
     * Asks whether to keep the unsaved changes. Yes calls saveConfig, which on success fires
     * onWidgetSettingsSaved and so saveAndExit; No exits without setting a result. Because the
     * dialog is not cancelable, only these two buttons close it.
     */
    private fun observeExitDialog() {
        viewModel.onShowExitDialog.observe(viewLifecycleOwner) {
            // Cancels an earlier copy, so repeated back presses never stack dialogs.
            dialog?.cancel()
            dialog = AlertDialog.Builder(requireContext())
                .setTitle(ru.bravania.app.R.string.unsaved_changes_title)
                .setMessage(ru.bravania.app.R.string.unsaved_changes_message)
                .setPositiveButton(ru.bravania.app.R.string.yes) { _, _ ->
                    viewModel.saveConfig()
                }.setNegativeButton(ru.bravania.app.R.string.no) { _, _ ->
                    exit()
                }.setCancelable(false)
                .show()
        }
    }

    private fun observeExit() {
        viewModel.onExit.observe(viewLifecycleOwner) {
            exit()
        }
    }

    /**
     * Shown when a 1x1 widget has no allowed commands. The only button sets RESULT_CANCELED before
     * closing, so the widget host sees the configuration as cancelled.
     */
    private fun observeCommandsUnavailable() {
        viewModel.onCommandsUnavailable.observe(viewLifecycleOwner) {
            dialog?.dismiss()
            dialog = AlertDialog.Builder(requireContext())
                .setCancelable(false)
                .setMessage(R.string.commands_unavailable)
                .setPositiveButton(ru.bravania.app.R.string.close) { _, _ ->
                    requireActivity().setResult(Activity.RESULT_CANCELED)
                    exit()
                }
                .show()
        }
    }

    /**
     * Fills the three preview slots from telemetryItems in order. Each update first hides every
     * slot; zip then pairs slots with items and stops at the shorter list. With two items, the
     * first two slots show and the third stays hidden; a fourth item is never drawn.
     */
    private fun observeTelemetry() {
        viewModel.telemetryItems.observe(viewLifecycleOwner) { items ->
            with(binding.widgetPreview.widgetPreview) {
                val telemetryViews = listOf(
                    Triple(
                        firstTelemetryLayout,
                        firstTelemetryIcon,
                        firstTelemetryValue
                    ),
                    Triple(
                        secondTelemetryLayout,
                        secondTelemetryIcon,
                        secondTelemetryValue
                    ),
                    Triple(
                        thirdTelemetryLayout,
                        thirdTelemetryIcon,
                        thirdTelemetryValue
                    )
                )
                telemetryViews.forEach { views -> views.first.visibility = View.GONE }
                telemetryViews
                    .zip(items)
                    .forEach { (views, itemTelemetry) ->
                        drawTelemetryItem(
                            item = itemTelemetry,
                            iconView = views.second,
                            textView = views.third
                        )
                        views.first.visibility = View.VISIBLE
                    }
            }
        }
    }

    /**
     * Draws one item. The icon comes from its type. Critical types get the critical tint through
     * SRC_IN, so the icon takes that colour. Other types have any earlier tint cleared, because
     * the same slot views are reused between updates.
     */
    private fun drawTelemetryItem(
        item: ItemTelemetry,
        iconView: ImageButton,
        textView: TextView
    ) {
        val iconResId = item.type.getTelemetryItemIconResId()
        val isCritical = item.type.isCritical()
        val criticalTint =
            resources.getColor(ru.bravania.widgetsync.R.color.widgetIconCriticalTint, null)
        if (isCritical) {
            iconView.setColorFilter(
                criticalTint,
                PorterDuff.Mode.SRC_IN
            )
        } else {
            iconView.clearColorFilter()
        }
        iconView.setImageResource(iconResId)
        textView.text = item.value
    }

    /**
     * Every balance variant falls into the Balance branch and picks a SIM icon by operator; GPS
     * and GSM pick a level icon by strength. Ok and low variants share an icon and differ only
     * through the tint from isCritical.
     */
    @DrawableRes
    private fun ItemTelemetryType.getTelemetryItemIconResId(): Int {
        return when (this) {
            is ItemTelemetryType.Balance -> this.operator.getSimIconResId()
            is ItemTelemetryType.CarBatteryVoltLow -> ru.bravania.widgetsync.R.drawable.ic_accumulator_20dp
            is ItemTelemetryType.CarBatteryPercentLow -> ru.bravania.widgetsync.R.drawable.ic_accumulator_20dp
            is ItemTelemetryType.CarBatteryVoltOk -> ru.bravania.widgetsync.R.drawable.ic_accumulator_20dp
            is ItemTelemetryType.CarBatteryPercentOk -> ru.bravania.widgetsync.R.drawable.ic_accumulator_20dp
            is ItemTelemetryType.DeviceBatteryVoltLow -> ru.bravania.widgetsync.R.drawable.ic_battery_20dp
            is ItemTelemetryType.DeviceBatteryPercentLow -> ru.bravania.widgetsync.R.drawable.ic_battery_20dp
            is ItemTelemetryType.DeviceBatteryVoltOk -> ru.bravania.widgetsync.R.drawable.ic_battery_20dp
            is ItemTelemetryType.DeviceBatteryPercentOk -> ru.bravania.widgetsync.R.drawable.ic_battery_20dp
            is ItemTelemetryType.Temperature -> ru.bravania.widgetsync.R.drawable.ic_car_20dp
            is ItemTelemetryType.EngineTemperature -> ru.bravania.widgetsync.R.drawable.ic_engine_20dp
            is ItemTelemetryType.HeaterLiquidTemperature -> ru.bravania.widgetsync.R.drawable.ic_heater_20dp
            is ItemTelemetryType.HeaterAirTemperature -> ru.bravania.widgetsync.R.drawable.ic_heater_20dp
            is ItemTelemetryType.Fuel -> ru.bravania.widgetsync.R.drawable.ic_fuel_20dp
            is ItemTelemetryType.DistanceToEmpty -> ru.bravania.widgetsync.R.drawable.ic_fuel_distance_to_empty_20dp
            is ItemTelemetryType.ElectricBatteryPercentNotCharging -> ru.bravania.widgetsync.R.drawable.ic_main_battery
            is ItemTelemetryType.ElectricBatteryPercentCharging -> ru.bravania.widgetsync.R.drawable.ic_main_battery_charging
            is ItemTelemetryType.ElectricBatteryWattNotCharging -> ru.bravania.widgetsync.R.drawable.ic_main_battery
            is ItemTelemetryType.ElectricBatteryWattCharging -> ru.bravania.widgetsync.R.drawable.ic_main_battery_charging
            is ItemTelemetryType.Mileage -> ru.bravania.widgetsync.R.drawable.ic_distance_20dp
            is ItemTelemetryType.MotorHours -> ru.bravania.widgetsync.R.drawable.ic_motorhours
            is ItemTelemetryType.GPS -> this.strength.getGpsIconResId()
            is ItemTelemetryType.GSM -> this.strength.getGsmIconResId()
        }
    }

    /**
     * Each known operator has its own SIM icon; UNDEFINED falls back to the generic SIM icon.
     */
    @DrawableRes
    private fun ItemBalanceOperator.getSimIconResId(): Int {
        return when (this) {
            ItemBalanceOperator.MTS -> ru.bravania.widgetsync.R.drawable.ic_sim_mts_20dp
            ItemBalanceOperator.TELE2 -> ru.bravania.widgetsync.R.drawable.ic_sim_tele2_20dp
            ItemBalanceOperator.MEGAFON -> ru.bravania.widgetsync.R.drawable.ic_sim_megafon_20dp
            ItemBalanceOperator.BEELINE -> ru.bravania.widgetsync.R.drawable.ic_sim_beeline_20dp
            ItemBalanceOperator.UNDEFINED -> ru.bravania.widgetsync.R.drawable.ic_sim_20dp
        }
    }

    /**
     * DISABLED through GREAT map to level icons 0 to 4, and UNKNOWN maps to the x icon.
     */
    @DrawableRes
    private fun ItemSatelliteStrength.getGpsIconResId(): Int {
        return when (this) {
            ItemSatelliteStrength.DISABLED -> ru.bravania.widgetsync.R.drawable.ic_level_0
            ItemSatelliteStrength.BAD -> ru.bravania.widgetsync.R.drawable.ic_level_1
            ItemSatelliteStrength.POOR -> ru.bravania.widgetsync.R.drawable.ic_level_2
            ItemSatelliteStrength.GOOD -> ru.bravania.widgetsync.R.drawable.ic_level_3
            ItemSatelliteStrength.GREAT -> ru.bravania.widgetsync.R.drawable.ic_level_4
            ItemSatelliteStrength.UNKNOWN -> ru.bravania.widgetsync.R.drawable.ic_level_x
        }
    }

    @DrawableRes
    private fun ItemSignalStrength.getGsmIconResId(): Int {
        return when (this) {
            ItemSignalStrength.DISABLED -> ru.bravania.widgetsync.R.drawable.ic_level_0
            ItemSignalStrength.BAD -> ru.bravania.widgetsync.R.drawable.ic_level_1
            ItemSignalStrength.POOR -> ru.bravania.widgetsync.R.drawable.ic_level_2
            // GSM has six strengths besides UNKNOWN but only five level icons, so MODERATE shares
            // level 2 with POOR.
            ItemSignalStrength.MODERATE -> ru.bravania.widgetsync.R.drawable.ic_level_2
            ItemSignalStrength.GOOD -> ru.bravania.widgetsync.R.drawable.ic_level_3
            ItemSignalStrength.GREAT -> ru.bravania.widgetsync.R.drawable.ic_level_4
            ItemSignalStrength.UNKNOWN -> ru.bravania.widgetsync.R.drawable.ic_level_x
        }
    }

    /**
     * Low balance and low car or device battery count as critical; every other type, including the
     * ok variants, is drawn untinted.
     */
    private fun ItemTelemetryType.isCritical(): Boolean {
        return when (this) {
            is ItemTelemetryType.BalanceActiveLow -> true
            is ItemTelemetryType.BalanceStandByLow -> true
            is ItemTelemetryType.CarBatteryVoltLow -> true
            is ItemTelemetryType.CarBatteryPercentLow -> true
            is ItemTelemetryType.DeviceBatteryVoltLow -> true
            is ItemTelemetryType.DeviceBatteryPercentLow -> true
            else -> false
        }
    }

    /**
     * The progress dialog lives in the child fragment manager; a null value counts as not in
     * progress.
     */
    private fun observeProgress() {
        viewModel.inProgress.observe(viewLifecycleOwner) { inProgress ->
            if (inProgress == true) {
                ProgressDialogFragment.open(childFragmentManager)
            } else {
                ProgressDialogFragment.close(childFragmentManager)
            }
        }
    }

    /**
     * A successful save and a missing device both leave through saveAndExit with RESULT_OK.
     */
    private fun observeSettingsSaved() {
        viewModel.onWidgetSettingsSaved.observe(viewLifecycleOwner) {
            saveAndExit()
        }
    }

    private fun observeDeviceNotSelected() {
        viewModel.onDeviceNotSelected.observe(viewLifecycleOwner) {
            saveAndExit()
        }
    }

    /**
     * Returns RESULT_OK with the widget id, as the app widget configuration contract expects for
     * the widget to be kept, then finishes and removes the task from recents.
     */
    private fun saveAndExit() {
        val resultIntent = Intent()
        resultIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, viewModel.widgetId)
        requireActivity().setResult(Activity.RESULT_OK, resultIntent)
        requireActivity().finishAndRemoveTask()
    }

    /**
     * Sets no result here, so the activity returns whatever result it already holds.
     */
    private fun exit() {
        requireActivity().finishAndRemoveTask()
    }
}
