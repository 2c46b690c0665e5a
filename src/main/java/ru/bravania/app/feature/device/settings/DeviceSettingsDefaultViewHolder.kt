/*
 * Row holder for plain settings items with an icon and a title. bind stores the item so that the
 * click listener set in init can pass it on.
 */
package ru.bravania.app.feature.device.settings

import ru.bravania.app.feature.device.databinding.AdapterDeviceSettingsDefaultItemBinding
import ru.bravania.lib.std.android.getThemeResId

class DeviceSettingsDefaultViewHolder internal constructor(
    private val binding: AdapterDeviceSettingsDefaultItemBinding,
    listener: Listener?
) : DeviceSettingsViewHolder(binding.root) {

    init {
        // Clicks before the first matching bind see a null item and are dropped.
        itemView.setOnClickListener {
            item?.let { listener?.onItemClick(it) }
        }
    }

    /**
     * A non-default item fails the safe cast, leaving the previously stored item and views in
     * place.
     */
    override fun bind(item: ItemDeviceSettingImpl) {
        (item as? ItemDeviceSettingDefault)?.run {
            this@DeviceSettingsDefaultViewHolder.item = this
            binding.item = this
            binding.icon.setImageResource(itemView.context.getThemeResId(type.iconAttrRes))
            binding.title.setText(type.title)
        }
    }
}
