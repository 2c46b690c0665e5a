/*
 * A sealed change payload; None is its only case.
 */
package ru.bravania.app.feature.device.batterychart.ui

sealed class BatteryHistoryChangePayload {
    object None : BatteryHistoryChangePayload()
}
