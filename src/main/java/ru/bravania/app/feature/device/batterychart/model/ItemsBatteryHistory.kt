/*
 * Sealed base for battery-history results, such as the empty, failed and loaded states.
 */
package ru.bravania.app.feature.device.batterychart.model

sealed class ItemsBatteryHistory
