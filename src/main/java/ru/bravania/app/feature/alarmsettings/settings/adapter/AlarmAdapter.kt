/*
 * Shows alarm states in a RecyclerView and creates one AlarmViewHolder per row, giving every
 * holder the same optional listener. setData passes each new list to submitList, so the list
 * differ works out which rows changed. A row change that arrives with payloads refreshes only the
 * matching part of the holder. A change without payloads binds the row in full.
 */
package ru.bravania.app.feature.alarmsettings.settings.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import ru.bravania.app.feature.alarmsettings.databinding.AdapterAlarmBinding
import ru.bravania.app.feature.alarmsettings.model.AlarmState
import ru.bravania.app.ui.adapter.BindableAdapter

class AlarmAdapter(
    private val onItemActionListener: AlarmItemActionListener? = null
) : ListAdapter<AlarmState, AlarmViewHolder>(AlarmDiffUtil()), BindableAdapter<List<AlarmState>> {

    /**
     * Casts an untyped value to a list of alarm states, then submits it through the typed
     * overload.
     */
    fun setData(data: Any?) {
        setData(data as List<AlarmState>)
    }

    override fun setData(data: List<AlarmState>) {
        submitList(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlarmViewHolder {
        val binding = AdapterAlarmBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AlarmViewHolder(binding, onItemActionListener)
    }

    override fun onBindViewHolder(holder: AlarmViewHolder, position: Int) {
        val item = currentList[position]
        holder.bind(item)
    }

    override fun onBindViewHolder(
        holder: AlarmViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full rebind. The base class then calls the two-argument
        // onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val item = currentList[position]
            payloads.forEach {
                // Each payload refreshes one binding variable. Any other payload, None included,
                // falls back to the base call and so to a full bind.
                when (it) {
                    is AlarmChangePayload.TimeChanged -> holder.setTime(item)
                    is AlarmChangePayload.DaysChanged -> holder.setDays(item)
                    is AlarmChangePayload.EnabledChanged -> holder.setEnabled(item)
                    is AlarmChangePayload.EditModeChanged -> holder.setEditMode(item)
                    else -> super.onBindViewHolder(holder, position, payloads)
                }
            }
        }
    }
}
