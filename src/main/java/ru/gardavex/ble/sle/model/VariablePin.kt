/*
 * VariableBle subtype wrapping a single Short value, compared by value.
 */
package ru.gardavex.ble.sle.model

data class VariablePin(val value: Short) : VariableBle()
