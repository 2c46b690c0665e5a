package ru.bravania.sdk.cmd.domain.engine

/**
 * Возможные целевые значения состояния устройства, которые команды стремятся достичь.
 */
sealed class CmdTargetValue
