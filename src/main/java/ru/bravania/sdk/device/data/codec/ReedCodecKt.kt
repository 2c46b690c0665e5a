/*
 * Declares file-private JSON key names and kind tags; the JvmName annotation names the Java facade
 * class ReedCodecKt.
 */
@file:JvmName("ReedCodecKt")

package ru.bravania.sdk.device.data.codec

private const val KIND = "kind"

private const val ZERO = 0

private const val STATE = "state"

private const val NUM = "num"

private const val NAME = "name"

private const val ALARM = "alarm"

private const val OPEN = "open"

private const val MOVE = "move"

private const val CONNECT = "connect"

private const val TEMP = "tempJson"

private const val TEMPERATURE_EMPTY = "empty"

private const val TEMPERATURE_IMPL = "impl"

private const val VOLTAGE = "voltageJson"

/**
 * The battery tags reuse the temperature tag strings, so the two are told apart only by the object
 * they sit in, not by value.
 */
private const val BATTERY_EMPTY = "empty"

private const val BATTERY_IMPL = "impl"

private const val BATTERY_VALUE_PERCENT = "percent"

private const val BATTERY_VALUE_VOLT = "volt"

private const val BATTERY_VALUE = "value"

private const val VALUE = "value"
