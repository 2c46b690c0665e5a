/*
 * Callback through which device rows report the tapped device.
 */
package ru.bravania.app.feature.wizard.steps.vision.devicelink.adapter

import ru.bravania.app.feature.wizard.steps.vision.devicelink.model.ItemDevice

interface DevicesListener {

    fun onItemClick(item: ItemDevice)

}
