/*
 * Shows phone rows in a RecyclerView and tracks which one is checked. Rows come in through
 * setData, and each view holder reports clicks to the listener. Clicks never change items in
 * place: selectItem submits a rebuilt list with a new checked flag on each item. selectedItem then
 * reads the chosen phone back from the list currently shown.
 */
package ru.bravania.app.feature.profile.twofactor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import ru.bravania.app.feature.profile.R
import ru.bravania.app.feature.profile.databinding.ItemTwoFactorPhoneBinding
import ru.bravania.app.ui.adapter.BindableAdapter

class PhoneAdapter(private val listener: PhoneListener?): ListAdapter<ItemTwoFactorPhone, PhoneViewHolder>(TwoFactorDiffUtil()),
        BindableAdapter<Any?> {
    /**
     * This entry point for generic binding casts without checking, so a null or non-list value
     * throws here.
     */
    override fun setData(data: Any?) {
        @Suppress("UNCHECKED_CAST")
        setData(data as List<ItemTwoFactorPhone>)
    }

    fun setData(data: List<ItemTwoFactorPhone>) {
        submitList(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhoneViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val binding: ItemTwoFactorPhoneBinding = DataBindingUtil.inflate(inflater, R.layout.item_two_factor_phone, parent, false)
        return PhoneViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: PhoneViewHolder, position: Int) {
        val item = currentList[position]
        holder.bind(item)
    }

    // Marks only the items with the same phone number as the given one as checked
    fun selectItem(item: ItemTwoFactorPhone) {
        // Copying each item instead of flipping checked in place leaves the old list unchanged for
        // the adapter's diff. Any other rows with the same phone string also end up checked.
        val newData = currentList.toList().map {
            it.copy(checked = item.phone == it.phone)
        }
        submitList(newData)
    }

    /**
     * This is null until some row is checked. If several rows are checked, the first in list order
     * wins.
     */
    val selectedItem: ItemTwoFactorPhone?
        get() = currentList.firstOrNull { it.checked }
}
