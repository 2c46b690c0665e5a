/*
 * Row holder for settings items with an icon, a title and extra text. It stores the last bound
 * item so that its click handler can report that item to the listener.
 */
package ru.bravania.app.feature.device.settings

import ru.bravania.app.feature.device.databinding.AdapterDeviceSettingsWithAdditionalInfoItemBinding
import ru.bravania.lib.std.android.getThemeResId

class DeviceSettingsAdditionalInfoViewHolder internal constructor(
    private val binding: AdapterDeviceSettingsWithAdditionalInfoItemBinding,
    listener: Listener?
) : DeviceSettingsViewHolder(binding.root) {

    init {
        // Set once per holder, it reads item at click time, so a recycled row reports its latest
        // item; clicks before any bind do nothing.
        itemView.setOnClickListener {
            item?.let { listener?.onItemClick(it) }
        }
    }

    /**
     * Items of another subtype fail the safe cast and leave the row unchanged.
     */
    override fun bind(item: ItemDeviceSettingImpl) {
        (item as? ItemDeviceSettingWithAdditionalInfo)?.run {
            this@DeviceSettingsAdditionalInfoViewHolder.item = this

            binding.item = this
            binding.icon.setImageResource(itemView.context.getThemeResId(type.iconAttrRes))
            binding.title.setText(type.title)
            binding.additionalInfo.setText(additionalInfo)
        }
    }
}
