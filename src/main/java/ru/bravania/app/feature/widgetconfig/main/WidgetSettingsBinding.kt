/*
 * Data-binding adapters for a widget settings screen. They set vehicle and guard images, show or
 * hide text and icons based on the ItemWidgetSettings fields, map TelemetryType values to icons
 * and titles, and pass list data to a BindableAdapter. The vehicle image is chosen by two parallel
 * when-chains over the same state flags. One returns theme attribute ids and the other returns
 * file paths, so they must keep the same branch order. Two adapters share the "imageSrc"
 * attribute, and data binding picks between them by the type of the bound value.
 */
package ru.bravania.app.feature.widgetconfig.main

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView

import java.io.File

import ru.bravania.app.R
import ru.bravania.app.device.ItemGuard
import ru.bravania.app.device.ItemVehicle
import ru.bravania.app.device.ItemVehicleResourcesDefault
import ru.bravania.app.device.ItemVehicleResourcesDefined
import ru.bravania.app.device.ItemVehicleState
import ru.bravania.app.feature.widgetconfig.model.ConfigMode
import ru.bravania.app.feature.widgetconfig.model.Custom
import ru.bravania.app.feature.widgetconfig.model.CustomButtonConfig
import ru.bravania.app.feature.widgetconfig.model.Default
import ru.bravania.app.feature.widgetconfig.model.ItemWidgetSettings
import ru.bravania.app.feature.widgetconfig.model.SyncWithApp
import ru.bravania.app.ui.adapter.BindableAdapter
import ru.bravania.app.util.CmdUtils
import ru.bravania.lib.std.android.getThemeDrawable
import ru.bravania.lib.std.android.getThemeResId
import ru.bravania.sdk.widget.domain.model.TelemetryType
import ru.bravania.app.feature.widgetconfig.R as WidgetConfigR
import ru.bravania.widgetsync.R as WidgetSyncR

/**
 * Vehicles with default resources get a drawable id resolved from the current theme. Vehicles with
 * defined resources get a file path loaded as a file URI. Both paths use the same precedence of
 * state flags.
 */
@BindingAdapter("imageSrc")
fun setImage(imageView: SimpleDraweeView, vehicle: ItemVehicle) {
    when (val resources = vehicle.resources) {
        is ItemVehicleResourcesDefault -> {
            val context = imageView.context
            // This calls the private two-argument overload below, not the single-attribute Context
            // extension it wraps.
            val resId = getThemeResId(context, vehicle.state)
            imageView.setActualImageResource(resId)
        }
        is ItemVehicleResourcesDefined -> {
            val filePath = getFilePath(resources, vehicle.state)
            // The path from the resources object is used as given; no existence check happens
            // before the view loads it.
            val uri = Uri.fromFile(File(filePath))
            imageView.setImageURI(uri)
        }
    }
}

/**
 * The first matching branch wins, and every branch containing alarm is checked before any branch
 * without it. So if an alarm is set together with any open part or the engine, an alarm image is
 * chosen. If alarm is set alone, no branch matches and the else gives the plain main image.
 */
private fun getThemeResId(
    context: Context,
    state: ItemVehicleState,
) = when {
    // Три состояния
    state.alarm && state.door && state.trunk && state.hood && state.engine -> context.getThemeResId(R.attr.sedanOpenHoodDoorTrunkAlarmEngineAlarm)
    state.alarm && state.door && state.trunk && state.hood -> context.getThemeResId(R.attr.sedanOpenHoodDoorTrunkAlarm)
    state.alarm && state.engine && state.door && state.trunk -> context.getThemeResId(R.attr.sedanOpenDoorTrunkAlarmEngineAlarm)
    state.alarm && state.engine && state.hood && state.trunk -> context.getThemeResId(R.attr.sedanOpenHoodTrunkAlarmEngineAlarm)
    state.alarm && state.engine && state.hood && state.door -> context.getThemeResId(R.attr.sedanOpenHoodDoorAlarmEngineAlarm)

    // Два состояния
    state.alarm && state.door && state.trunk -> context.getThemeResId(R.attr.sedanOpenDoorTrunkAlarm)
    state.alarm && state.hood && state.trunk -> context.getThemeResId(R.attr.sedanOpenHoodTrunkAlarm)
    state.alarm && state.hood && state.door -> context.getThemeResId(R.attr.sedanOpenHoodDoorAlarm)
    state.alarm && state.engine && state.hood -> context.getThemeResId(R.attr.sedanOpenHoodAlarmEngineAlarm)
    state.alarm && state.engine && state.door -> context.getThemeResId(R.attr.sedanOpenDoorAlarmEngineAlarm)
    state.alarm && state.engine && state.trunk -> context.getThemeResId(R.attr.sedanOpenTrunkAlarmEngineAlarm)

    // Одно состояние
    state.alarm && state.trunk -> context.getThemeResId(R.attr.sedanOpenTrunkAlarm)
    state.alarm && state.hood -> context.getThemeResId(R.attr.sedanOpenHoodAlarm)
    state.alarm && state.door -> context.getThemeResId(R.attr.sedanOpenDoorAlarm)
    // An alarm with the engine running and nothing open uses a main-view image, not an "open" one.
    state.alarm && state.engine -> context.getThemeResId(R.attr.sedanMainEngineAlarm)

    // Три состояния
    state.hood && state.door && state.trunk && state.engine -> context.getThemeResId(R.attr.sedanOpenHoodDoorTrunkEngineStarted)
    state.hood && state.door && state.trunk -> context.getThemeResId(R.attr.sedanOpenHoodDoorTrunk)
    state.door && state.trunk && state.engine -> context.getThemeResId(R.attr.sedanOpenDoorTrunkEngineStarted)
    state.hood && state.trunk && state.engine -> context.getThemeResId(R.attr.sedanOpenHoodTrunkEngineStarted)
    state.hood && state.door && state.engine -> context.getThemeResId(R.attr.sedanOpenHoodDoorEngineStarted)

    // Два состояния
    state.door && state.trunk -> context.getThemeResId(R.attr.sedanOpenDoorTrunk)
    state.hood && state.trunk -> context.getThemeResId(R.attr.sedanOpenHoodTrunk)
    state.hood && state.door -> context.getThemeResId(R.attr.sedanOpenHoodDoor)
    state.hood && state.engine -> context.getThemeResId(R.attr.sedanOpenHoodEngineStarted)
    state.door && state.engine -> context.getThemeResId(R.attr.sedanOpenDoorEngineStarted)
    state.trunk && state.engine -> context.getThemeResId(R.attr.sedanOpenTrunkEngineStarted)

    // Одно состояние
    state.trunk -> context.getThemeResId(R.attr.sedanOpenTrunk)
    state.hood -> context.getThemeResId(R.attr.sedanOpenHood)
    state.door -> context.getThemeResId(R.attr.sedanOpenDoor)
    // The else below covers all flags false and also alarm with no other flag.
    state.engine -> context.getThemeResId(R.attr.sedanMainEngineStarted)

    // Нет состояний
    else -> context.getThemeResId(R.attr.sedanMain)
}

/**
 * This mirrors getThemeResId branch for branch, reading same-named properties from the defined
 * resources. Reordering or adding a branch in only one of the two makes default and downloaded
 * images disagree for the same state.
 */
private fun getFilePath(
    resources: ItemVehicleResourcesDefined,
    state: ItemVehicleState,
) = when {
    // Три состояния
    state.alarm && state.door && state.trunk && state.hood && state.engine -> resources.sedanOpenHoodDoorTrunkAlarmEngineAlarm // Багажник + дверь + капот + сигнализация + двигатель
    state.alarm && state.door && state.trunk && state.hood -> resources.sedanOpenHoodDoorTrunkAlarm // Багажник + дверь + капот + сигнализация
    state.alarm && state.engine && state.door && state.trunk -> resources.sedanOpenDoorTrunkAlarmEngineAlarm // Багажник + двигатель + дверь + сигнализация
    state.alarm && state.engine && state.hood && state.trunk -> resources.sedanOpenHoodTrunkAlarmEngineAlarm // Багажник + двигатель + капот + сигнализация
    state.alarm && state.engine && state.hood && state.door -> resources.sedanOpenHoodDoorAlarmEngineAlarm // Дверь + двигатель + капот + сигнализация

    // Два состояния
    state.alarm && state.door && state.trunk -> resources.sedanOpenDoorTrunkAlarm // Багажник + двери + сигнализация
    state.alarm && state.hood && state.trunk -> resources.sedanOpenHoodTrunkAlarm // Багажник + капот + сигнализация
    state.alarm && state.hood && state.door -> resources.sedanOpenHoodDoorAlarm // Двери + капот + сигнализация
    state.alarm && state.engine && state.hood -> resources.sedanOpenHoodAlarmEngineAlarm // Двигатель + капот + сигнализация
    state.alarm && state.engine && state.door -> resources.sedanOpenDoorAlarmEngineAlarm // Двигатель + дверь + сигнализация
    state.alarm && state.engine && state.trunk -> resources.sedanOpenTrunkAlarmEngineAlarm // Двигатель + багажник + сигнализация

    // Одно состояние
    state.alarm && state.trunk -> resources.sedanOpenTrunkAlarm // Багажник + сигнализация
    state.alarm && state.hood -> resources.sedanOpenHoodAlarm // Капот + сигнализация
    state.alarm && state.door -> resources.sedanOpenDoorAlarm // Двери + сигнализация
    // After this branch, any alarm state left over has no other flag set and falls through to the
    // else.
    state.alarm && state.engine -> resources.sedanMainEngineAlarm // Двигатель + сигнализация

    // Три состояния
    state.hood && state.door && state.trunk && state.engine -> resources.sedanOpenHoodDoorTrunkEngineStarted // Багажник + дверь + капот + двигатель
    state.hood && state.door && state.trunk -> resources.sedanOpenHoodDoorTrunk // Багажник + дверь + капот
    state.door && state.trunk && state.engine -> resources.sedanOpenDoorTrunkEngineStarted // Багажник + дверь + двигатель
    state.hood && state.trunk && state.engine -> resources.sedanOpenHoodTrunkEngineStarted // Багажник + капот + двигатель
    state.hood && state.door && state.engine -> resources.sedanOpenHoodDoorEngineStarted // Дверь + капот + двигатель

    // Два состояния
    state.door && state.trunk -> resources.sedanOpenDoorTrunk // Багажник + двери
    state.hood && state.trunk -> resources.sedanOpenHoodTrunk // Багажник + капот
    state.hood && state.door -> resources.sedanOpenHoodDoor // Дверь + капот
    state.hood && state.engine -> resources.sedanOpenHoodEngineStarted // Двигатель + капот
    state.door && state.engine -> resources.sedanOpenDoorEngineStarted // Двигатель + дверь
    state.trunk && state.engine -> resources.sedanOpenTrunkEngineStarted // Двигатель + багажник

    // Одно состояние
    state.trunk -> resources.sedanOpenTrunk // Багажник
    state.hood -> resources.sedanOpenHood // Капот
    state.door -> resources.sedanOpenDoor // Двери
    // The else, marked 0, is reached with every flag false or with alarm alone.
    state.engine -> resources.sedanMainEngineStarted // Двигатель

    // Нет состояний
    else -> resources.sedanMain // 0
}

/**
 * Only the alarm flag of the guard item matters here. Each value selects one of two theme
 * attributes, so the actual drawable depends on the active theme.
 */
@BindingAdapter("imageSrc")
fun setImage(
    imageView: ImageView,
    item: ItemGuard,
) {
    val context = imageView.context
    val drawable =
        if (item.alarm) {
            context.getThemeDrawable(R.attr.guardAlarm)
        } else {
            context.getThemeDrawable(R.attr.guard)
        }
    imageView.setImageDrawable(drawable)
}

/**
 * Only a Cmd config with a non-blank name is shown. For other configs the text is left as it was
 * and the view is hidden. A name of "  " is written to the view but hidden because it is blank.
 */
@BindingAdapter("selectedCommandDesc")
fun setSelectedCommandDesc(
    view: TextView,
    settings: ItemWidgetSettings,
) = view.apply {
    val customButton = settings.customButton

    var visibility = false
    if (customButton is CustomButtonConfig.Cmd) {
        text = customButton.cmdName
        visibility = customButton.cmdName.isNotBlank()
    }

    isVisible = visibility
}

/**
 * Titles are joined with the default ", " separator. For example, FUEL and GPS give their two
 * localized titles separated by a comma. A Custom config with no items sets empty text and hides
 * the view, and non-Custom configs leave the text unchanged and hide the view.
 */
@BindingAdapter("selectedIndicatorsDesc")
fun setSelectedIndicatorsDesc(
    view: TextView,
    settings: ItemWidgetSettings,
) = view.apply {
    val telemetry = settings.telemetry

    var visibility = false
    if (telemetry is Custom) {
        text = telemetry.items.joinToString {
            val context = context
            it.getTitle(context)
        }
        visibility = telemetry.items.isNotEmpty()
    }

    isVisible = visibility
}

@BindingAdapter("telemetryTypeIcon")
fun setTelemetryType(
    view: ImageView,
    telemetryType: TelemetryType,
) = view.apply {
    val context = context
    // The drawable may be null, and in that case setImageDrawable clears the image.
    setImageDrawable(telemetryType.getIconDrawable(context))
}

/**
 * Passing the context theme lets theme attributes referenced inside the drawable resolve against
 * the current theme.
 */
private fun TelemetryType.getIconDrawable(context: Context): Drawable? =
    ResourcesCompat.getDrawable(context.resources, iconRes, context.theme)

/**
 * The when is exhaustive without else, so a new TelemetryType value fails to compile until it gets
 * an icon here and a title in getTitle. Some types share an icon: both heater types, the two
 * battery types except the car battery, and GPS with GSM.
 */
@get:DrawableRes
private val TelemetryType.iconRes
    get() =
        when (this) {
            TelemetryType.BALANCE -> WidgetSyncR.drawable.ic_sim_20dp
            TelemetryType.CAR_BATTERY -> WidgetSyncR.drawable.ic_accumulator_20dp
            TelemetryType.DEVICE_BATTERY -> WidgetSyncR.drawable.ic_main_battery
            TelemetryType.CABIN_TEMPERATURE -> WidgetSyncR.drawable.ic_car_20dp
            TelemetryType.ENGINE_TEMPERATURE -> WidgetSyncR.drawable.ic_engine_20dp
            TelemetryType.HEATER_LIQUID_TEMPERATURE -> WidgetSyncR.drawable.ic_heater_20dp
            TelemetryType.HEATER_AIR_TEMPERATURE -> WidgetSyncR.drawable.ic_heater_20dp
            TelemetryType.FUEL -> WidgetSyncR.drawable.ic_fuel_20dp
            TelemetryType.DISTANCE_TO_EMPTY -> WidgetSyncR.drawable.ic_fuel_distance_to_empty_20dp
            TelemetryType.ELECTRIC_BATTERY -> WidgetSyncR.drawable.ic_main_battery
            TelemetryType.MILEAGE -> WidgetSyncR.drawable.ic_distance_20dp
            TelemetryType.MOTOR_HOURS -> WidgetSyncR.drawable.ic_motorhours
            TelemetryType.GPS -> WidgetSyncR.drawable.ic_level_3
            TelemetryType.GSM -> WidgetSyncR.drawable.ic_level_3
        }

@BindingAdapter("telemetryTypeTitle")
fun setTelemetryType(
    view: TextView,
    telemetryType: TelemetryType,
) = view.apply {
    val context = context
    text = telemetryType.getTitle(context)
}

/**
 * Used both by the title adapter below and by the joined indicator list in
 * setSelectedIndicatorsDesc, so both show the same wording.
 */
private fun TelemetryType.getTitle(context: Context) =
    context.getString(
        when (this) {
            TelemetryType.BALANCE -> WidgetConfigR.string.widgetconfig_indicator_type_balance
            TelemetryType.CAR_BATTERY -> WidgetConfigR.string.widgetconfig_indicator_type_battery
            TelemetryType.DEVICE_BATTERY -> WidgetConfigR.string.widgetconfig_indicator_type_device_battery
            TelemetryType.CABIN_TEMPERATURE -> WidgetConfigR.string.widgetconfig_indicator_type_cabin_temp
            TelemetryType.ENGINE_TEMPERATURE -> WidgetConfigR.string.widgetconfig_indicator_type_engine_temp
            TelemetryType.HEATER_LIQUID_TEMPERATURE -> WidgetConfigR.string.widgetconfig_indicator_type_heater_liquid_temp
            TelemetryType.HEATER_AIR_TEMPERATURE -> WidgetConfigR.string.widgetconfig_indicator_type_heater_air_temp
            TelemetryType.FUEL -> WidgetConfigR.string.widgetconfig_indicator_type_fuel
            TelemetryType.DISTANCE_TO_EMPTY -> WidgetConfigR.string.widgetconfig_indicator_type_distance_to_empty
            TelemetryType.ELECTRIC_BATTERY -> WidgetConfigR.string.widgetconfig_indicator_type_main_battery
            TelemetryType.MILEAGE -> WidgetConfigR.string.widgetconfig_indicator_type_mileage
            TelemetryType.MOTOR_HOURS -> WidgetConfigR.string.widgetconfig_indicator_type_motor_hours
            TelemetryType.GPS -> WidgetConfigR.string.widgetconfig_indicator_type_gps
            TelemetryType.GSM -> WidgetConfigR.string.widgetconfig_indicator_type_gsm
        },
    )

@BindingAdapter("saveConfigButtonText")
fun setSaveConfigButtonText(
    view: Button,
    configMode: ConfigMode,
) = view.apply {
    val context = context
    val resId =
        when (configMode) {
            // Every mode other than RECONFIGURE, including any added later, gets the add-widget
            // label.
            ConfigMode.RECONFIGURE -> WidgetConfigR.string.widgetconfig_save_changes_button_text
            else -> WidgetConfigR.string.widgetconfig_add_widget_button_text
        }
    text = context.getString(resId)
}

/**
 * The label tells which option is active. Any custom button config that is neither AllCommands nor
 * Cmd is shown as the empty-button option.
 */
@BindingAdapter("thirdButtonMode")
fun setThirdButtonMode(
    view: TextView,
    settings: ItemWidgetSettings,
) = view.apply {
    val context = context
    val modeText =
        when (settings.customButton) {
            is CustomButtonConfig.AllCommands -> context.getString(WidgetConfigR.string.widgetconfig_all_commands_option)
            is CustomButtonConfig.Cmd -> context.getString(WidgetConfigR.string.widgetconfig_personal_choice_option)
            else -> context.getString(WidgetConfigR.string.widgetconfig_empty_button_option)
        }
    text = modeText
}

@BindingAdapter("customButtonConfig")
fun setCustomButtonConfig(
    view: SimpleDraweeView,
    settings: ItemWidgetSettings,
) = view.apply {
    // The icon appears only for a personally chosen command when control without auth is enabled.
    val showButton = settings.customButton is CustomButtonConfig.Cmd && settings.controlWithoutAuth
    if (showButton) {
        val pictureUri =
            CmdUtils.createCmdIconUri(
                settings.baseUrl,
                (settings.customButton as CustomButtonConfig.Cmd).cmdKey,
            )
        setImageURI(pictureUri)
    }
    // When hidden, whatever image was loaded earlier stays in the view; only visibility changes.
    isVisible = showButton
}

/**
 * The when has no else, so it must cover every telemetry config kind. A new kind fails to compile
 * here until it gets a label.
 */
@BindingAdapter("indicatorsMode")
fun setIndicatorsMode(
    view: TextView,
    settings: ItemWidgetSettings,
) = view.apply {
    text =
        when (settings.telemetry) {
            is Default -> context.getString(WidgetConfigR.string.widgetconfig_default_option)
            is SyncWithApp -> context.getString(WidgetConfigR.string.widgetconfig_sync_with_app_option)
            is Custom -> context.getString(WidgetConfigR.string.widgetconfig_personal_choice_option)
        }
}

/**
 * Because of type erasure, the safe cast checks only that the adapter is a BindableAdapter, not
 * its type argument. If there is no adapter or it is another kind, the data is silently dropped.
 */
@BindingAdapter("data")
fun <T> setRecyclerViewProperties(
    recyclerView: RecyclerView,
    data: T,
) {
    val adapter = recyclerView.adapter as? BindableAdapter<T>
    adapter?.setData(data)
}

@BindingAdapter("scrollBackwardEnabled")
fun setScrollBackwardEnabled(
    view: View,
    settings: ItemWidgetSettings,
) = view.apply {
    // This is paired with scrollForwardEnabled, which keys on the same SyncWithApp check.
    val isSyncWithApp = settings.telemetry is SyncWithApp
    // Never shown: keeps its space while syncing with the app, otherwise removed
    visibility = if (isSyncWithApp) View.INVISIBLE else View.GONE
}

/**
 * In SyncWithApp mode this view is visible and the backward one is invisible. In every other mode
 * both are gone.
 */
@BindingAdapter("scrollForwardEnabled")
fun setScrollForwardEnabled(
    view: View,
    settings: ItemWidgetSettings,
) = view.apply {
    val visibility = settings.telemetry is SyncWithApp
    isVisible = visibility
}
