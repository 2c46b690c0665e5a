package ru.bravania.sdk.cmd.domain.engine

/** Текущее состояние команды для конкретного устройства. */
sealed class CmdState
