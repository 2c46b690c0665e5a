package ru.bravania.sdk.cmd.domain.engine

/**
 * Команда успешно завершена.
 *
 * @property task данные завершенной команды.
 * @property targetValue достигнутое целевое состояние.
 */
data class CmdStateCompleted(
    override val task: CmdTask,
    val targetValue: CmdTargetValue
) : CmdStateFinished()
