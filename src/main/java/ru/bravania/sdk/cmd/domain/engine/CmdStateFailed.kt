package ru.bravania.sdk.cmd.domain.engine

/**
 * Команда завершилась неуспешно.
 *
 * @property task данные упавшей команды.
 * @property error исключение, которое привело к сбою.
 */
data class CmdStateFailed(
    override val task: CmdTask,
    val error: Throwable
) : CmdStateFinished()
