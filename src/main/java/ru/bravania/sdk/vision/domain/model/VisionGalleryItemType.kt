/*
 * Enum of gallery item kinds, in which each constant carries a lowercase string form in type.
 */
package ru.bravania.sdk.vision.domain.model

enum class VisionGalleryItemType(val type: String) {
    PHOTO("photo"),
    VIDEO("video"),
    ALL("all"),
}
