/*
 * Holds the module-internal log tag constant for the bond manager.
 */
@file:JvmName("BondManagerImplKt")

package ru.bravania.lib.ble.common

internal const val TAG = "BondManager"
