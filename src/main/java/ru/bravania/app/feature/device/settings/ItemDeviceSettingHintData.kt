/*
 * Sealed payload attached to a hint, either none or informing data.
 */
package ru.bravania.app.feature.device.settings

sealed class ItemDeviceSettingHintData
