/*
 * Tells a RecyclerView list differ how camera rows change between lists: identity by id, content
 * by equals, and a single payload kind.
 */
package ru.bravania.app.feature.device.vision.main.adapter

import androidx.recyclerview.widget.DiffUtil

import ru.bravania.app.feature.device.vision.model.ItemCamera

class VisionCameraDiffUtil : DiffUtil.ItemCallback<ItemCamera>() {

    /**
     * Cameras are matched by id.
     */
    override fun areItemsTheSame(oldItem: ItemCamera, newItem: ItemCamera): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: ItemCamera, newItem: ItemCamera): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayload(oldItem: ItemCamera, newItem: ItemCamera): Any {
        // Every content change yields this same None payload.
        return VisionCameraChangePayload.None
    }
}
