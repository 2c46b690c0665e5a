package ru.bravania.sdk.cmd.domain.engine

/** Состояние неизвестно. */
object CmdStateTypeEmpty : CmdStateType()
