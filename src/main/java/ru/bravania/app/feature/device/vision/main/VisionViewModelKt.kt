/*
 * Converts the domain vision status into its view-layer counterpart.
 */
package ru.bravania.app.feature.device.vision.main

import ru.bravania.app.feature.device.vision.model.ItemVisionStatus
import ru.bravania.sdk.device.domain.model.VisionStatus

private const val ID_VISION_INFO = 1
private const val ID_ORIENTATION = 2
private const val ID_VISION_MODE = 3
private const val FIRST_INDEX = 0
private const val MIN_CAMERA_COUNT_TO_SHOW_SELECTION = 2

/**
 * Maps each status to the ItemVisionStatus of the same name. With no else branch, this when
 * compiles only while these three cases cover every VisionStatus.
 */
internal fun VisionStatus.mapToView() = when (this) {
    VisionStatus.ONLINE -> ItemVisionStatus.ONLINE
    VisionStatus.OFFLINE -> ItemVisionStatus.OFFLINE
    VisionStatus.UNKNOWN -> ItemVisionStatus.UNKNOWN
}
