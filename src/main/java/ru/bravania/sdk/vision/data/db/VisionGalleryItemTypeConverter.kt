/*
 * Converts a gallery item kind to and from its text in the type column. fromDbValue throws
 * NoSuchElementException for text that matches no kind, such as "audio".
 */
package ru.bravania.sdk.vision.data.db

import androidx.room.TypeConverter

internal class VisionGalleryItemTypeConverter {
    @TypeConverter
    fun toDbValue(value: VisionGalleryEntityType): String = value.type

    @TypeConverter
    fun fromDbValue(value: String): VisionGalleryEntityType =
        VisionGalleryEntityType.entries.first { it.type == value }
}
