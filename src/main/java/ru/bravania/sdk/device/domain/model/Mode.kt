/*
 * Four named modes; each ordinal follows declaration order, so reordering the constants changes
 * the ordinals.
 */
package ru.bravania.sdk.device.domain.model

enum class Mode {
    HIJACK,
    VALET,
    STOP,
    REGULAR,
}
