/*
 * Shows geofence items in a RecyclerView. New lists arrive through setData, either untyped from
 * data binding or typed, and GeofenceDiffUtil compares them with the current list before rows are
 * rebound. Each row holder is inflated from the item layout, and all holders share the one
 * selection listener.
 */
package ru.bravania.app.feature.device.settings.geofences.main

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter

import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.AdapterGeofenceItemBinding
import ru.bravania.app.feature.device.settings.geofences.models.ItemGeofence
import ru.bravania.app.ui.adapter.BindableAdapter

class GeofencesAdapter(
    private val geofenceSelectListener: GeofenceSelectListener
) : ListAdapter<ItemGeofence, GeofenceViewHolder>(GeofenceDiffUtil()), BindableAdapter<Any?> {

    /**
     * The cast is unchecked. A value that is not a list fails when an element is read as
     * ItemGeofence, and null fails at once because the target type is non-null.
     */
    override fun setData(data: Any?) {
        @Suppress("UNCHECKED_CAST")
        setData(data as List<ItemGeofence>)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GeofenceViewHolder {
        val binding: AdapterGeofenceItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.adapter_geofence_item,
            parent,
            false
        )

        return GeofenceViewHolder(binding, geofenceSelectListener)
    }

    override fun onBindViewHolder(holder: GeofenceViewHolder, position: Int) {
        // Reads from currentList, the list last applied by submitList, so positions match what the
        // RecyclerView was told.
        val geofence: ItemGeofence = currentList[position]
        holder.bind(geofence)
    }

    fun setData(data: List<ItemGeofence>) {
        submitList(data)
    }
}
