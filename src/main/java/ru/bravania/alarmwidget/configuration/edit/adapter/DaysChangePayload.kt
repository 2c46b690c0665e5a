/*
 * Single marker payload sent for every changed day row.
 */
package ru.bravania.alarmwidget.configuration.edit.adapter

internal sealed class DaysChangePayload {

    object None : DaysChangePayload()
}
