/*
 * Holds file-private string constants for the photo, video and all gallery types.
 */
package ru.bravania.lib.slnet.model.vision

private const val TYPE_PHOTO = "photo"
private const val TYPE_VIDEO = "video"
private const val TYPE_ALL = "all"
