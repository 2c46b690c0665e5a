/*
 * Critical value variant that carries an explicit float threshold.
 */
package ru.bravania.sdk.charts.domain.model

data class CriticalValueDefined(val value: Float) : CriticalValue()
