/*
 * Lists the two gallery item kinds, each paired with the text stored for it in the type column.
 */
package ru.bravania.sdk.vision.data.db

internal enum class VisionGalleryEntityType(val type: String) {
    PHOTO(type = "photo"),
    VIDEO(type = "video");
}
