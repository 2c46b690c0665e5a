/*
 * Shows telemetry types as rows and reports drag reorders to its owner rather than applying them
 * itself. Lists arrive through setData and are diffed by ListAdapter.
 */
package ru.bravania.app.feature.widgetconfig.telemetry

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import ru.bravania.app.feature.widgetconfig.databinding.AdapterWidgetTelemetryItemBinding
import ru.bravania.app.ui.adapter.BindableAdapter
import ru.bravania.sdk.widget.domain.model.TelemetryType

class IndicatorsAdapter(private val onRearranged: (List<TelemetryType>) -> Unit) :
    ListAdapter<TelemetryType, IndicatorViewHolder>(TelemetryTypeDiffUtilCallback()),
    BindableAdapter<List<TelemetryType>> {

    override fun setData(data: List<TelemetryType>) {
        submitList(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndicatorViewHolder {
        val binding = AdapterWidgetTelemetryItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return IndicatorViewHolder(binding)
    }

    override fun onBindViewHolder(holder: IndicatorViewHolder, position: Int) {
        val item = currentList[position]!!
        holder.bind(item)
    }

    /**
     * Swaps the items at the two positions in a copy of the current list, so moving from 1 to 3 on
     * [A,B,C,D] gives [A,D,C,B]. The shown list changes only once a new list comes back through
     * setData.
     */
    fun onItemMove(fromPosition: Int, toPosition: Int) {
        val currentList = currentList.toMutableList()
        val item1 = currentList.getOrNull(fromPosition)
        val item2 = currentList.getOrNull(toPosition)
        currentList[toPosition] = item1
        currentList[fromPosition] = item2
        onRearranged(currentList)
    }
}
