/*
 * Holds the device-to-item mapping, the log tag and the subscription keys under the JVM class name
 * VisionDeviceLinkViewModelKt.
 */
@file:JvmName("VisionDeviceLinkViewModelKt")

package ru.bravania.app.feature.wizard.steps.vision.devicelink

import ru.bravania.app.feature.wizard.steps.vision.devicelink.model.ItemDevice
import ru.bravania.sdk.device.domain.model.Device

/**
 * Each Device becomes an ItemDevice with the same id and name, in the same order.
 */
internal fun List<Device>.mapToView(): List<ItemDevice> = map { ItemDevice(deviceId = it.id, deviceName = it.name) }

internal const val TAG = "VisionDeviceLinkViewModel"
internal const val ID_OBSERVE_NODE = 1
internal const val ID_DEVICES = 2
