package ru.bravania.sdk.cmd.domain.engine

/**
 * Финальные состояния команды (завершена, отменена, проигнорирована или упала).
 */
sealed class CmdStateFinished : CmdStateLifecycle()
