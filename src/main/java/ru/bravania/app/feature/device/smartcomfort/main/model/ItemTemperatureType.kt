/*
 * The sources a temperature reading can come from: cabin or engine.
 */
package ru.bravania.app.feature.device.smartcomfort.main.model

enum class ItemTemperatureType {
    CABIN,
    ENGINE
}
