/*
 * Vision name variant that carries a known name string.
 */
package ru.bravania.app.feature.device.vision.main.model

data class ItemVisionNameDefined(val name: String) : ItemVisionName()
