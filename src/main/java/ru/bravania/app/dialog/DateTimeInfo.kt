/*
 * Holds a date and clock time as five integer fields, with no range checks.
 */
package ru.bravania.app.dialog

data class DateTimeInfo(
        val year:  Int,
        val month: Int,
        val dayOfMonth: Int,
        val hour: Int,
        val minute: Int
)
