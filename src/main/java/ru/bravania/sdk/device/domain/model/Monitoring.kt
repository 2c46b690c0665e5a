/*
 * Three monitoring settings; each ordinal follows declaration order, so reordering the constants
 * changes the ordinals.
 */
package ru.bravania.sdk.device.domain.model

enum class Monitoring {
    DISABLED,
    TRACKING,
    WAY_POINTS
}
