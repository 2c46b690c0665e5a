/*
 * Reorders a library's commands to follow the key order of a `CmdOrder`.
 */
package ru.bravania.sdk.cmd.data

import ru.bravania.lib.slnet.model.cmd.CmdInfo
import ru.bravania.lib.slnet.model.cmd.CmdLibrary
import ru.bravania.lib.slnet.model.cmd.CmdOrder

/**
 * Применяет порядок команд к библиотеке.
 */
internal fun CmdLibrary.sortedBy(order: CmdOrder): CmdLibrary {
    // If a key repeats, `toMap` keeps its last index.
    val orderIndices = order.order
        ?.mapIndexed { index, key -> key to index }
        ?.toMap()

    // A missing or empty order leaves the library unchanged.
    if (orderIndices.isNullOrEmpty()) return this

    val sortedCommands = this.commands
        ?.sortedWith(Comparator<CmdInfo> { cmd1, cmd2 ->
            val index1 = cmd1.key?.let { orderIndices[it] } ?: Int.MAX_VALUE
            // Keys that are absent or not in the order sort last; `sortedWith` is stable, so they
            // keep their relative order.
            val index2 = cmd2.key?.let { orderIndices[it] } ?: Int.MAX_VALUE
            compareValues(index1, index2)
        })

    return copy(commands = sortedCommands)
}
