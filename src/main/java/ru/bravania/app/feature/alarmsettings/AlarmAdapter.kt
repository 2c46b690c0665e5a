/*
 * Backs a RecyclerView list of alarm rows with an in-memory list that callers edit by position or
 * by AlarmId. Each view holder is inflated from one layout and given the four optional listeners,
 * so row events go straight to callers. No mutator here notifies RecyclerView, so the caller must
 * send the matching notify call using the index that add takes or that update and remove return.
 */
package ru.bravania.app.feature.alarmsettings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.bravania.app.feature.alarmsettings.model.AlarmId
import ru.bravania.app.feature.alarmsettings.model.AlarmViewModel

class AlarmAdapter(
    private val onItemClickListener: OnItemClickListener? = null,
    private val onItemToggleListener: OnItemToggleListener? = null,
    private val onItemDeleteListener: OnItemDeleteListener? = null,
    private val onItemEditListener: OnItemEditListener? = null
) : RecyclerView.Adapter<AlarmViewHolder>() {

    private val items: MutableList<AlarmViewModel> = mutableListOf()

    /**
     * Replaces the whole list but signals no change, so the caller must refresh the RecyclerView
     * afterwards.
     */
    fun setItems(items: List<AlarmViewModel>) {
        this.items.clear()
        this.items.addAll(items)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlarmViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_alarm, parent, false)
        return AlarmViewHolder(view, onItemClickListener, onItemToggleListener, onItemDeleteListener, onItemEditListener)
    }

    /**
     * Returns null instead of throwing for an out-of-range position, for example -1
     * (RecyclerView.NO_POSITION).
     */
    fun getItem(position: Int): AlarmViewModel? {
        if (position >= 0 && position < items.size) {
            return items[position]
        }
        return null
    }

    /**
     * Replaces the first row whose id matches and returns its index so the caller can notify that
     * position, or returns -1 when no row matches.
     */
    fun update(id: AlarmId, item: AlarmViewModel): Int {
        val index = items.indexOfFirst { it.id == id }
        if (index >= 0 && index < items.size) {
            items[index] = item
            return index
        }
        return -1
    }

    /**
     * Throws IndexOutOfBoundsException outside 0..size, so getLastIndex() + 1 appends.
     */
    fun add(index: Int, item: AlarmViewModel) {
        items.add(index, item)
    }

    fun remove(id: AlarmId): Int {
        val index = items.indexOfFirst { it.id == id }
        if (index >= 0 && index < items.size) {
            items.removeAt(index)
            return index
        }
        return -1
    }

    /**
     * Returns -1 when the list is empty.
     */
    fun getLastIndex(): Int {
        return items.lastIndex
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: AlarmViewHolder, position: Int) {
        holder.bind(items[position])
    }
}
