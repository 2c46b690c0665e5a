/*
 * Shows device setting items in a RecyclerView, using a separate row layout for each item subtype.
 * New lists arrive through setData, which hands them to ListAdapter for diffing with
 * DeviceSettingsDiffUtil. getItemViewType maps each item's class to an integer code, and
 * onCreateViewHolder inflates the matching data-binding layout and holder. onBindViewHolder then
 * passes the item to the holder's bind. Row clicks go to listener, except hint rows, which use
 * hintListener.
 */
package ru.bravania.app.feature.device.settings

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter

import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.AdapterDeviceSettingsDefaultItemBinding
import ru.bravania.app.feature.device.databinding.AdapterDeviceSettingsHintsItemBinding
import ru.bravania.app.feature.device.databinding.AdapterDeviceSettingsWithAdditionalInfoItemBinding
import ru.bravania.app.feature.device.databinding.AdapterDeviceSettingsWithTitleItemBinding
import ru.bravania.app.ui.adapter.BindableAdapter

/**
 * View type codes; getItemViewType and onCreateViewHolder must agree on them, or a row reaches the
 * error branch.
 */
private const val VIEW_TYPE_DEFAULT = 1
private const val VIEW_TYPE_TITLE = 2
private const val VIEW_TYPE_ADDITIONAL_INFO = 3
private const val VIEW_TYPE_HINT = 4

class DeviceSettingsAdapter(
    private val listener: Listener? = null,
    private val hintListener: HintListener? = null
) : ListAdapter<ItemDeviceSettingImpl, DeviceSettingsViewHolder>(
    DeviceSettingsDiffUtil()
), BindableAdapter<List<ItemDeviceSettingImpl>> {

    /**
     * submitList diffs off the main thread, so currentList may still hold the old items right
     * after this returns.
     */
    override fun setData(data: List<ItemDeviceSettingImpl>) {
        @Suppress("CheckResult")
        submitList(data)
    }

    /**
     * Returns null for an out-of-range position instead of throwing, unlike the direct indexing in
     * the other overrides.
     */
    public override fun getItem(position: Int): ItemDeviceSettingImpl? = currentList.getOrNull(position)

    /**
     * The when has no else branch, so a new ItemDeviceSettingImpl subtype will not compile until
     * it gets a view type here.
     */
    override fun getItemViewType(position: Int): Int = when (currentList[position]) {
        is ItemDeviceSettingDefault -> VIEW_TYPE_DEFAULT
        is ItemDeviceSettingWithTitle -> VIEW_TYPE_TITLE
        is ItemDeviceSettingWithAdditionalInfo -> VIEW_TYPE_ADDITIONAL_INFO
        is ItemDeviceSettingHints -> VIEW_TYPE_HINT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceSettingsViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // An unknown viewType throws IllegalStateException through error.
        return when (viewType) {
            // attachToRoot is false because RecyclerView adds the row view itself; parent is still
            // passed so the layout params resolve against it.
            VIEW_TYPE_DEFAULT -> DeviceSettingsDefaultViewHolder(
                binding = DataBindingUtil.inflate<AdapterDeviceSettingsDefaultItemBinding>(
                    layoutInflater,
                    R.layout.adapter_device_settings_default_item,
                    parent,
                    false
                ),
                listener = listener
            )
            VIEW_TYPE_TITLE -> DeviceSettingsTitleViewHolder(
                binding = DataBindingUtil.inflate<AdapterDeviceSettingsWithTitleItemBinding>(
                    layoutInflater,
                    R.layout.adapter_device_settings_with_title_item,
                    parent,
                    false
                ),
                listener = listener
            )
            VIEW_TYPE_ADDITIONAL_INFO -> DeviceSettingsAdditionalInfoViewHolder(
                binding = DataBindingUtil.inflate<AdapterDeviceSettingsWithAdditionalInfoItemBinding>(
                    layoutInflater,
                    R.layout.adapter_device_settings_with_additional_info_item,
                    parent,
                    false
                ),
                listener = listener
            )
            // Hint rows are the only holders wired to hintListener instead of listener.
            VIEW_TYPE_HINT -> DeviceSettingsHintsViewHolder(
                binding = DataBindingUtil.inflate<AdapterDeviceSettingsHintsItemBinding>(
                    layoutInflater,
                    R.layout.adapter_device_settings_hints_item,
                    parent,
                    false
                ),
                listener = hintListener
            )
            else -> error("unsupported viewType: $viewType")
        }
    }

    override fun onBindViewHolder(holder: DeviceSettingsViewHolder, position: Int) {
        // The shown holders safe-cast inside bind, so they ignore an item of another subtype.
        currentList[position].apply(holder::bind)
    }
}
