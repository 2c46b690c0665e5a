/*
 * Shows the measure units in a RecyclerView and marks one as selected. Each list is submitted to
 * ListAdapter, diffed by MeasureUnitDiffUtil and bound row by row through UnitViewHolder, which
 * shares the UnitListener.
 */
package ru.bravania.app.feature.device.settings.units

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter

import ru.bravania.app.device.ItemUnit
import ru.bravania.app.device.UnitType
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.AdapterUnitItemBinding
import ru.bravania.app.ui.adapter.BindableAdapter

internal class MeasureUnitAdapter(private val listener: UnitListener) :
    ListAdapter<ItemUnit, UnitViewHolder>(MeasureUnitDiffUtil()), BindableAdapter<Any?> {

    /**
     * This is the entry point for generic data binding, and a null or non-list value fails the
     * cast here.
     */
    override fun setData(data: Any?) {
        @Suppress("UNCHECKED_CAST")
        setData(data as List<ItemUnit>)
    }

    fun setData(data: List<ItemUnit>) {
        submitList(data)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): UnitViewHolder {
        val binding = DataBindingUtil.inflate<AdapterUnitItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.adapter_unit_item,
            parent,
            false
        )
        return UnitViewHolder(binding, listener)
    }


    override fun onBindViewHolder(holder: UnitViewHolder, position: Int) {
        holder.bind(currentList[position])
    }

    /**
     * Rebuilds every row so that only the matching unit is flagged. With KM selected,
     * selectUnit(ML) yields KM false and ML true, so the diff rebinds both rows.
     */
    fun selectUnit(measureUnit: UnitType) {
        submitList(currentList.map {
            ItemUnit(it.unit, it.unit == measureUnit)
        })
    }

}
