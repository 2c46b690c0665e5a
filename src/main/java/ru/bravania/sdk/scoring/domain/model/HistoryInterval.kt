/*
 * Grouping granularity for score history: by day or by month.
 */
package ru.bravania.sdk.scoring.domain.model

enum class HistoryInterval {
    DAY,
    MONTH
}
