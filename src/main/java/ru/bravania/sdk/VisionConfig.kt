/*
 * Holds one gallery load limit, which has no default, so every caller must pass it.
 */
package ru.bravania.sdk

data class VisionConfig(
        val galleryLoadLimit: Int
)
