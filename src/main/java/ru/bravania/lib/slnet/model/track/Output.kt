/*
 * Holds file-private JSON key strings; id and version equal Slice's own keys.
 */
package ru.bravania.lib.slnet.model.track

private const val KEY_SLICES = "slices"
private const val KEY_ID = "id"
private const val KEY_VERSION = "version"
