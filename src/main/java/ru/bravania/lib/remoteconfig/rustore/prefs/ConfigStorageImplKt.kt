/*
 * Preference file name, keys and the sentinel that ConfigStorageImpl uses to mark an absent
 * timestamp.
 */
@file:JvmName("ConfigStorageImplKt")

package ru.bravania.lib.remoteconfig.rustore.prefs

internal const val PREFS_NAME = "rustoreConfigStorage"

internal const val KEY_CONFIG_DATA = "configDataJson"
internal const val KEY_UPDATE_TS = "updateTs"

internal const val INVALID_TS: Long = -1
