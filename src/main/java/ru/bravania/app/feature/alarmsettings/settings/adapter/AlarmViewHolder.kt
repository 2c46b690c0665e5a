/*
 * Holds one alarm row's data binding and copies alarm state into its variables. bind sets all of
 * them, while each setter updates one variable for a partial change. Every call stores the item it
 * was given, and bind later compares against that stored item.
 */
package ru.bravania.app.feature.alarmsettings.settings.adapter

import androidx.recyclerview.widget.RecyclerView

import ru.bravania.app.feature.alarmsettings.databinding.AdapterAlarmBinding
import ru.bravania.app.feature.alarmsettings.model.AlarmState

class AlarmViewHolder constructor(
    private val binding: AdapterAlarmBinding,
    private val onItemActionListener: AlarmItemActionListener?,
) : RecyclerView.ViewHolder(binding.root) {

    private lateinit var item: AlarmState

    fun bind(item: AlarmState) {
        // The edit-mode variable is written only on the first bind or when the mode differs from
        // the last stored item. A rebind with the same mode leaves it untouched.
        if (!this::item.isInitialized || this.item.inEditMode != item.inEditMode) {
            binding.inEditMode = item.inEditMode
        }
        binding.id = item.id
        binding.time = item.time
        binding.days = item.days
        binding.enabled = item.enabled
        binding.listener = onItemActionListener
        this.item = item
    }

    fun setTime(item: AlarmState) {
        binding.time = item.time
        this.item = item
    }

    fun setDays(item: AlarmState) {
        binding.days = item.days
        this.item = item
    }

    fun setEnabled(item: AlarmState) {
        binding.enabled = item.enabled
        this.item = item
    }

    fun setEditMode(item: AlarmState) {
        binding.inEditMode = item.inEditMode
        this.item = item
    }
}
