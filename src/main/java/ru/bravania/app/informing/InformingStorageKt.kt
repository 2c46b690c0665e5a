/*
 * Holds the preference file name and builds per-type keys; VERTICAL_SCROLL maps to
 * "shown_VERTICAL_SCROLL".
 */
@file:JvmName("InformingStorageKt")

package ru.bravania.app.informing

internal const val PREFS_NAME = "InformingStorage"
private const val KEY_SHOWN = "shown"
internal fun informingShownKey(type: InformingType) = "${KEY_SHOWN}_${type.name}"
