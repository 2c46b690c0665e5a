package ru.bravania.sdk.cmd.domain.model

/**
 * The string variable of a command (for example "pin_code"). Callers name it VariableString; the
 * class itself is [VariableImpl].
 */
typealias VariableString = VariableImpl
