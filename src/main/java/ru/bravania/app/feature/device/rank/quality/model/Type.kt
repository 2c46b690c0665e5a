/*
 * Three grades, declared in order from BAD through GOOD to EXCELLENT.
 */
package ru.bravania.app.feature.device.rank.quality.model

enum class Type {
    BAD, GOOD, EXCELLENT
}
