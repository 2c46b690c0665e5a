/*
 * Shows ItemCmd rows through ListAdapter, diffed by CommandDiffUtil, whose payload each bind
 * passes to CommandViewHolder along with the item. Window attach and detach events are forwarded
 * to the holder. Drag reordering swaps two items in a copy of the list, and onItemMoved reports
 * the resulting order to the listener.
 */
package ru.bravania.app.feature.device.commands

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.AdapterCommandItemBinding
import ru.bravania.app.ui.adapter.BindableAdapter

class CommandAdapter(
    private val listener: Listener?
) : ListAdapter<ItemCmd, CommandViewHolder>(CommandDiffUtil()),
    BindableAdapter<ItemsCmd> {
    /**
     * Any ItemsCmd that is not an ItemsCmdImpl clears the list instead of failing.
     */
    override fun setData(data: ItemsCmd) = submitList((data as? ItemsCmdImpl)?.items
        ?: emptyList())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommandViewHolder {
        val binding = DataBindingUtil.inflate<AdapterCommandItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.adapter_command_item,
            parent,
            false
        )
        return CommandViewHolder(binding, listener)
    }

    // Binding is done in the payload overload below.
    override fun onBindViewHolder(holder: CommandViewHolder, position: Int) {

    }

    override fun onBindViewHolder(
        holder: CommandViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val item = currentList[position]
        // Only the first payload is used; with no payloads, as on a full bind, it falls back to
        // None.
        val payload = payloads.firstOrNull() as? CommandChangePayload
            ?: CommandChangePayload.None
        holder.bind(item, payload)
    }

    override fun onViewAttachedToWindow(holder: CommandViewHolder) {
        holder.onViewAttachedToWindow()
    }

    override fun onViewDetachedFromWindow(holder: CommandViewHolder) {
        holder.onViewDetachedFromWindow()
    }

    /**
     * Made public and null-safe, so an out-of-range position yields null instead of throwing.
     */
    public override fun getItem(position: Int): ItemCmd? =
        currentList.getOrNull(position)

    fun onItemMove(
        fromPosition: Int,
        toPosition: Int
    ) {
        val list = currentList.toMutableList()
        // Swapping 2 and 3 stores old item 2 at index 3 with position 3, and old item 3 at index 2
        // with position 2. Either index out of range leaves the list untouched.
        list.getOrNull(fromPosition)?.let { from ->
            list.getOrNull(toPosition)?.let { to ->
                list[toPosition] = from.copy(position = toPosition)
                list[fromPosition] = to.copy(position = fromPosition)
                submitList(list)
            }
        }
    }

    /**
     * Reports currentList, so it should follow the last onItemMove.
     */
    fun onItemMoved() = listener?.onItemsOrderChanged(currentList)

    /**
     * Only editing == true counts, so null is treated as not editing.
     */
    fun isInEditMode() = currentList.any { it.editing == true }
}
