package ru.bravania.widgetrender.data

import android.app.PendingIntent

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
private const val APP_WIDGET_ID_MULTIPLIER = 100

internal fun defaultPendingIntentFlag(): Int {
    return PendingIntent.FLAG_IMMUTABLE
}

internal fun updateCurrentPendingIntentFlag(): Int {
    // The flags are distinct bits, so adding equals or-ing them. FLAG_UPDATE_CURRENT overwrites
    // the extras of an existing matching PendingIntent.
    return PendingIntent.FLAG_UPDATE_CURRENT + defaultPendingIntentFlag()
}
