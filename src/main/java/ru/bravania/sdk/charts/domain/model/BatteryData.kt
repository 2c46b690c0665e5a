/*
 * One chart point: a float value covering the begin-to-end interval.
 */
package ru.bravania.sdk.charts.domain.model

import java.util.Date

data class BatteryData(val begin: Date, val end: Date, val value: Float)
