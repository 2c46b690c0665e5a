/*
 * Renders one device's state into a widget RemoteViews: the header, offline banner, vehicle image
 * and mode signs, engine and heater timers, status indicators, sensors, up to three telemetry
 * slots and up to three command buttons. onDraw fills in everything except the commands and the
 * telemetry. The RemoteViews extensions initCommands, drawCmdList, drawAllCommandsButton,
 * drawConfigButton and onDrawCmdIcon draw the command area. drawTelemetry draws the telemetry
 * strip from a TelemetryIndicatorsState that has already been built. Most click targets are
 * PendingIntents whose request code is derived from appWidgetId, so each placed widget keeps its
 * own intents instead of another widget overwriting their extras under FLAG_UPDATE_CURRENT. The
 * view only records actions on the RemoteViews it was given; sending them to the launcher is left
 * to the caller.
 */
package ru.bravania.widgetrender.data

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.view.Gravity
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.RemoteViews
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.lifecycle.android.BaseIntent
import ru.bravania.sdk.widget.domain.model.BalanceOperator
import ru.bravania.sdk.widget.domain.model.BalanceValueImpl
import ru.bravania.sdk.widget.domain.model.BatteryType
import ru.bravania.sdk.widget.domain.model.BatteryValueImpl
import ru.bravania.sdk.widget.domain.model.CmdResultEmpty
import ru.bravania.sdk.widget.domain.model.CmdResultFinished
import ru.bravania.sdk.widget.domain.model.CmdResultInProgress
import ru.bravania.sdk.widget.domain.model.ConnectionMode
import ru.bravania.sdk.widget.domain.model.DeviceWidgetItem
import ru.bravania.sdk.widget.domain.model.DistanceUnits
import ru.bravania.sdk.widget.domain.model.DistanceValueImpl
import ru.bravania.sdk.widget.domain.model.ElectricBatteryType
import ru.bravania.sdk.widget.domain.model.ElectricBatteryValueImpl
import ru.bravania.sdk.widget.domain.model.FuelType
import ru.bravania.sdk.widget.domain.model.FuelValueImpl
import ru.bravania.sdk.widget.domain.model.GpsValueImpl
import ru.bravania.sdk.widget.domain.model.GsmValueImpl
import ru.bravania.sdk.widget.domain.model.ItemGuard
import ru.bravania.sdk.widget.domain.model.ItemHoodLocks
import ru.bravania.sdk.widget.domain.model.ItemIndicator
import ru.bravania.sdk.widget.domain.model.ItemTelemetry
import ru.bravania.sdk.widget.domain.model.ItemTelemetryType
import ru.bravania.sdk.widget.domain.model.ItemTimer
import ru.bravania.sdk.widget.domain.model.Mode
import ru.bravania.sdk.widget.domain.model.MotorHoursValueImpl
import ru.bravania.sdk.widget.domain.model.SatelliteStrength
import ru.bravania.sdk.widget.domain.model.SignalStrength
import ru.bravania.sdk.widget.domain.model.TelemetryValue
import ru.bravania.sdk.widget.domain.model.TelemetryValueEmpty
import ru.bravania.sdk.widget.domain.model.TelemetryValueImpl
import ru.bravania.sdk.widget.domain.model.TimerValue
import ru.bravania.sdk.widget.domain.model.TimerValueEmpty
import ru.bravania.sdk.widget.domain.model.TimerValueImpl
import ru.bravania.sdk.widget.domain.model.TimerValueInfinity
import ru.bravania.sdk.widget.domain.model.WidgetDeviceId
import ru.bravania.sdk.widget.domain.model.WidgetItem
import ru.bravania.widgetrender.domain.WidgetSize
import ru.bravania.widgetrender.domain.WidgetSize1X1
import ru.bravania.widgetrender.domain.WidgetView
import ru.bravania.widgetrender.utils.isCustomCommandConfigurable
import ru.bravania.widgetsync.R

private const val TAG = "DeviceWidgetView"
private const val EMPTY = ""

private const val REMOTE_VIEW_BACKGROUND_METHOD_RESOURCE = "setBackgroundResource"
private const val SET_GRAVITY_METHOD_NAME = "setGravity"

private const val SECONDS_IN_HOUR = 3600
private const val SECONDS_IN_MINUTE = 60

private const val ZERO = 0
private const val INFINITY = "∞"

private const val EXTRA_COMMAND_NAME = "commandName"
private const val EXTRA_COMMAND_KEY = "commandKey"
/**
 * Per-action offsets are added to appWidgetId * 100, so for widget 7 the scroll arrows and the
 * hide-offline banner use request codes 718, 719 and 720.
 */
private const val APP_WIDGET_ID_MULTIPLIER = 100

/**
 * Every PendingIntent built in this package includes FLAG_IMMUTABLE, so whoever fires it cannot
 * fill in or alter the wrapped intent.
 */
internal fun defaultPendingIntentFlag(): Int {
    return PendingIntent.FLAG_IMMUTABLE
}

/**
 * FLAG_UPDATE_CURRENT and FLAG_IMMUTABLE are distinct single bits, so adding them gives the same
 * value as or-ing them. With UPDATE_CURRENT, an existing matching PendingIntent keeps its identity
 * but takes the new extras. This is how a redraw refreshes deviceId or the scroll position on a
 * click that is already registered.
 */
internal fun updateCurrentPendingIntentFlag(): Int {
    return PendingIntent.FLAG_UPDATE_CURRENT + defaultPendingIntentFlag()
}

internal class DeviceWidgetView(
    private val widgetDeviceId: WidgetDeviceId,
    private val context: Context,
    private val remoteViews: RemoteViews,
    private val appWidgetId: Int,
    private val widgetSize: WidgetSize
) : WidgetView {

    /**
     * Used only for battery voltage. The pattern keeps at most one fraction digit and
     * RoundingMode.DOWN truncates, so 12.79 prints as "12.7" and 12.0 as "12". The English locale
     * fixes the dot as the decimal separator whatever the device locale is.
     */
    private val decimalFormat by lazy {
        val decimalFormat =
            NumberFormat.getNumberInstance(Locale("en", "UK")) as DecimalFormat
        decimalFormat.applyPattern("##.#")
        decimalFormat.roundingMode = RoundingMode.DOWN
        decimalFormat
    }

    /**
     * The header shows the time of this render as HH:mm, not the device's update time. The
     * date-time format below feeds the offline banner with the last update timestamp. Both
     * SimpleDateFormat instances belong to this view and are not thread-safe.
     */
    private val updateTimeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    private val updateDateTimeFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())

    /**
     * Command slots, indexed like cmdList. The 1x1 widget has a single slot that points at the
     * third button's view ids, so its first command renders in the cmd_third views. Larger sizes
     * use all three slots in order. Every lookup goes through getOrNull, so an index beyond the
     * list is ignored.
     */
    private val cmdButtons: List<CmdButton> by lazy {
        if (widgetSize is WidgetSize1X1) {
            listOf(
                CmdButton(
                    layoutId = R.id.cmd_third_layout,
                    controlId = R.id.cmd_third_control,
                    controlInProgress = R.id.cmd_third_control_in_progress,
                    progressId = R.id.cmd_third_progress,
                    successId = R.id.cmd_third_status_success,
                    failureId = R.id.cmd_third_status_failure
                )
            )
        } else {
            listOf(
                CmdButton(
                    layoutId = R.id.cmd_first_layout,
                    controlId = R.id.cmd_first_control,
                    controlInProgress = R.id.cmd_first_control_in_progress,
                    progressId = R.id.cmd_first_progress,
                    successId = R.id.cmd_first_status_success,
                    failureId = R.id.cmd_first_status_failure
                ),
                CmdButton(
                    layoutId = R.id.cmd_second_layout,
                    controlId = R.id.cmd_second_control,
                    controlInProgress = R.id.cmd_second_control_in_progress,
                    progressId = R.id.cmd_second_progress,
                    successId = R.id.cmd_second_status_success,
                    failureId = R.id.cmd_second_status_failure
                ),
                CmdButton(
                    layoutId = R.id.cmd_third_layout,
                    controlId = R.id.cmd_third_control,
                    controlInProgress = R.id.cmd_third_control_in_progress,
                    progressId = R.id.cmd_third_progress,
                    successId = R.id.cmd_third_status_success,
                    failureId = R.id.cmd_third_status_failure
                )
            )
        }
    }

    /**
     * Three telemetry slots from start to end. state.indicators[i] draws into slot i, and
     * indicators past the third are never shown.
     */
    private val telemetryItems: List<TelemetryItemViews> by lazy {
        listOf(
            TelemetryItemViews(
                layout = R.id.first_indicator_layout,
                spacer = R.id.first_spacer,
                icon = R.id.first_indicator_icon,
                text = R.id.first_indicator_text
            ),
            TelemetryItemViews(
                layout = R.id.second_indicator_layout,
                spacer = R.id.second_spacer,
                icon = R.id.second_indicator_icon,
                text = R.id.second_indicator_text
            ),
            TelemetryItemViews(
                layout = R.id.third_indicator_layout,
                spacer = R.id.third_spacer,
                icon = R.id.third_indicator_icon,
                text = R.id.third_indicator_text
            )
        )
    }

    /**
     * Draws the header, banner, online status, vehicle, timers, indicators, sensors and device
     * picker in one pass. The command buttons and the telemetry strip are not touched here and
     * need their own calls.
     */
    override fun onDraw(
        widgetItem: WidgetItem
    ) {
        val remoteViews = remoteViews
        SLog.v(
            "DeviceWidgetView",
            "[onDraw] remoteViews = %s widgetItem = %s",
            remoteViews,
            widgetItem
        )
        // Any WidgetItem that is not a DeviceWidgetItem fails here with ClassCastException.
        widgetItem as DeviceWidgetItem

        // The refresh and open-app clicks are rebound on every draw, before anything else.
        initUpdateViews(remoteViews)
        remoteViews.setTextViewText(R.id.device_name, widgetItem.alias)
        // update_time gets the moment of this draw, read from the device clock.
        remoteViews.setTextViewText(
            R.id.update_time,
            updateTimeFormat.format(Calendar.getInstance().time)
        )

        drawOfflineMessage(remoteViews, widgetItem)
        drawOnlineStatus(remoteViews, widgetItem)
        drawVehicle(remoteViews, widgetItem)
        drawTimers(remoteViews, widgetItem)
        drawIndicators(remoteViews, widgetItem)
        drawSensors(widgetItem, remoteViews)
        drawSelectDeviceArrow(widgetItem, remoteViews)
    }

    /**
     * Picks the banner text from connectionMode and from whether the device ever reported;
     * updateTimestamp 0 means it never did. SERVER_UNAVAILABLE and OTHER each have their own
     * titles, and every other mode falls to the generic one. The formatted last update time is
     * passed as the format argument to every variant.
     */
    private fun drawOfflineMessage(views: RemoteViews, widgetItem: DeviceWidgetItem) {
        val isAlwaysOfflineDevice = widgetItem.updateTimestamp == 0L
        val messageId = when {
            widgetItem.connectionMode == ConnectionMode.SERVER_UNAVAILABLE -> when {
                isAlwaysOfflineDevice -> R.string.always_offline_by_server_title

                else -> R.string.offline_by_server_title
            }

            widgetItem.connectionMode == ConnectionMode.OTHER -> when {
                isAlwaysOfflineDevice -> R.string.always_offline_by_device_title

                else -> R.string.offline_by_device_title
            }

            else -> when {
                isAlwaysOfflineDevice -> R.string.always_offline_message_title
                else -> R.string.offline_message_title
            }
        }
        val messageTitle = context.getString(
            messageId,
            updateDateTimeFormat.format(
                Date(widgetItem.updateTimestamp)
            )
        )

        // Only the ONLINE case changes visibility here. For other modes the banner keeps whatever
        // visibility the layout or an earlier update left, while its text and click are still
        // refreshed.
        if (widgetItem.connectionMode == ConnectionMode.ONLINE) {
            views.setViewVisibility(R.id.offline_message_layout, GONE)
        }

        views.setTextViewText(R.id.offline_message_title, messageTitle)

        // Tapping the banner broadcasts hideOfflineMessage, and the receiver hides it with a
        // partial update.
        setOnClickAction(views, R.id.offline_message_layout) {
            getHideOfflineMessagePendingIntent(widgetItem.id)
        }
    }

    /**
     * Uses request code appWidgetId * 100 + 20, for example 720 for widget 7. The receiver reads
     * the widget id under "appWidgetId", the value of AppWidgetManager.EXTRA_APPWIDGET_ID. It
     * returns early unless both deviceId and widgetDeviceId are present.
     */
    private fun getHideOfflineMessagePendingIntent(deviceId: Long): PendingIntent? {
        val intent = BaseIntent(
            context,
            Class.forName("ru.bravania.widgetrender.data.RemoteViewsUpdateBroadcastReceiver")
        )
        // This action string must equal the receiver's ACTION_HIDE_OFFLINE_MSG, or the broadcast
        // is dropped.
        intent.action = "ru.bravania.app.widgetsync.data.hideOfflineMessage"
        intent.putExtra("deviceId", deviceId)
        intent.removeExtra("appWidgetId")
        intent.putExtra("appWidgetId", appWidgetId)
        intent.putExtra(
            "widgetDeviceId",
            widgetDeviceId.deviceId
        )

        return PendingIntent.getBroadcast(
            context,
            appWidgetId * APP_WIDGET_ID_MULTIPLIER + 20,
            intent,
            updateCurrentPendingIntentFlag()
        )
    }

    /**
     * Only records GONE on the banner. The receiver sends these views with
     * partiallyUpdateAppWidget, so the rest of the widget stays as it was.
     */
    fun hideOfflineMessage() {
        remoteViews.setViewVisibility(
            R.id.offline_message_layout, GONE
        )
    }

    /**
     * Public entry point used by the receiver after it has built a TelemetryIndicatorsState with
     * icons.
     */
    fun drawTelemetry(telemetryState: TelemetryIndicatorsState, deviceId: Long) {
        drawTelemetry(
            views = remoteViews,
            state = telemetryState,
            deviceId = deviceId,
        )
    }

    private fun drawOnlineStatus(views: RemoteViews, deviceItem: DeviceWidgetItem) {
        views.setImageViewResource(
            R.id.online_status,
            when {
                deviceItem.online -> R.drawable.ic_status_online
                else -> R.drawable.ic_status_offline
            }
        )

        // The BLE badge collapses (GONE) when the device is not connected over BLE, so it takes no
        // space.
        views.setViewVisibility(R.id.ble_online, if (deviceItem.bleOnline) VISIBLE else GONE)
    }

    private fun drawVehicle(
        views: RemoteViews,
        deviceItem: DeviceWidgetItem
    ) {
        draw(deviceItem.guard, views, R.id.guard, R.drawable.dome_widget, R.drawable.dome_alarm_widget)
        draw(deviceItem.mode, views)
        // The vehicle image becomes INVISIBLE rather than GONE, so its space stays reserved. Its
        // bitmap is set separately through onDrawVehicle.
        views.setViewVisibility(
            R.id.vehicle,
            if (deviceItem.vehicleVisible) VISIBLE else INVISIBLE
        )
        // The engine lock and stay-home badges collapse when their flags are off.
        views.setViewVisibility(R.id.engine_lock, if (deviceItem.engineLock) VISIBLE else GONE)
        views.setViewVisibility(R.id.stay_home, if (deviceItem.stayHome) VISIBLE else GONE)
    }

    /**
     * A timer is clickable only when the item allows prolonging; otherwise takeIf turns the intent
     * into null, and a null PendingIntent clears the click. The prolong intents reuse the command
     * broadcast with key ign_start (request factor 17) and webasto_on (12).
     */
    private fun drawTimers(
        views: RemoteViews,
        deviceItem: DeviceWidgetItem
    ) {
        val prolongEngineIntent = getPendingIntent(
            cmdKey = "ign_start",
            cmdDescription = context.getString(R.string.cmd_description_prolong_engine),
            deviceId = deviceItem.id
        ).takeIf { deviceItem.hasProlongEngineAction }
        val prolongWebastoIntent = getPendingIntent(
            cmdKey = "webasto_on",
            cmdDescription = context.getString(R.string.cmd_description_prolong_webasto),
            deviceId = deviceItem.id
        ).takeIf { deviceItem.hasProlongWebastoAction }

        // An infinite timer prints the ∞ sign. An empty timer prints nothing, and draw hides its
        // text.
        draw(
            deviceItem.autostartTimer,
            views,
            R.id.r_start_icon,
            R.id.r_start_value,
            prolongEngineIntent
        ) { timer ->
            when (timer) {
                is TimerValueImpl -> formatAutostart(timer.seconds)
                is TimerValueInfinity -> "∞"
                is TimerValueEmpty -> ""
            }
        }

        draw(
            deviceItem.webastoTimer,
            views,
            R.id.webasto_icon,
            R.id.webasto_value,
            prolongWebastoIntent
        ) { timer ->
            when (timer) {
                is TimerValueImpl -> formatAutostart(timer.seconds)
                is TimerValueInfinity -> "∞"
                is TimerValueEmpty -> ""
            }
        }
    }

    /**
     * Each indicator shows its critical drawable when critical and its regular one otherwise, and
     * is GONE when not visible.
     */
    private fun drawIndicators(
        views: RemoteViews,
        deviceItem: DeviceWidgetItem
    ) {
        draw(
            itemIndicator = deviceItem.handsFree,
            views,
            R.id.status_hands_free,
            R.drawable.status_hands_free_regular,
            R.drawable.status_hands_free_critical
        )
        draw(
            itemIndicator = deviceItem.key,
            views,
            R.id.status_key,
            R.drawable.status_key_regular,
            R.drawable.status_key_critical
        )
        draw(
            itemIndicator = deviceItem.parking,
            views,
            R.id.status_parking,
            R.drawable.status_parking_regular,
            R.drawable.status_parking_critical
        )
        draw(
            itemIndicator = deviceItem.neutral,
            views,
            R.id.status_neutral,
            R.drawable.status_neutral_regular,
            R.drawable.status_neutral_critical
        )
    }

    /**
     * Any other operator, or none, falls back to the plain SIM icon.
     */
    private fun getOperatorRes(operator: BalanceOperator?): Int =
        when (operator) {
            BalanceOperator.BEELINE -> R.drawable.ic_sim_beeline_20dp
            BalanceOperator.MEGAFON -> R.drawable.ic_sim_megafon_20dp
            BalanceOperator.MTS -> R.drawable.ic_sim_mts_20dp
            BalanceOperator.TELE2 -> R.drawable.ic_sim_tele2_20dp
            else -> R.drawable.ic_sim_20dp
        }

    /**
     * An unknown or missing operator falls back to the generic critical balance icon rather than a
     * SIM icon.
     */
    private fun getOperatorCriticalRes(operator: BalanceOperator?): Int =
        when (operator) {
            BalanceOperator.BEELINE -> R.drawable.ic_sim_beeline_critical
            BalanceOperator.MEGAFON -> R.drawable.ic_sim_megafon_critical
            BalanceOperator.MTS -> R.drawable.ic_sim_mts_critical
            BalanceOperator.TELE2 -> R.drawable.ic_sim_tele2_critical
            else -> R.drawable.status_balance_critical
        }

    /**
     * Draws the slots first and then the scroll arrows. Both read the same state, so they agree
     * for one scrollPosition.
     */
    private fun drawTelemetry(views: RemoteViews, state: TelemetryIndicatorsState, deviceId: Long) {
        drawTelemetryIndicators(views, state, deviceId)
        drawScrollTelemetryButtons(views, state, deviceId)
    }

    /**
     * For each of the three slots, the indicator at the same index is drawn, given a click action
     * and shown with its spacer. A missing indicator hides both the slot and the spacer. For
     * example, two indicators leave the third slot and its spacer GONE.
     */
    private fun drawTelemetryIndicators(views: RemoteViews, state: TelemetryIndicatorsState, deviceId: Long) {
        telemetryItems.forEachIndexed { index, telemetryItemViews ->
            val telemetryIndicator = state.indicators.getOrNull(index)
            if (telemetryIndicator != null) {
                when (telemetryIndicator) {
                    is TelemetryIndicatorImmutable -> drawItemTelemetry(
                        views = views,
                        item = telemetryIndicator.item,
                        itemViews = telemetryItemViews,
                        itemIcon = telemetryIndicator.itemIcon
                    )

                    is TelemetryIndicatorMutable -> drawItemTelemetry(
                        views = views,
                        item = telemetryIndicator.currentItem,
                        itemViews = telemetryItemViews,
                        itemIcon = telemetryIndicator.currentItemIcon
                    )
                }

                // The click is bound to the whole slot layout, not only to its icon or text.
                val indicatorView = telemetryItemViews.layout
                setOnTelemetryClickAction(views, indicatorView, telemetryIndicator, deviceId)

                views.setViewVisibility(telemetryItemViews.layout, VISIBLE)
                views.setViewVisibility(telemetryItemViews.spacer, VISIBLE)
            } else {
                views.setViewVisibility(telemetryItemViews.layout, GONE)
                views.setViewVisibility(telemetryItemViews.spacer, GONE)
            }
        }

        // The strip is aligned to START while more items lie past the end. Once nothing remains
        // past the end, the items sit against the END side.
        val gravity = if (state.canScrollToEnd) {
            Gravity.START
        } else {
            Gravity.END
        }
        // RemoteViews can only call setGravity by name through setInt. The target view must expose
        // that method, or applying these views fails on the launcher side.
        views.setInt(R.id.telemetryWrapper, "setGravity", gravity)
    }

    /**
     * With scrolling off, both arrows collapse. Otherwise an arrow that cannot move stays
     * INVISIBLE, keeping its space. An arrow that can move sends scrollPosition - 1 or + 1: at
     * position 2 the arrows send 1 and 3, with request codes 18 and 19 plus appWidgetId * 100.
     */
    private fun drawScrollTelemetryButtons(views: RemoteViews, state: TelemetryIndicatorsState, deviceId: Long) {
        if (!state.scrollEnabled) {
            views.setViewVisibility(R.id.scroll_to_start_button, GONE)
            views.setViewVisibility(R.id.scroll_to_end_button, GONE)
            return
        }

        views.setViewVisibility(R.id.scroll_to_start_button, if (state.canScrollToStart) VISIBLE else INVISIBLE)
        if (state.canScrollToStart) {
            setOnClickAction(views, R.id.scroll_to_start_button) {
                getScrollTelemetryPendingIntent(deviceId, state.scrollPosition - 1, 18)
            }
        }

        views.setViewVisibility(R.id.scroll_to_end_button, if (state.canScrollToEnd) VISIBLE else INVISIBLE)
        if (state.canScrollToEnd) {
            setOnClickAction(views, R.id.scroll_to_end_button) {
                getScrollTelemetryPendingIntent(deviceId, state.scrollPosition + 1, 19)
            }
        }
    }

    /**
     * A loaded remote icon takes priority over the built-in drawable and is tinted with the
     * critical or normal colour. Without one, the icon comes from getIconResId, which has its own
     * critical drawables.
     */
    private fun drawItemTelemetry(
        views: RemoteViews,
        itemViews: TelemetryItemViews,
        item: ItemTelemetry,
        itemIcon: Bitmap?
    ) {
        views.setTextViewText(itemViews.text, getText(item))

        if (itemIcon != null) {
            val colorId = if (item.critical) {
                R.color.widgetIconCriticalTint
            } else {
                R.color.widgetTelemetryIconTint
            }
            // getColor with a null theme reads the plain colour resource.
            val tintedBitmap = applyIconTint(itemIcon, context.resources.getColor(colorId, null))
            views.setImageViewBitmap(itemViews.icon, tintedBitmap)
        } else {
            views.setImageViewResource(itemViews.icon, getIconResId(item))
        }
    }

    /**
     * SRC_IN keeps the source's alpha shape and fills it with the colour, so the icon becomes a
     * single-colour silhouette of the same size.
     */
    private fun applyIconTint(source: Bitmap, color: Int): Bitmap {
        val paint = Paint().apply {
            colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
        // Without a known config the source bitmap is tinted in place
        val result = source.config?.let { Bitmap.createBitmap(source.width, source.height, it) } ?: source
        Canvas(result).drawBitmap(source, 0f, 0f, paint)
        return result
    }

    /**
     * Chooses by the first type only, so item.types must not be empty or first() throws
     * NoSuchElementException. The SIM types read the operator from a BalanceValueImpl value; any
     * other value type gives a null operator and therefore the generic icon.
     */
    private fun getIconResId(item: ItemTelemetry): Int =
        when (item.types.first()) {
            ItemTelemetryType.SIM_1,
            ItemTelemetryType.SIM_2,
            ItemTelemetryType.SIM_ACTIVE,
            ItemTelemetryType.SIM_STAND_BY -> {
                val operator = (item.value as? BalanceValueImpl)?.balanceOperator

                if (item.critical) {
                    getOperatorCriticalRes(operator)
                } else {
                    getOperatorRes(operator)
                }
            }

            // Car battery, device battery and cabin temperature switch to a critical drawable when
            // the item is critical.
            ItemTelemetryType.CAR_BATTERY -> if (item.critical) {
                R.drawable.status_battery_voltage_critical
            } else {
                R.drawable.ic_accumulator_20dp
            }

            ItemTelemetryType.DEVICE_BATTERY -> if (item.critical) {
                R.drawable.status_battery_percent_critical
            } else {
                R.drawable.ic_battery_20dp
            }

            ItemTelemetryType.CABIN_TEMPERATURE -> if (item.critical) {
                R.drawable.status_cabin_temp_critical
            } else {
                R.drawable.ic_car_20dp
            }

            ItemTelemetryType.ENGINE_TEMPERATURE -> if (item.critical) {
                R.drawable.status_engine_temp_critical
            } else {
                R.drawable.status_engine_temp_regular
            }

            // Heater, fuel, mileage and motor-hours icons ignore the critical flag.
            ItemTelemetryType.HEATER_LIQUID_TEMPERATURE -> R.drawable.ic_heater_20dp
            ItemTelemetryType.HEATER_AIR_TEMPERATURE -> R.drawable.ic_heater_20dp
            ItemTelemetryType.FUEL -> R.drawable.ic_gas_24
            ItemTelemetryType.DISTANCE_TO_EMPTY -> R.drawable.ic_gas_24
            // The charging icon appears only when the value is an ElectricBatteryValueImpl that
            // reports isCharging; any other value shows the plain battery.
            ItemTelemetryType.ELECTRIC_BATTERY -> if ((item.value as? ElectricBatteryValueImpl)?.isCharging == true) {
                R.drawable.ic_main_battery_charging
            } else R.drawable.ic_main_battery

            ItemTelemetryType.DISTANCE_TO_EMPTY_BATTERY -> R.drawable.ic_main_battery_distance_to_empty
            ItemTelemetryType.MILEAGE -> R.drawable.ic_distance
            ItemTelemetryType.MOTOR_HOURS -> R.drawable.ic_motorhours
            // A value that is not a GpsValueImpl gives null and lands on ic_level_x.
            ItemTelemetryType.GPS -> when ((item.value as? GpsValueImpl)?.satelliteStrength) {
                SatelliteStrength.DISABLED -> R.drawable.ic_level_0
                SatelliteStrength.BAD -> R.drawable.ic_level_1
                SatelliteStrength.POOR -> R.drawable.ic_level_2
                SatelliteStrength.GOOD -> R.drawable.ic_level_3
                SatelliteStrength.GREAT -> R.drawable.ic_level_4
                else -> R.drawable.ic_level_x
            }

            // MODERATE shares the level 2 icon with POOR. A value that is not a GsmValueImpl shows
            // ic_level_x.
            ItemTelemetryType.GSM -> when ((item.value as? GsmValueImpl)?.signalStrength) {
                SignalStrength.DISABLED -> R.drawable.ic_level_0
                SignalStrength.BAD -> R.drawable.ic_level_1
                SignalStrength.POOR -> R.drawable.ic_level_2
                SignalStrength.MODERATE -> R.drawable.ic_level_2
                SignalStrength.GOOD -> R.drawable.ic_level_3
                SignalStrength.GREAT -> R.drawable.ic_level_4
                else -> R.drawable.ic_level_x
            }
        }

    /**
     * Keyed on the first type, like getIconResId. GPS and GSM show a fixed label, and their signal
     * level goes into the icon instead.
     */
    private fun getText(item: ItemTelemetry): String =
        when (item.types.first()) {
            ItemTelemetryType.SIM_STAND_BY,
            ItemTelemetryType.SIM_ACTIVE,
            ItemTelemetryType.SIM_1,
            ItemTelemetryType.SIM_2 -> formatBalance(item.value, context)

            // Both battery kinds go through formatBattery, which tells percent from voltage by the
            // value's own type.
            ItemTelemetryType.CAR_BATTERY -> formatBattery(item.value, context)
            ItemTelemetryType.DEVICE_BATTERY -> formatBattery(item.value, context)
            ItemTelemetryType.CABIN_TEMPERATURE -> formatTemp(item.value, context)
            ItemTelemetryType.ENGINE_TEMPERATURE -> formatTemp(item.value, context)
            ItemTelemetryType.HEATER_AIR_TEMPERATURE -> formatTemp(item.value, context)
            ItemTelemetryType.HEATER_LIQUID_TEMPERATURE -> formatTemp(item.value, context)
            ItemTelemetryType.FUEL -> formatFuel(item.value, context)
            ItemTelemetryType.DISTANCE_TO_EMPTY,
            ItemTelemetryType.DISTANCE_TO_EMPTY_BATTERY -> formatDistanceToEmpty(item.value, context)
            ItemTelemetryType.ELECTRIC_BATTERY -> formatElectricBattery(item.value, context)
            ItemTelemetryType.MILEAGE -> formatMileage(item.value, context)
            ItemTelemetryType.MOTOR_HOURS -> formatMotorHours(item.value, context)
            ItemTelemetryType.GPS -> context.getString(R.string.gps)
            ItemTelemetryType.GSM -> context.getString(R.string.gsm)
        }

    /**
     * Builds the slot's click. A mutable slot whose next item has data gets a changeTelemetryItem
     * broadcast with its type pair, so a tap toggles the stored choice and re-renders the strip.
     * If the shown item includes SIM_1, is critical and has a non-blank payment URL, the tap opens
     * that URL instead. In every other case the click is cleared with null.
     */
    private fun setOnTelemetryClickAction(
        views: RemoteViews,
        layoutId: Int,
        indicator: TelemetryIndicator,
        deviceId: Long
    ) {
        val item = when (indicator) {
            is TelemetryIndicatorImmutable -> indicator.item
            is TelemetryIndicatorMutable -> indicator.currentItem
        }

        var pendingIntent: PendingIntent? = null
        if (indicator is TelemetryIndicatorMutable) {
            val nextIndicator = indicator.nextItem
            // Switching is offered only when a next item exists and holds real data, so a tap
            // never swaps to an empty value.
            if (nextIndicator != null && nextIndicator.value !is TelemetryValueEmpty) {
                // Built from the ordinal of the shown item's first type, so slots of different
                // types on one widget get different codes.
                val requestCode = item.types.first().ordinal + 100 + appWidgetId * APP_WIDGET_ID_MULTIPLIER
                pendingIntent = getChangeItemPendingIntent(
                    deviceId = deviceId,
                    firstItemType = indicator.firstType,
                    secondItemType = indicator.secondType,
                    requestCode = requestCode
                )
            }
        }

        setOnClickAction(views, layoutId) {
            var resultPendingIntent = pendingIntent

            // SIM_1 is searched for anywhere in types, not only as the first type.
            if (ItemTelemetryType.SIM_1 in item.types) {
                val paymentUrl = (item.value as? BalanceValueImpl)?.paymentUrl
                var pendingIntentTmp: PendingIntent? = null
                if (paymentUrl != null && paymentUrl.isNotBlank()) {
                    // Request code appWidgetId + 11. As an activity PendingIntent, it never
                    // matches the broadcast ones, even when the codes are equal.
                    pendingIntentTmp = getMakePaymentPendingIntent(paymentUrl, appWidgetId + 11)
                }

                // A payment URL alone is not enough: it replaces the switch intent only while the
                // balance is critical.
                if (item.critical && pendingIntentTmp != null) {
                    resultPendingIntent = pendingIntentTmp
                }
            }

            resultPendingIntent
        }
    }

    /**
     * The lambda runs at once; it only groups the intent building at the call site and defers
     * nothing.
     */
    private fun setOnClickAction(views: RemoteViews, layoutId: Int, pendingIntent: () -> PendingIntent?) {
        views.setOnClickPendingIntent(layoutId, pendingIntent())
    }

    /**
     * Type ordinals travel as ints. The receiver maps them back with values().getOrNull, so an
     * ordinal outside the enum makes it drop the broadcast.
     */
    private fun getChangeItemPendingIntent(
        deviceId: Long,
        firstItemType: ItemTelemetryType,
        secondItemType: ItemTelemetryType,
        requestCode: Int
    ): PendingIntent? {
        val intent = BaseIntent(
            context,
            Class.forName("ru.bravania.widgetrender.data.RemoteViewsUpdateBroadcastReceiver")
        )
        // This action string must match ACTION_CHANGE_TELEMETRY_ITEM in the receiver.
        intent.action = "ru.bravania.app.widgetsync.data.changeTelemetryItem"
        intent.removeExtra("appWidgetId")
        intent.putExtra("appWidgetId", appWidgetId)
        intent.putExtra("widgetDeviceId", widgetDeviceId.deviceId)
        intent.putExtra("deviceId", deviceId)
        intent.putExtra("firstTelemetryItemType", firstItemType.ordinal)
        intent.putExtra("secondTelemetryItemType", secondItemType.ordinal)
        return PendingIntent.getBroadcast(
            context,
            requestCode + appWidgetId * APP_WIDGET_ID_MULTIPLIER,
            intent,
            updateCurrentPendingIntentFlag()
        )
    }

    /**
     * Opens the URL in whatever activity handles ACTION_VIEW for it. NO_HISTORY keeps that
     * activity out of the back stack once the user leaves it.
     */
    private fun getMakePaymentPendingIntent(url: String, requestCode: Int): PendingIntent? {
        val uri = Uri.parse(url)
        val intent = BaseIntent(Intent.ACTION_VIEW, uri)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_HISTORY)
        return PendingIntent.getActivity(context, requestCode, intent, updateCurrentPendingIntentFlag())
    }

    /**
     * scrollPosition is not bounds-checked here. drawScrollTelemetryButtons offers a step only
     * when canScrollToStart or canScrollToEnd allows it.
     */
    private fun getScrollTelemetryPendingIntent(deviceId: Long, scrollPosition: Int, requestCode: Int): PendingIntent? {
        val intent = BaseIntent(
            context,
            Class.forName("ru.bravania.widgetrender.data.RemoteViewsUpdateBroadcastReceiver")
        )
        intent.action = "ru.bravania.app.widgetsync.data.scrollTelemetryItems"
        intent.removeExtra("appWidgetId")
        intent.putExtra("appWidgetId", appWidgetId)
        intent.putExtra("widgetDeviceId", widgetDeviceId.deviceId)
        intent.putExtra("deviceId", deviceId)
        intent.putExtra("scrollPosition", scrollPosition)
        return PendingIntent.getBroadcast(
            context,
            requestCode + appWidgetId * APP_WIDGET_ID_MULTIPLIER,
            intent,
            updateCurrentPendingIntentFlag()
        )
    }

    /**
     * A BatteryValueImpl is formatted by its own type. A bare TelemetryValueImpl is taken as a
     * voltage and passed to the template unformatted. Anything else shows the no-data string.
     */
    private fun formatBattery(telemetryValue: TelemetryValue, localizedContext: Context): String {
        return when (telemetryValue) {
            is BatteryValueImpl -> formatBatteryType(telemetryValue, localizedContext)
            is TelemetryValueImpl -> {
                val template = localizedContext.getString(R.string.widget_battery_voltage)
                String.format(template, telemetryValue.value)
            }

            else -> localizedContext.getString(R.string.widget_no_data)
        }
    }

    /**
     * PERCENT passes the raw value to the template. Every other type is formatted as a voltage
     * through decimalFormat, which yields a string, so 12.79 arrives as "12.7".
     */
    private fun formatBatteryType(battery: BatteryValueImpl, localizedContext: Context): String {
        return when (battery.type) {
            BatteryType.PERCENT -> {
                val template = localizedContext.getString(R.string.widget_battery_percent)
                String.format(template, battery.value)
            } else -> {
                val template = localizedContext.getString(R.string.widget_battery_voltage)
                String.format(template, decimalFormat.format(battery.value))
            }
        }

    }

    private fun formatFuel(telemetryValue: TelemetryValue, localizedContext: Context): String {
        return when (telemetryValue) {
            is FuelValueImpl -> formatFuelType(telemetryValue, localizedContext)
            else -> localizedContext.getString(R.string.widget_no_data)
        }
    }

    /**
     * Both branches pass the raw value to a resource template. The when has no else, so a new
     * FuelType case will not compile until it is handled here.
     */
    private fun formatFuelType(fuel: FuelValueImpl, localizedContext: Context): String {
        return when (fuel.type) {
            FuelType.PERCENT -> localizedContext.getString(R.string.fuel_percent, fuel.value)
            FuelType.LITERS -> localizedContext.getString(R.string.liters, fuel.value)
        }
    }

    private fun formatElectricBattery(telemetryValue: TelemetryValue, localizedContext: Context): String {
        return when (telemetryValue) {
            is ElectricBatteryValueImpl -> formatElectricBatteryType(telemetryValue, localizedContext)
            else -> localizedContext.getString(R.string.widget_no_data)
        }
    }

    /**
     * PERCENT converts the value to Float for the shared battery percent template. WATT uses the
     * kilowatts string.
     */
    private fun formatElectricBatteryType(battery: ElectricBatteryValueImpl, localizedContext: Context): String {
        return when (battery.type) {
            ElectricBatteryType.PERCENT -> localizedContext.getString(R.string.widget_battery_percent, battery.value.toFloat())
            ElectricBatteryType.WATT -> localizedContext.getString(R.string.kilowatts, battery.value)
        }
    }

    /**
     * Kilometres and miles each pick their own template, and the number is passed unchanged with
     * no unit conversion.
     */
    private fun formatDistanceToEmpty(telemetryValue: TelemetryValue, localizedContext: Context): String {
        return when (telemetryValue) {
            is DistanceValueImpl -> when (telemetryValue.units) {
                DistanceUnits.KM -> localizedContext.getString(R.string.value_km, telemetryValue.value)
                DistanceUnits.ML -> localizedContext.getString(R.string.value_ml, telemetryValue.value)
            }

            else -> localizedContext.getString(R.string.widget_no_data)
        }
    }

    /**
     * Uses the same unit handling as distance to empty, applied to the mileage value.
     */
    private fun formatMileage(telemetryValue: TelemetryValue, localizedContext: Context): String {
        return when (telemetryValue) {
            is DistanceValueImpl -> when (telemetryValue.units) {
                DistanceUnits.KM -> localizedContext.getString(R.string.value_km, telemetryValue.value)
                DistanceUnits.ML -> localizedContext.getString(R.string.value_ml, telemetryValue.value)
            }

            else -> localizedContext.getString(R.string.widget_no_data)
        }
    }

    /**
     * Only a MotorHoursValueImpl has a number to show.
     */
    private fun formatMotorHours(telemetryValue: TelemetryValue, localizedContext: Context): String {
        return when (telemetryValue) {
            is MotorHoursValueImpl -> localizedContext.getString(R.string.hours, telemetryValue.value)
            else -> localizedContext.getString(R.string.widget_no_data)
        }
    }

    /**
     * The value goes through toInt before formatting, so a reading such as 21.9 prints as 21 and
     * -3.7 as -3.
     */
    private fun formatTemp(telemetryValue: TelemetryValue, localizedContext: Context): String {
        return when (telemetryValue) {
            is TelemetryValueImpl -> {
                val template = localizedContext.getString(R.string.widget_temp_format)
                String.format(template, telemetryValue.value.toInt())
            }
            else -> localizedContext.getString(R.string.widget_no_data)
        }
    }

    /**
     * The balance is shown in whole units through toInt, so 150.75 shows as 150. A plain
     * TelemetryValueImpl has no currency and gets an empty string in its place.
     */
    private fun formatBalance(telemetryValue: TelemetryValue, localizedContext: Context): String {
        return when (telemetryValue) {
            is TelemetryValueImpl -> {
                val template = localizedContext.getString(R.string.widget_balance_format)
                String.format(template, telemetryValue.value.toInt(), "")
            }
            is BalanceValueImpl -> {
                val template = localizedContext.getString(R.string.widget_balance_format)
                String.format(template, telemetryValue.value.toInt(), telemetryValue.currency)
            }

            else -> localizedContext.getString(R.string.widget_no_data)
        }
    }

    /**
     * Splits seconds into whole hours and minutes and drops the leftover seconds. 3600 gives the
     * one-hour text with 1. 5400 gives 1 and 30 for the hours-and-minutes text. 3630 still counts
     * as exactly one hour. 90 gives the minutes text with 1. Anything under 60, including 0 and
     * negative values, gives the less-than-a-minute text.
     */
    private fun formatAutostart(seconds: Int): String {
        val hours = if (seconds >= SECONDS_IN_HOUR) seconds / SECONDS_IN_HOUR else 0
        val reserve = if (seconds >= SECONDS_IN_HOUR) seconds - hours * SECONDS_IN_HOUR else seconds
        val minutes = if (reserve >= SECONDS_IN_MINUTE) reserve / SECONDS_IN_MINUTE else 0
        if (hours > 0 && minutes == 0) {
            return String.format(
                context.getString(R.string.widget_autostart_one_hour),
                hours
            )
        }
        if (hours > 0) {
            return String.format(
                context.getString(R.string.widget_autostart_more_one_hour),
                hours,
                minutes
            )
        }
        return if (seconds < SECONDS_IN_MINUTE) context.getString(R.string.widget_autostart_less_one_minute) else
            String.format(
                context.getString(R.string.widget_autostart_normal),
                minutes
            )
    }

    /**
     * Sets the rendered vehicle bitmap on the RemoteViews passed in, which may differ from the one
     * this view was built with.
     */
    fun onDrawVehicle(remoteViews: RemoteViews, bitmap: Bitmap) {
        SLog.i("DeviceWidgetView", "[onDrawVehicle] success = %s", bitmap)
        remoteViews.setImageViewBitmap(R.id.vehicle, bitmap)
    }

    private fun initUpdateViews(views: RemoteViews) {
        // The refresh broadcast carries this widget's device id and uses request code appWidgetId
        // * 4.
        views.setOnClickPendingIntent(
            R.id.update_button,
            context.updateWidgetIntent(appWidgetId, widgetDeviceId.deviceId)
        )
        views.setOnClickPendingIntent(
            R.id.open_app_button,
            context.openAppIntent()
        )
    }

    /**
     * A notice appears only when the user can send commands without extra auth, that is,
     * controlWithoutAuth or biometricsEnabled. In that case, restricted controls take priority
     * over a missing or disabled command list. In every other case the message is empty and
     * hidden. The settings control follows the opposite rule: it is shown only when neither auth
     * option is on.
     */
    fun RemoteViews.initCommands(deviceWidgetItem: DeviceWidgetItem) {
        val hasCmdList =
            deviceWidgetItem.hasControls && deviceWidgetItem.cmdList.isNotEmpty()

        val messageId = if (deviceWidgetItem.controlWithoutAuth || deviceWidgetItem.biometricsEnabled) {
            if (deviceWidgetItem.controlsRestricted) {
                R.string.command_restricted_message
            } else if (!hasCmdList) {
                R.string.command_not_supported_message
            } else
                null
        } else null

        val message = messageId?.let { context.getString(messageId) }.orEmpty()
        val visibility = if (message.isEmpty()) GONE else VISIBLE
        setTextViewText(R.id.controls_unavailable_message, message)
        setViewVisibility(R.id.controls_unavailable_message, visibility)

        // The valet and hijack buttons are always hidden here.
        setViewVisibility(R.id.cmd_valet_layout, GONE)
        setViewVisibility(R.id.cmd_hijack_layout, GONE)

        val showSettingsCommand = deviceWidgetItem.controlWithoutAuth || deviceWidgetItem.biometricsEnabled
        setViewVisibility(R.id.cmd_settings_control, if (showSettingsCommand) GONE else VISIBLE)

        val intent = BaseIntent(context, Class.forName("ru.bravania.app.widget.WidgetSettingsBroadcastReceiver"))
        intent.action = "ru.bravania.app.widget.WidgetSettingsBroadcastReceiver"
        // Fixed request code 5 with no per-widget data, so every widget shares this one
        // PendingIntent.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            5,
            intent,
            updateCurrentPendingIntentFlag()
        )
        setOnClickPendingIntent(R.id.cmd_settings_control, pendingIntent)
    }

    /**
     * Walks cmdList in order and pairs command i with slot i. Each slot gets its visibility,
     * progress state, background and click. A button is GONE when controls are restricted or no
     * auth option is on, and it has no click when controls are missing or restricted.
     */
    fun RemoteViews.drawCmdList(deviceWidgetItem: DeviceWidgetItem) {
        deviceWidgetItem.cmdList.forEachIndexed { index, itemCommand ->
            SLog.v("DeviceWidgetView", "[drawCmdList] itemCommand = {%s, %s}", index, itemCommand)
            // return@forEachIndexed only skips this command. Later commands are still visited, but
            // they have no slot either.
            val cmdButton = cmdButtons.getOrNull(index) ?: return@forEachIndexed

            val visibility = if (deviceWidgetItem.controlsRestricted || (!deviceWidgetItem.controlWithoutAuth && !deviceWidgetItem.biometricsEnabled)) GONE else VISIBLE
            setViewVisibility(cmdButton.layoutId, visibility)
            val cmdState = itemCommand.state
            when (cmdState) {
                is CmdResultEmpty -> hideProgress(this, index)
                is CmdResultInProgress -> showProgress(this, index)
                is CmdResultFinished -> showFinishState(this, index, cmdState)
            }
            val background =
                if (deviceWidgetItem.hasControls && !deviceWidgetItem.controlsRestricted) {
                    R.drawable.round_button_background
                } else {
                    R.drawable.rounded_button_disabled
                }

            setInt(cmdButton.controlId, "setBackgroundResource", background)

            // Built first and then dropped, so a disabled button's old click is replaced by null
            // rather than left in place.
            var pendingIntent: PendingIntent? = getPendingIntent(itemCommand.cmdKey, itemCommand.cmdName, deviceWidgetItem.id)

            if (!deviceWidgetItem.hasControls || deviceWidgetItem.controlsRestricted) {
                pendingIntent = null
            }

            setOnClickPendingIntent(
                cmdButton.controlId,
                pendingIntent
            )
        }

        // Hides unused slots. The single 1x1 slot is hidden only when cmdList is empty. Larger
        // widgets hide slots from cmdList.size upward: two commands hide slot 2, and with three or
        // more commands the range is empty.
        if (widgetSize is WidgetSize1X1) {
            if (deviceWidgetItem.cmdList.isEmpty()) {
                cmdButtons.forEach { cmdButton ->
                    setViewVisibility(cmdButton.layoutId, GONE)
                }
            }
        } else {
            for (i in deviceWidgetItem.cmdList.size..cmdButtons.lastIndex) {
                val cmdButton = cmdButtons.getOrNull(i) ?: continue
                setViewVisibility(cmdButton.layoutId, GONE)
            }
        }
    }

    /**
     * The shortcut to the full command list is hidden in hijack or valet mode, without an auth
     * option, when controls are missing or restricted, or when there are no commands. Otherwise it
     * opens the command picker for this widget and device.
     */
    fun RemoteViews.drawAllCommandsButton(deviceWidgetItem: DeviceWidgetItem) {
        val isAuth = deviceWidgetItem.controlWithoutAuth || deviceWidgetItem.biometricsEnabled
        if (deviceWidgetItem.mode == Mode.HIJACK || deviceWidgetItem.mode == Mode.VALET || !isAuth || !deviceWidgetItem.hasControls || deviceWidgetItem.controlsRestricted || deviceWidgetItem.cmdList.isEmpty()) {
            hideAllCommandsButton()
        } else {
            setOnClickPendingIntent(
                R.id.all_commands_control,
                context.selectCommandIntent(appWidgetId, deviceWidgetItem.id)
            )
            setViewVisibility(R.id.all_commands_layout, VISIBLE)
        }
    }

    fun RemoteViews.hideAllCommandsButton() {
        setViewVisibility(R.id.all_commands_layout, GONE)
    }

    /**
     * Sensors use INVISIBLE, so a hidden sensor still keeps its layout space.
     */
    private fun drawSensors(deviceItem: DeviceWidgetItem, views: RemoteViews) {
        draw(deviceItem.tiltSensor, views, R.id.tilt_sensor)
        draw(deviceItem.moveSensor, views, R.id.move_sensor)
        draw(deviceItem.shockLowSensor, views, R.id.shock_low_sensor)
        draw(deviceItem.shockHighSensor, views, R.id.shock_high_sensor)
        draw(deviceItem.hoodLock, views, R.id.hood_lock)
    }

    /**
     * When no other device can be picked, the arrow collapses and the click on the name area is
     * cleared.
     */
    private fun drawSelectDeviceArrow(deviceItem: DeviceWidgetItem, views: RemoteViews) {
        views.setViewVisibility(R.id.select_device_arrow, if (deviceItem.canSelectOtherDevice) VISIBLE else GONE)
        views.setOnClickPendingIntent(
            R.id.device_name_container,
            if (deviceItem.canSelectOtherDevice) context.selectDeviceIntent(appWidgetId) else null
        )
    }

    /**
     * The click is bound even while the button is hidden; only visibility follows
     * isCustomCommandConfigurable.
     */
    fun RemoteViews.drawConfigButton() {
        setViewVisibility(
            R.id.config_button,
            if (context.isCustomCommandConfigurable) VISIBLE else GONE
        )
        setOnClickPendingIntent(
            R.id.config_button,
            context.configWidgetIntent(appWidgetId)
        )
    }

    /**
     * Idle state: all four state views are hidden, leaving only the normal control image. An
     * out-of-range index does nothing.
     */
    private fun hideProgress(views: RemoteViews, index: Int) {
        cmdButtons.getOrNull(index)?.let { cmdButton ->
            views.setViewVisibility(cmdButton.successId, GONE)
            views.setViewVisibility(cmdButton.failureId, GONE)
            views.setViewVisibility(cmdButton.progressId, GONE)
            views.setViewVisibility(cmdButton.controlInProgress, GONE)
        }
    }

    /**
     * In-progress state: the spinner and the in-progress image are shown, and the result marks are
     * hidden.
     */
    private fun showProgress(views: RemoteViews, index: Int) {
        cmdButtons.getOrNull(index)?.let { cmdButton ->
            views.setViewVisibility(cmdButton.successId, GONE)
            views.setViewVisibility(cmdButton.failureId, GONE)
            views.setViewVisibility(cmdButton.progressId, VISIBLE)
            views.setViewVisibility(cmdButton.controlInProgress, VISIBLE)
        }
    }

    /**
     * Finished state: the spinner and the in-progress image are hidden, and exactly one of the
     * success or failure marks is shown, according to cmdState.success.
     */
    private fun showFinishState(views: RemoteViews, index: Int, cmdState: CmdResultFinished) {
        cmdButtons.getOrNull(index)?.let { cmdButton ->
            if (cmdState.success) {
                views.setViewVisibility(cmdButton.progressId, GONE)
                views.setViewVisibility(cmdButton.controlInProgress, GONE)
                views.setViewVisibility(cmdButton.successId, VISIBLE)
                views.setViewVisibility(cmdButton.failureId, GONE)
            } else {
                views.setViewVisibility(cmdButton.progressId, GONE)
                views.setViewVisibility(cmdButton.controlInProgress, GONE)
                views.setViewVisibility(cmdButton.successId, GONE)
                views.setViewVisibility(cmdButton.failureId, VISIBLE)
            }
        }
    }

    /**
     * Sets the icon on both the normal and the in-progress image and makes both visible, whatever
     * the command state. Running this after drawCmdList overrides the in-progress visibility that
     * hideProgress or showFinishState set.
     */
    fun RemoteViews.onDrawCmdIcon(index: Int, resource: Int) {
        cmdButtons.getOrNull(index)?.let { cmdButton ->
            setImageViewResource(cmdButton.controlId, resource)
            setViewVisibility(cmdButton.controlId, VISIBLE)
            setImageViewResource(cmdButton.controlInProgress, resource)
            setViewVisibility(cmdButton.controlInProgress, VISIBLE)
        }
    }

    /**
     * Bitmap variant with the same effect on both images.
     */
    fun RemoteViews.onDrawCmdIcon(index: Int, bitmap: Bitmap) {
        cmdButtons.getOrNull(index)?.let { cmdButton ->
            setImageViewBitmap(cmdButton.controlId, bitmap)
            setViewVisibility(cmdButton.controlId, VISIBLE)
            setImageViewBitmap(cmdButton.controlInProgress, bitmap)
            setViewVisibility(cmdButton.controlInProgress, VISIBLE)
        }
    }

    /**
     * Returns the click PendingIntent for a command: the app launch intent for "hijack",
     * otherwise a broadcast to the command confirmation receiver.
     *
     * @param cmdKey key to identify the command and result
     * @param cmdDescription command name passed along with the command
     * @return PendingIntent to set as the click action
     */
    private fun getPendingIntent(
        cmdKey: String,
        cmdDescription: String,
        deviceId: Long
    ): PendingIntent =
        when (cmdKey) {
            "hijack" -> {
                // Hijack is not broadcast; the tap only opens the app through the shared launch
                // intent.
                context.openAppIntent()
            }
            else -> {
                val intent = BaseIntent(
                    context,
                    Class.forName("ru.bravania.app.feature.cmdconfirmation.CmdConfirmationBroadcastReceiver")
                )
                // The action and extra keys must match what the confirmation receiver reads. The
                // description travels as commandName.
                intent.action = "ru.bravania.app.feature.cmdconfirmation.SOURCE_WIDGET"
                intent.putExtra("commandKey", cmdKey)
                intent.putExtra("commandName", cmdDescription)
                intent.putExtra("deviceId", deviceId)
                intent.data = Uri.fromParts("widget", "$appWidgetId:$cmdKey", null)
                val requestCode = when (cmdKey) {
                    "ign" -> 2
                    "arm" -> 3
                    "valet" -> 10
                    "webasto_on" -> 12
                    "webasto_off" -> 13
                    "ign_start" -> 17
                    else -> 1
                }
                // The request code is the product requestCode * appWidgetId * 100, so "arm" on
                // widget 7 gives 3 * 7 * 100 = 2100. Extras do not count toward PendingIntent
                // identity, so the data URI built from the widget id and command key keeps
                // commands apart. Every key that falls through to 1 shares one code per widget.
                PendingIntent.getBroadcast(
                    context,
                    requestCode * appWidgetId * APP_WIDGET_ID_MULTIPLIER,
                    intent,
                    updateCurrentPendingIntentFlag()
                )
            }
        }

    /**
     * The icon follows itemTimer.visibility alone. The value text also needs a TimerValueImpl or
     * TimerValueInfinity, so an empty timer shows only its icon. The same click goes on icon and
     * text, and a null onClick clears both.
     */
    private fun draw(
        itemTimer: ItemTimer,
        views: RemoteViews,
        iconLayoutId: Int,
        textLayoutId: Int,
        onClick: PendingIntent? = null,
        timerToString: (TimerValue) -> String
    ) {
        SLog.d("DeviceWidgetView", "[draw] timer: %s", itemTimer.timer)
        views.setViewVisibility(iconLayoutId, if (itemTimer.visibility) VISIBLE else GONE)
        views.setViewVisibility(
            textLayoutId,
            if (itemTimer.visibility && checkTimerVisibility(itemTimer.timer)) VISIBLE else GONE
        )
        views.setTextViewText(textLayoutId, timerToString(itemTimer.timer))
        views.setOnClickPendingIntent(iconLayoutId, onClick)
        views.setOnClickPendingIntent(textLayoutId, onClick)
    }

    /**
     * TimerValueEmpty is the only case left out, because it has no text to show.
     */
    private fun checkTimerVisibility(timer: TimerValue): Boolean =
        timer is TimerValueImpl || timer is TimerValueInfinity

    /**
     * An alarm swaps the dome drawable, and visibility is set independently of the alarm.
     */
    private fun draw(itemGuard: ItemGuard, views: RemoteViews, layoutId: Int, defaultResId: Int, alarmResId: Int) {
        val visibility = if (itemGuard.visibility) VISIBLE else GONE
        val resId = when {
            itemGuard.alarm -> alarmResId
            else -> defaultResId
        }
        views.setViewVisibility(layoutId, visibility)
        views.setImageViewResource(layoutId, resId)
    }

    /**
     * At most one of the three mode marks is visible. The stop sign uses INVISIBLE and keeps its
     * space, while valet and hijack collapse.
     */
    private fun draw(mode: Mode, views: RemoteViews) {
        views.setViewVisibility(R.id.stop_sign, if (mode == Mode.STOP) VISIBLE else INVISIBLE)
        views.setViewVisibility(R.id.valet_mode, if (mode == Mode.VALET) VISIBLE else GONE)
        views.setViewVisibility(R.id.hijack_mode, if (mode == Mode.HIJACK) VISIBLE else GONE)
    }

    /**
     * Boolean sensors only toggle between VISIBLE and INVISIBLE.
     */
    private fun draw(visible: Boolean, views: RemoteViews, layoutId: Int) {
        views.setViewVisibility(layoutId, if (visible) VISIBLE else INVISIBLE)
    }

    /**
     * When both locks are set, the combined icon wins over the single ones. With neither lock set,
     * the image resource is left as it was and only the visibility changes.
     */
    private fun draw(hoodLocks: ItemHoodLocks, views: RemoteViews, layoutId: Int) {
        val visibility = if (hoodLocks.visibility) VISIBLE else INVISIBLE
        val iconResource = when {
            hoodLocks.first and hoodLocks.second -> R.drawable.ic_hood_lock_widget_both
            hoodLocks.first -> R.drawable.ic_hood_lock_widget_1
            hoodLocks.second -> R.drawable.ic_hood_lock_widget_2
            else -> null
        }
        iconResource?.let { views.setImageViewResource(layoutId, it) }
        views.setViewVisibility(layoutId, visibility)
    }

    private fun draw(
        itemIndicator: ItemIndicator,
        views: RemoteViews,
        layoutId: Int,
        defaultResId: Int,
        criticalResId: Int
    ) {
        // Visibility and image are set independently, so a hidden indicator still has its drawable
        // updated.
        val visibility = if (itemIndicator.visibility) VISIBLE else GONE
        val resId = when {
            itemIndicator.critical -> criticalResId
            else -> defaultResId
        }
        views.setViewVisibility(layoutId, visibility)
        views.setImageViewResource(layoutId, resId)
    }
}
