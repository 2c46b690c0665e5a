package ru.bravania.app.feature.device.vision.main.adapter

/**
 * Базовый класс, описывающий обновление данных для элемента камеры.
 */
sealed class VisionCameraChangePayload {

    /**
     * The only subtype, and it carries no data.
     */
    object None : VisionCameraChangePayload()
}
