package ru.bravania.sdk.cmd.domain.engine

/** Тип состояния, от которого зависит целевое значение команды. */
sealed class CmdStateType
