package ru.bravania.sdk.cmd.domain.engine

/** Одноразовое действие, не зависящее от текущего состояния. */
object CmdStateTypeSingle : CmdStateType()
