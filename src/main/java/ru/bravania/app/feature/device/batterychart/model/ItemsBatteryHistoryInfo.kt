package ru.bravania.app.feature.device.batterychart.model

/**
 * Представляет информационную модель для хранения минимального и максимального значений
 * состояний зарядки устройства.
 */
data class ItemsBatteryHistoryInfo(
    val maxValue: Float,
    val minValue: Float
)
