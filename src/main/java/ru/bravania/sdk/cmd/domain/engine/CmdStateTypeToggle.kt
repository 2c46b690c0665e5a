package ru.bravania.sdk.cmd.domain.engine

/**
 * Изменение двоичного состояния (вкл/выкл).
 * @property currentValue текущее состояние устройства (true — включено, false — выключено).
 */
data class CmdStateTypeToggle(val currentValue: Boolean) : CmdStateType()
