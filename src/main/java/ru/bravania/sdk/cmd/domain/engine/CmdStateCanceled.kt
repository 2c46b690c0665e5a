package ru.bravania.sdk.cmd.domain.engine

/**
 * Команда была отменена.
 *
 * @property task данные отмененной команды.
 */
data class CmdStateCanceled(override val task: CmdTask) : CmdStateFinished()
