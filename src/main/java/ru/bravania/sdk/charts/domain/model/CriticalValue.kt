/*
 * Sealed threshold type for a chart: either a defined value or unspecified.
 */
package ru.bravania.sdk.charts.domain.model

sealed class CriticalValue
