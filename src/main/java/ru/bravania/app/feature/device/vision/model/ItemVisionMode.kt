/*
 * Enumerates three vision modes: standalone, paired, and an unknown value.
 */
package ru.bravania.app.feature.device.vision.model

enum class ItemVisionMode {
    STANDALONE,
    PAIRED,
    UNKNOWN
}
