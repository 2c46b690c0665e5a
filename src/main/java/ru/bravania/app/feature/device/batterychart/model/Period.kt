package ru.bravania.app.feature.device.batterychart.model

/**
 * Time span the battery statistics cover on the chart.
 */
enum class Period {
    /**
     * Период отображения статистики заряда за день.
     */
    DAY,
    
    /**
     * Период отображения статистики заряда за неделю.
     */
    WEEK,

    /**
     * Период отображения статистики заряда за месяц.
     */
    MONTH
}
