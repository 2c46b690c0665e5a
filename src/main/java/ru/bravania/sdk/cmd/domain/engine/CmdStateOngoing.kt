package ru.bravania.sdk.cmd.domain.engine

/**
 * Команда выполняется.
 *
 * @property task данные выполняемой команды.
 */
data class CmdStateOngoing(override val task: CmdTask) : CmdStateLifecycle()
