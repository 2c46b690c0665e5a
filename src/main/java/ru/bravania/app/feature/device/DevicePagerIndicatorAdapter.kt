/*
 * Draws one indicator item per page and marks only the item at selectedPagePosition as selected.
 * setData replaces both values and rebinds every item.
 */
package ru.bravania.app.feature.device

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import ru.bravania.app.feature.device.databinding.AdapterPageIndicatorItemBinding

class DevicePagerIndicatorAdapter : RecyclerView.Adapter<IndicatorViewHolder>() {

    private var pagesCount = 0
    /**
     * NO_POSITION matches no index, so nothing is selected until setData is called.
     */
    private var selectedPagePosition = RecyclerView.NO_POSITION

    fun setData(pagesCount: Int, selectedPagePosition: Int) {
        this.pagesCount = pagesCount
        this.selectedPagePosition = selectedPagePosition
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return pagesCount
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndicatorViewHolder {
        val binding = DataBindingUtil.inflate<AdapterPageIndicatorItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.adapter_page_indicator_item,
            parent, false
        )
        return IndicatorViewHolder(binding)
    }

    override fun onBindViewHolder(holder: IndicatorViewHolder, position: Int) {
        holder.bind(selected = (position == selectedPagePosition))
    }
}
