/*
 * Pads single-digit non-negative ints with a zero: 5 gives "05", 12 gives "12".
 */
package ru.bravania.app.feature.sharing.trunk.utils

private const val ZERO = 0
private const val FORMAT_DIVIDER = 10

fun Int.formatToTimeUnits() =
	if(this / FORMAT_DIVIDER == ZERO) "0$this" else this.toString()
