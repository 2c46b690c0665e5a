/*
 * Pairs a field with its raw bytes; equality, hashing and printing use the array's contents, so
 * two packets with identical bytes compare equal.
 */
package ru.bravania.lib.ble.wintec.transport.model

import ru.bravania.lib.std.kotlin.toHexString

data class RawPacket(
	val field: Field,
	val bytes: ByteArray
) {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is RawPacket) return false

		if (field != other.field) return false
		if (!bytes.contentEquals(other.bytes)) return false

		return true
	}

	override fun hashCode(): Int {
		var result = field.hashCode()
		// Mixes in the content hash so that it matches contentEquals in equals.
		result = 31 * result + bytes.contentHashCode()
		return result
	}

	override fun toString() = "RawPacket(field=$field, ${bytes.toHexString()})"
}
