/*
 * Media kinds that item responses report; Gson matches JSON strings to these constant names, and
 * there is no ALL value.
 */
package ru.bravania.lib.slnet.model.vision

enum class VisionGalleryTypeResponse() {
    VIDEO,
    PHOTO
}
