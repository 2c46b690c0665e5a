/*
 * Sealed change-payload type, with None as its object variant declared here.
 */
package ru.bravania.app.feature.reminders.main.adapter

sealed class RemindersChangePayload {

    object None : RemindersChangePayload()

}
