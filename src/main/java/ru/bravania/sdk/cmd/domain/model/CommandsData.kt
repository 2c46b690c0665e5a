/*
 * Sealed command holder; findCmdOrNull returns the first matching Cmd, otherwise null.
 */
package ru.bravania.sdk.cmd.domain.model

sealed class CommandsData {
    fun findCmdOrNull(predicate: (Cmd) -> Boolean): Cmd? {
        return if (this is CommandsDataImpl) commands.commands.firstOrNull { cmd -> predicate(cmd) }
        else null
    }
}
