/*
 * Builds the string keys under which one widget's stored values are kept, joining a fixed prefix
 * with numeric ids so each value gets its own key. The constants hold those prefixes, several
 * postfixes and an alpha value of 0.6.
 */
package ru.bravania.sdk.widget.data

private const val TAG = "WidgetRepositoryImpl"

private const val PREF_KEY_ID = "id"
private const val PREF_KEY_DEVICE_ITEM = "deviceItem"
private const val PREF_KEY_TAG = "tag"
private const val PREF_KEY_ALPHA = "alpha"
private const val PREF_KEY_UPDATE_TIME = "updateTimestamp"
private const val PREF_KEY_ALIAS = "alias"
private const val PREF_KEY_TELEMETRY_ITEMS_VISIBILITY = "telemetryItemsVisibility"
private const val PREF_KEY_TELEMETRY_ITEMS_SCROLL_POSITION = "telemetryItemsScrollPosition"
private const val PREF_KEY_BLE_ONLINE = "bleOnline"
private const val PREF_KEY_ONLINE = "online"
private const val PREF_KEY_CAN_SELECT_OTHER_DEVICE = "canSelectOtherDevice"

private const val POSTFIX_CMD_STATE = "state"
private const val POSTFIX_AUTOSTART_TIMER = "autostartTimer"
private const val POSTFIX_SIZE = "size"
private const val POSTFIX_VALUE = "value"
private const val POSTFIX_CLASS = "class"

private const val POSTFIX_FIRST_ITEM_TYPE = "firstItemType"
private const val POSTFIX_SECOND_ITEM_TYPE = "secondItemType"
private const val POSTFIX_FIRST_ITEM_VISIBLE = "firstItemVisible"

private const val DEFAULT_ALPHA = .6f

/**
 * Single-id keys put an underscore before and after the prefix, so id 42 gives "_id_42". Keys
 * differ only by prefix, so each prefix must stay distinct for keys not to collide.
 */
internal fun widgetIdKey(id: Long) = "_${PREF_KEY_ID}_$id"

internal fun deviceItemWidgetKey(id: Long) = "_${PREF_KEY_DEVICE_ITEM}_$id"

internal fun widgetTagKey(id: Long) = "_${PREF_KEY_TAG}_$id"

internal fun widgetAlphaKey(id: Long) = "_${PREF_KEY_ALPHA}_$id"

internal fun widgetUpdateTimeKey(id: Long) = "_${PREF_KEY_UPDATE_TIME}_$id"

internal fun widgetAliasKey(id: Long) = "_${PREF_KEY_ALIAS}_$id"

internal fun widgetBleOnlineKey(id: Long) = "_${PREF_KEY_BLE_ONLINE}_$id"

internal fun widgetOnlineKey(id: Long) = "_${PREF_KEY_ONLINE}_$id"

internal fun widgetCanSelectOtherDevice(id: Long) = "_${PREF_KEY_CAN_SELECT_OTHER_DEVICE}_$id"

/**
 * Unlike the single-id keys, these have no leading underscore and combine widget and device, so
 * widget 3 and device 42 give "telemetryItemsVisibility_3_42".
 */
internal fun widgetTelemetryItemsVisibilityKey(widgetId: Int, deviceId: Long) =
    "${PREF_KEY_TELEMETRY_ITEMS_VISIBILITY}_${widgetId}_${deviceId}"

/**
 * Shares the widget-then-device layout of the visibility key, so the two keys differ only by
 * prefix.
 */
internal fun widgetTelemetryItemsScrollPositionKey(widgetId: Int, deviceId: Long) =
    "${PREF_KEY_TELEMETRY_ITEMS_SCROLL_POSITION}_${widgetId}_${deviceId}"
