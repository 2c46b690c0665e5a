/*
 * Integer heading with compass constants at 0, 90, 180, 270 and NOWHERE at -1.
 */
package ru.bravania.sdk.device.domain.model

/**
 * Direction() equals NORTH, since data-class equality compares value alone.
 */
data class Direction(val value: Int = NORTH.value) {

	companion object {
		val NOWHERE = Direction(-1)
		val NORTH = Direction(0)
		val EAST = Direction(90)
		val SOUTH = Direction(180)
		val WEST = Direction(270)
	}
}
