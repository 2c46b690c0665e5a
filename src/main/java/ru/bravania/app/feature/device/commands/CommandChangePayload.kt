/*
 * Names what changed in a row: nothing specific, edit mode or position.
 */
package ru.bravania.app.feature.device.commands

sealed class CommandChangePayload {
    object None : CommandChangePayload()

    object EditMode : CommandChangePayload()

    object ChangePosition : CommandChangePayload()
}
