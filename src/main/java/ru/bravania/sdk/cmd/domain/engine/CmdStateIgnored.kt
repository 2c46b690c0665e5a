package ru.bravania.sdk.cmd.domain.engine

/**
 * Команда была проигнорирована.
 *
 * @property task данные проигнорированной команды.
 */
data class CmdStateIgnored(override val task: CmdTask) : CmdStateFinished()
