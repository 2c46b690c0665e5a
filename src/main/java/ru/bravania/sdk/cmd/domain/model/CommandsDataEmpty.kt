/*
 * Singleton variant without commands, so findCmdOrNull always returns null here.
 */
package ru.bravania.sdk.cmd.domain.model

object CommandsDataEmpty : CommandsData() {
    override fun toString(): String {
        return "CommandsDataEmpty"
    }
}
