/*
 * File-private string constants naming JSON response keys, which nothing outside this file can
 * reference.
 */
package ru.bravania.lib.slnet.model.device

private const val KEY_ABILITIES = "abilities"

private const val KEY_DATA = "data"

private const val KEY_HASHES = "hashes"

private const val KEY_MODE = "mode"

private const val KEY_UNAVAILABLES = "unavailable"
