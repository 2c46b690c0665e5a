/*
 * Declares three grades whose ordinal order runs from BAD up to EXCELLENT.
 */
package ru.bravania.app.feature.device.rank.quality

enum class Type {
    BAD, GOOD, EXCELLENT
}
