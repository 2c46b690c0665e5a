/*
 * Holds file-private JSON key strings matching the names that InputSlice reads.
 */
package ru.bravania.lib.slnet.model.track

private const val KEY_SLICES = "slices"
private const val KEY_ID = "id"
private const val KEY_HAVE_VERSION = "have_version"
private const val KEY_NEED_VERSION = "need_version"
