/*
 * Holds a version as three byte parts plus an integer rev; equality and hashing use all four
 * parts, while the printed form leaves rev out.
 */
package ru.gardavex.ble.sle.model

data class Version(val major: Byte, val minor: Byte, val patch: Byte, val rev: Int) {
    override fun toString(): String {
        // Prints only major.minor.patch, so 1.2.3 with rev 4 and 1.2.3 with rev 5 read the same
        // yet are not equal.
        return "${major.toInt()}.${minor.toInt()}.${patch.toInt()}"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Version) return false

        return major == other.major && minor == other.minor && patch == other.patch && rev == other.rev
    }

    override fun hashCode(): Int {
        var result = major.toInt()
        result = 31 * result + minor
        result = 31 * result + patch
        result = 31 * result + rev
        return result
    }
}
