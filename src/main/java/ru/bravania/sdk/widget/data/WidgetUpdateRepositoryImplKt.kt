/*
 * Cache key names for the update repository.
 */
@file:JvmName("WidgetUpdateRepositoryImplKt")

package ru.bravania.sdk.widget.data

internal const val KEY_DEVICE_IDS = "deviceIds"

private const val KEY_DEVICE_ID_UPDATED = "deviceIdUpdated"

/**
 * For example, device 42 gives "deviceIdUpdated_42".
 */
internal fun deviceUpdatedKey(
    deviceId: Long
) = "${KEY_DEVICE_ID_UPDATED}_${deviceId}"
