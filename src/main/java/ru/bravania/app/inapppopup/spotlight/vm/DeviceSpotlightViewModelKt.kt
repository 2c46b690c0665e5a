/*
 * Private helpers for the device spotlight. One is a list reordering that places commands with a
 * fixed position; the rest are constants for a tag, ids and counts.
 */
@file:JvmName("DeviceSpotlightViewModelKt")

package ru.bravania.app.inapppopup.spotlight.vm

import ru.bravania.sdk.cmd.domain.model.Cmd
import ru.bravania.sdk.cmd.domain.model.FixedPosition

/**
 * Moves commands with a fixed position to that position; positions past the end append to the list.
 */
private fun List<Cmd>.sortCommandsByFixedPosition(): List<Cmd> {
    // The fixed commands are sorted by ascending position, so lower positions are placed first and
    // later inserts land relative to them.
    val cmdsMap = filter { it.position is FixedPosition }
        .sortedBy { (it.position as FixedPosition).position }
    return toList()
        .toMutableList()
        .apply {
            // Every fixed command is taken out before reinsertion, so none appears twice.
            removeAll(cmdsMap.toSet())
            for (cmd in cmdsMap) {
                val position = (cmd.position as FixedPosition).position
                // Example with three unfixed commands (lastIndex 2): position 5 gives 5-2=3>1 and
                // appends at 3; position 1 inserts at index 1 and shifts the rest.
                add(if (position - lastIndex > 1) size else position, cmd)
            }
        }
}

private const val TAG = "DeviceSpotlightViewModel"
private const val ID_DEVICE = 1
private const val ID_GET_COMMANDS_COUNT = 2
private const val ID_OBSERVE_STEP = 3
private const val ID_GET_CONTACTS = 4
private const val COMMANDS_COUNT_TO_SHOW_SPOTLIGHT = 3
private const val DEFAULT_EXCLUDE_CHECK_COUNT = 0
