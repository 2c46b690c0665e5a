/*
 * Binds one geofence item to the row's data-bound layout and forwards a tap anywhere on the row,
 * with that item, to the listener given at construction.
 */
package ru.bravania.app.feature.device.settings.geofences.main

import androidx.recyclerview.widget.RecyclerView

import ru.bravania.app.feature.device.databinding.AdapterGeofenceItemBinding
import ru.bravania.app.feature.device.settings.geofences.models.ItemGeofence

class GeofenceViewHolder(
    private val binding: AdapterGeofenceItemBinding,
    private val geofenceSelectListener: GeofenceSelectListener
) : RecyclerView.ViewHolder(binding.root) {

    private var item: ItemGeofence? = null

    fun bind(item: ItemGeofence) {
        this.item = item
        binding.geofence = item
        // The click listener is replaced on each bind, so a recycled row always reports the item
        // it currently shows.
        binding.root.setOnClickListener { geofenceSelectListener.onGeofenceSelected(item) }
    }
}
