/*
 * One device row; equality across all three fields drives diffing.
 */
package ru.bravania.app.feature.wizard.steps.vision.devicelink.model

data class ItemDevice(
    val deviceId: Long,
    val deviceName: String,
    val selected: Boolean = false
)
