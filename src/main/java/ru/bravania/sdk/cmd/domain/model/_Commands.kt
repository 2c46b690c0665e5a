/*
 * Reorders the commands inside a Commands value by key. The order comes from a caller-given list
 * or, when that list is empty, from a built-in priority list. Keys absent from the chosen list
 * sort last.
 */
package ru.bravania.sdk.cmd.domain.model

internal val defaultCommandPriority = listOf(
    "arm",
    "ign",
    "poke",
    "webasto",
    "hijack",
    "valet",
    "hfree",
    "getbalance",
    "update_position",
    "disarm_trunk",
    "update_info",
    "dvr",
    "motohours_reset",
)

internal fun Commands.sortedBy(
    order: List<String>,
    commandPriority: List<String> = defaultCommandPriority
): Commands {
    // If a key appears twice in order, it keeps its last index, because toMap lets later pairs
    // win.
    val orderMap = order.mapIndexed { i, key -> key to i }.toMap()
    if (orderMap.isEmpty()) return sortedByDefault(commandPriority)
    return copy(commands = commands.sortedWith { prev, next ->
        val a = orderMap[prev.key] ?: Int.MAX_VALUE
        val b = orderMap[next.key] ?: Int.MAX_VALUE
        a.compareTo(b)
    })
}

internal fun Commands.sortedByDefault(
    defaultOrder: List<String>
) = copy(commands = commands.sortedWith { prev, next ->
    val a = defaultOrder.indexOf(prev.key).takeIf { it != -1 } ?: Int.MAX_VALUE
    val b = defaultOrder.indexOf(next.key).takeIf { it != -1 } ?: Int.MAX_VALUE

    a.compareTo(b)
})
