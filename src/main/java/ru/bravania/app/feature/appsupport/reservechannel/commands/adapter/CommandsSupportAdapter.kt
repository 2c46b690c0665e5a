/*
 * Shows a list of ItemCommand rows inflated from adapter_sms_command_item and passes each new list
 * to ListAdapter, which uses CommandsSupportDiffUtil to decide which rows change. Every row shares
 * the constructor's listType and optional listener: each holder gets the listener when it is
 * created and the listType on every bind.
 */
package ru.bravania.app.feature.appsupport.reservechannel.commands.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter

import ru.bravania.app.feature.appsupport.R
import ru.bravania.app.feature.appsupport.databinding.AdapterSmsCommandItemBinding
import ru.bravania.app.feature.appsupport.model.ItemCommand
import ru.bravania.app.ui.adapter.BindableAdapter

class CommandsSupportAdapter(
        private val listType: ReserveChannelListType,
        private val listener: CommandsSupportListener? = null
) : ListAdapter<ItemCommand, CommandsSupportViewHolder>(CommandsSupportDiffUtil()),
        BindableAdapter<List<ItemCommand>> {

    override fun setData(data: List<ItemCommand>) {
        submitList(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommandsSupportViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<AdapterSmsCommandItemBinding>(
                inflater,
                R.layout.adapter_sms_command_item,
                parent,
                false
        )
        return CommandsSupportViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: CommandsSupportViewHolder, position: Int) {
        // Holders are reused, so bind runs for each position shown and replaces whatever item the
        // holder showed before.
        val item = getItem(position)
        holder.bind(listType, item)
    }
}
