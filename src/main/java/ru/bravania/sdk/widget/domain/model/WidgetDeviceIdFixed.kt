/*
 * Device id that wraps an explicit Long and is compared by value.
 */
package ru.bravania.sdk.widget.domain.model

data class WidgetDeviceIdFixed(override val deviceId: Long) : WidgetDeviceId()
