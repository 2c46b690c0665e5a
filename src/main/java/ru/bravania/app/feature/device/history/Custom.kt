/*
 * One picked date range for the history, given as a start and an end date.
 */
package ru.bravania.app.feature.device.history

import java.util.Date

data class Custom(val from: Date, val to: Date) : Period()
