/*
 * Shows help options in a list. ListAdapter diffs each new list with
 * SmartComfortHelpOptionDiffUtil, and each row inflates its own binding. setData lets the
 * BindableAdapter contract supply the data.
 */
package ru.bravania.app.feature.device.smartcomfort.help

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter

import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.AdapterSmartComfortHelpItemBinding
import ru.bravania.app.feature.device.smartcomfort.help.model.ItemSmartComfortHelpOption
import ru.bravania.app.ui.adapter.BindableAdapter

class SmartComfortHelpOptionAdapter :
    ListAdapter<ItemSmartComfortHelpOption, SmartComfortHelpOptionViewHolder>(SmartComfortHelpOptionDiffUtil()),
    BindableAdapter<List<ItemSmartComfortHelpOption>> {

    override fun setData(data: List<ItemSmartComfortHelpOption>) {
        // submitList diffs against the current list off the main thread. Passing the same list
        // instance again is ignored.
        submitList(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SmartComfortHelpOptionViewHolder {
        val binding = DataBindingUtil.inflate<AdapterSmartComfortHelpItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.adapter_smart_comfort_help_item,
            parent,
            false
        )
        return SmartComfortHelpOptionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SmartComfortHelpOptionViewHolder, position: Int) {
        // currentList is the last list that finished diffing, so position is in range for the
        // bound rows.
        val option = currentList[position]
        holder.bind(option)
    }


}
