/*
 * Sealed base for variable values, which VariablePin extends with a Short.
 */
package ru.gardavex.ble.sle.model

sealed class VariableBle
