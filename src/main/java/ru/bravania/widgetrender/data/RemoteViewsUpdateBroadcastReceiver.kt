package ru.bravania.widgetrender.data

import android.content.Intent

private const val TAG = "RemoteViewsUpdateBroadcastReceiver"

internal const val ACTION_SCROLL_TELEMETRY_ITEMS = "ru.bravania.app.widgetsync.data.scrollTelemetryItems"
internal const val ACTION_CHANGE_TELEMETRY_ITEM = "ru.bravania.app.widgetsync.data.changeTelemetryItem"
internal const val ACTION_HIDE_OFFLINE_MESSAGE = "ru.bravania.app.widgetsync.data.hideOfflineMessage"

private const val TELEMETRY_INDICATOR_IMAGE_SIZE = 96
private const val IMAGE_LOADER_TIMEOUT_IN_SECONDS = 5L

private const val ID_UPDATE_TELEMETRY_ITEMS_VISIBILITY = 1
private const val ID_CHANGE_TELEMETRY_SCROLL_POSITION = 2
private const val ID_UPDATE_OFFLINE_MESSAGE_VISIBILITY = 3

private const val INVALID_LONG_VALUE = Long.MIN_VALUE
private const val INVALID_INT_VALUE = Int.MIN_VALUE

/**
 * Long.MIN_VALUE marks a missing extra. A real extra equal to Long.MIN_VALUE also reads as null.
 */
private fun Intent.getLongExtraOrNull(name: String): Long? {
    return getLongExtra(name, INVALID_LONG_VALUE).takeIf { it != INVALID_LONG_VALUE }
}

/**
 * Int.MIN_VALUE marks a missing extra. A real extra with that value also reads as null.
 */
private fun Intent.getIntExtraOrNull(name: String): Int? {
    return getIntExtra(name, INVALID_INT_VALUE).takeIf { it != INVALID_INT_VALUE }
}
