/*
 * Shows reed alarm indicators in a RecyclerView. Lists arrive through setData, and ListAdapter
 * diffs them off the main thread using ReedIndicatorDiffUtil. Each row is a data-bound layout
 * whose holder forwards taps to the optional listener.
 */
package ru.bravania.app.feature.device.control

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter

import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.AdapterReedAlarmItemBinding
import ru.bravania.app.feature.device.settings.reed.ReedAlarmIndicator
import ru.bravania.app.ui.adapter.BindableAdapter

class ReedIndicatorAdapter(private val onReedAlarmItemClickListener: OnReedAlarmItemClickListener? = null) : ListAdapter<ReedAlarmIndicator, ReedIndicatorViewHolder>(ReedIndicatorDiffUtil()), BindableAdapter<List<ReedAlarmIndicator>> {

    /**
     * The callback carries no item or position, so every row reports the same event.
     */
    interface OnReedAlarmItemClickListener {
        fun onReedAlarmItemClick()
    }

    override fun setData(data: List<ReedAlarmIndicator>) {
        // ListAdapter keeps showing the previous list until diffing finishes, and ignores a
        // resubmission of the same list instance.
        submitList(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReedIndicatorViewHolder = ReedIndicatorViewHolder(
        DataBindingUtil.inflate<AdapterReedAlarmItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.adapter_reed_alarm_item,
            parent,
            false
        ),
        onReedAlarmItemClickListener
    )

    override fun onBindViewHolder(holder: ReedIndicatorViewHolder, position: Int) {
        val reedAlarmItem = getItem(position)
        holder.bind(reedAlarmItem)
    }
}
