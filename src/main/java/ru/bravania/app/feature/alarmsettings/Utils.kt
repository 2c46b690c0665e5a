/*
 * Helpers for zero-padding numbers, combining flags and reading optional ints from a Bundle.
 */
package ru.bravania.app.feature.alarmsettings

import android.os.Bundle

private const val NULL = -1

/**
 * For example, 7.format(2) gives "07".
 */
internal fun Int.format(digits: Int) = this.let { "%0${digits}d".format(it) }

internal fun Long.format(digits: Int) = this.let { "%0${digits}d".format(it) }

/**
 * An empty list combines to 0.
 */
internal fun Iterable<Int>.bitwiseSumOfInt(): Int = this.fold(0, { v, e -> v.or(e) })

/**
 * A missing key and a stored -1 both return null.
 */
internal fun Bundle.getIntOrNull(key: String) = getInt(key, NULL).let { if (it != NULL) it else null }
