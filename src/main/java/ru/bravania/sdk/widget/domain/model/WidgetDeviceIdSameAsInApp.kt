package ru.bravania.sdk.widget.domain.model

object WidgetDeviceIdSameAsInApp : WidgetDeviceId() {

    // same value as DEVICE_ID_SAME_AS_IN_APP, which is private to WidgetDeviceId.kt
    override val deviceId: Long = -2L

    /**
     * Fixed name instead of the default class-name-plus-hash text.
     */
    override fun toString(): String {
        return "WidgetDeviceIdSameAsInApp"
    }
}
