/*
 * Defines MODE_EMPTY, the default mode value that AbilitiesImpl uses.
 */
@file:JvmName("AbilitiesKt")

package ru.gardavex.ble.sle.model

const val MODE_EMPTY = ""
