/*
 * Holds a version as three byte parts plus a debug flag and a revision, rendered as dotted text.
 */
package ru.gardavex.ble.sle.model

data class FirmwareVersionImpl (
        val major: Byte,
        val minor: Byte,
        val patch: Byte,
        val isDebug: Boolean,
        val rev: Int
) : FirmwareVersion() {
    override fun toString(): String {
        if (isDebug)
            return "$major.$minor.$patch.$rev"
        else
            return "$major.$minor.$patch"
    }
}
