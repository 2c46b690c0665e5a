/*
 * Shared keys for building widget intents: an extra name, request codes for PendingIntents,
 * config-mode strings, and fully qualified component and action names. The request codes must
 * differ because the system treats PendingIntents with equal intents and equal codes as the same
 * one, and extras are ignored in that comparison. Two buttons given the same code could therefore
 * end up sharing one intent's extras.
 */
package ru.bravania.widgetrender.domain

/**
 * The sender and the reader of the device id extra must use this exact key.
 */
const val EXTRA_DEVICE_ID = "deviceId"
const val PENDING_REQUEST_OPEN_APP = 1
const val PENDING_REQUEST_IGN_CONFIRMATION_DIALOG = 2
const val PENDING_REQUEST_ARM_CONFIRMATION_DIALOG = 3
const val PENDING_REQUEST_UPDATE_WIDGET = 4
const val PENDING_REQUEST_SETTINGS = 5
const val PENDING_REQUEST_ICON_CABIN = 6
const val PENDING_REQUEST_ICON_ENGINE = 7
const val PENDING_REQUEST_SIM_1_BALANCE = 8
const val PENDING_REQUEST_SIM_2_BALANCE = 9
const val PENDING_REQUEST_VALET_CONFIRMATION_DIALOG = 10
const val PENDING_REQUEST_MAKE_PAYMENT = 11
const val PENDING_REQUEST_WEBASTO_ON_CONFIRMATION_DIALOG = 12
const val PENDING_REQUEST_WEBASTO_OFF_CONFIRMATION_DIALOG = 13
const val PENDING_REQUEST_DEVICE_SELECT = 14
const val PENDING_REQUEST_COMMAND_SELECT = 15
const val PENDING_REQUEST_WIDGET_CONFIG = 16
const val PENDING_REQUEST_IGN_START_CONFIRMATION_DIALOG = 17
const val PENDING_REQUEST_SCROLL_TELEMETRY_START = 18
const val PENDING_REQUEST_SCROLL_TELEMETRY_END = 19
const val PENDING_REQUEST_HIDE_OFFLINE_MESSAGE = 20
/**
 * Lies above every fixed code here (1 to 20), so values counted up from it stay clear of them.
 */
const val PENDING_REQUEST_TELEMETRY_INDICATOR_BASE = 100

/**
 * An extra name and a mode value in the widget-config namespace; both ends must compare identical
 * strings.
 */
const val EXTRA_WIDGET_CONFIG_MODE = "ru.bravania.app.feature.widgetconfig.ConfigMode"
const val RECONFIGURE_WIDGET_MODE = "ru.bravania.app.feature.widgetconfig.ReconfigureMode"
/**
 * Components are named by string, so renaming a class in ru.bravania.app is not caught at compile
 * time here.
 */
const val CMD_BROADCAST_CLASS = "ru.bravania.app.feature.cmdconfirmation.CmdConfirmationBroadcastReceiver"
const val WIDGET_CONFIG_ACTIVITY = "ru.bravania.app.feature.widgetconfig.WidgetConfigFeatureActivity"
const val DEVICE_SELECT_ACTIVITY = "ru.bravania.app.feature.widgetconfig.deviceselect.DeviceSelectActivity"
const val COMMAND_SELECT_ACTIVITY = "ru.bravania.app.feature.widgetconfig.commandselect.CommandSelectActivity"
/**
 * This is an intent action, unlike CMD_BROADCAST_CLASS, which names the receiving component.
 */
const val ACTION_CMD_BROADCAST = "ru.bravania.app.feature.cmdconfirmation.SOURCE_WIDGET"
const val ACTION_WIDGET_UPDATE_BROADCAST_CLASS = "ru.bravania.app.feature.widget.WidgetUpdateBroadcastReceiver"
const val ACTION_WIDGET_SETTINGS_BROADCAST_CLASS = "ru.bravania.app.widget.WidgetSettingsBroadcastReceiver"
const val MAIN_ACTIVITY_CLASS = "ru.bravania.app.splash.SplashActivity"
/**
 * Five widget provider names follow, one matching each WidgetType constant by name.
 */
const val SMALL_WIDGET_WITH_CONTROLS_CLASS = "ru.bravania.app.feature.widget.SmallWidgetWithControls"
const val SMALL_WIDGET_WITHOUT_CONTROLS_CLASS = "ru.bravania.app.feature.widget.SmallWidgetWithoutControls"
const val BIG_WIDGET_WITH_CONTROLS_CLASS = "ru.bravania.app.feature.widget.BigWidgetWithControls"
const val BIG_WIDGET_WITHOUT_CONTROLS_CLASS = "ru.bravania.app.feature.widget.BigWidgetWithoutControls"
const val SINGLE_COMMAND_WIDGET_CLASS = "ru.bravania.app.feature.widget.SingleCommandWidget"
const val APPWIDGET_UPDATE_RECEIVER_CLASS = "ru.bravania.app.feature.widget.AppWidgetUpdateReceiver"
/**
 * Unlike the other names here, this one points into this module's own data package.
 */
const val REMOTE_VIEWS_UPDATE_BROADCAST_CLASS = "ru.bravania.widgetrender.data.RemoteViewsUpdateBroadcastReceiver"
