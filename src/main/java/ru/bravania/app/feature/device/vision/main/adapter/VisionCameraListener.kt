/*
 * Receives clicks on camera rows together with the bound item.
 */
package ru.bravania.app.feature.device.vision.main.adapter

import ru.bravania.app.feature.device.vision.model.ItemCamera

interface VisionCameraListener {

    fun onItemClick(item: ItemCamera)
}
