/*
 * Variant wrapping Commands; findCmdOrNull searches its command list in order.
 */
package ru.bravania.sdk.cmd.domain.model

data class CommandsDataImpl(val commands: Commands) : CommandsData()
