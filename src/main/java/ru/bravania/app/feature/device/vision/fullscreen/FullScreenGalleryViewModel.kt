package ru.bravania.app.feature.device.vision.fullscreen

private const val TAG = "FullScreenGalleryViewModel"

private const val ID_STAY_AWAKE = 1
private const val ID_GALLERY_ITEM = 2
private const val ID_ORIENTATION = 3
private const val ID_VISION_ID = 4
private const val EMPTY = ""
/**
 * MIME wildcard types for image and video content.
 */
private const val TYPE_IMAGE = "image/*"
private const val TYPE_VIDEO = "video/*"
