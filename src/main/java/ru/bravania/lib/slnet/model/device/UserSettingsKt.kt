/*
 * Private string constants for the mode and OS-type keys and the Android OS value.
 */
@file:JvmName("UserSettingsKt")

package ru.bravania.lib.slnet.model.device

private const val MODE = "mode"
private const val OS_TYPE = "os_type"
private const val OS_TYPE_ANDROID = "android"
