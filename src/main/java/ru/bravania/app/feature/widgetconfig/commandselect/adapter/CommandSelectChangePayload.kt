/*
 * Sealed set of change payloads for this list; only None exists.
 */
package ru.bravania.app.feature.widgetconfig.commandselect.adapter

sealed class CommandSelectChangePayload {
    object None : CommandSelectChangePayload()
}
