/*
 * Vision singleton for no camera; toString gives its name, not identity.
 */
package ru.bravania.sdk.device.domain.model

/**
 * Пустое состояние.
 */
object VisionEmpty: Vision() {
    override fun toString() = "VisionEmpty"
}
