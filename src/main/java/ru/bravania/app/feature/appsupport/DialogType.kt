/*
 * Defines the dialog the support screen shows: either none, or the one for a trigger command,
 * which carries that command.
 */
package ru.bravania.app.feature.appsupport

import androidx.compose.runtime.Stable
import ru.bravania.app.feature.appsupport.model.ItemCommandTrigger

sealed interface DialogType {
    data object None : DialogType
    @Stable
    data class TriggerCommand(val command: ItemCommandTrigger) : DialogType
}
