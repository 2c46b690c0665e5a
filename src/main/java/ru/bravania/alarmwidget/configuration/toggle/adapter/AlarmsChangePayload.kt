/*
 * Marker payload for changed alarm rows; None carries no data.
 */
package ru.bravania.alarmwidget.configuration.toggle.adapter

sealed class AlarmsChangePayload {

    object None : AlarmsChangePayload()

}
