/*
 * Sealed root exposing a device id; the file-private constant holds -2, the same id that
 * WidgetDeviceIdSameAsInApp reports.
 */
package ru.bravania.sdk.widget.domain.model

sealed class WidgetDeviceId {

    abstract val deviceId: Long
}

private const val DEVICE_ID_SAME_AS_IN_APP = -2L
