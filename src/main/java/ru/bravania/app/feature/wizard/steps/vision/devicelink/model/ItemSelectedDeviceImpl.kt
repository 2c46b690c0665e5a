/*
 * ItemSelectedDevice variant holding a device id and name, compared by value.
 */
package ru.bravania.app.feature.wizard.steps.vision.devicelink.model

data class ItemSelectedDeviceImpl(
    val deviceId: Long,
    val deviceName: String
) : ItemSelectedDevice()
