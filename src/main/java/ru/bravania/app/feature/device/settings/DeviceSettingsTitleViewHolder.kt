/*
 * Binds a settings row that has a title. bind keeps the item for the click listener, passes it to
 * the binding and fills the icon, title and description.
 */
package ru.bravania.app.feature.device.settings

import ru.bravania.app.feature.device.databinding.AdapterDeviceSettingsWithTitleItemBinding
import ru.bravania.lib.std.android.getThemeResId

class DeviceSettingsTitleViewHolder(
    private val binding: AdapterDeviceSettingsWithTitleItemBinding,
    listener: Listener?
) : DeviceSettingsViewHolder(binding.root) {

    init {
        // Clicks are dropped until a titled item has been bound, because bind stores item only
        // after the type check.
        itemView.setOnClickListener { item?.let { listener?.onItemClick(it) } }
    }

    override fun bind(item: ItemDeviceSettingImpl) {
        if (item !is ItemDeviceSettingWithTitle) return
        this.item = item
        binding.item = item
        binding.icon.setImageResource(itemView.context.getThemeResId(item.type.iconAttrRes))
        binding.title.setText(item.title)
        // The description comes from the setting type's title rather than from the item's own
        // title.
        binding.description.setText(item.type.title)
    }
}
