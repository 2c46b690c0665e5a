package ru.bravania.app.feature.device.settings.geofences.main

import androidx.recyclerview.widget.DiffUtil
import ru.bravania.app.feature.device.settings.geofences.models.ItemGeofence

class GeofenceDiffUtil : DiffUtil.ItemCallback<ItemGeofence>() {
    /**
     * Geofences match by id, so an edited title, radius or colour is a content change.
     */
    override fun areItemsTheSame(oldItem: ItemGeofence, newItem: ItemGeofence): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ItemGeofence, newItem: ItemGeofence): Boolean = oldItem == newItem

    override fun getChangePayload(oldItem: ItemGeofence, newItem: ItemGeofence): Any? = GeofencesChangePayload.None
}
