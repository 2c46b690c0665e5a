/*
 * Description row whose id defaults to a fixed string, so two default instances are equal.
 */
package ru.bravania.app.feature.device.vehicles

data class ItemDescriptionUI(
    override val id: String = "descriptionId"
) : ItemUI(id = id)
