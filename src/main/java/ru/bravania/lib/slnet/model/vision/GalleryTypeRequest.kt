/*
 * Lists the media kinds a gallery request can ask for, each with its lowercase string value.
 */
package ru.bravania.lib.slnet.model.vision

enum class GalleryTypeRequest(
    val type: String
){
    PHOTO("photo"),
    VIDEO("video"),
    ALL("all")
}
