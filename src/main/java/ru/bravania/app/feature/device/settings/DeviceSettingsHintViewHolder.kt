/*
 * Binds one hint card. The inner hint layout is bound once, and the click listeners set in init
 * forward whichever item was last passed to bind. bind fills the icon, title, description and both
 * buttons from the item's resource ids.
 */
package ru.bravania.app.feature.device.settings

import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import ru.bravania.app.databinding.LayoutHintBinding
import ru.bravania.app.feature.device.databinding.AdapterDeviceSettingsHintItemBinding
import ru.bravania.lib.std.android.getThemeResId

class DeviceSettingsHintViewHolder(
    private val binding: AdapterDeviceSettingsHintItemBinding,
    listener: HintListener?
) : RecyclerView.ViewHolder(binding.root) {

    private var item: ItemDeviceSettingHint? = null

    /**
     * The hint child view must carry its own data binding; otherwise bind returns null and the !!
     * throws while the holder is constructed.
     */
    private val hint: LayoutHintBinding = DataBindingUtil.bind(binding.hint)!!

    init {
        // Clicks made before the first bind are dropped because item is still null.
        hint.action.setOnClickListener { item?.let { listener?.onHintActionClick(it) } }
        hint.cancel.setOnClickListener { item?.let { listener?.onHintCancelClick(it) } }
    }

    fun bind(item: ItemDeviceSettingHint) {
        this.item = item
        hint.let {
            // The icon is stored as a theme attribute and resolved here to the resource id of the
            // current theme.
            it.image.setImageResource(itemView.context.getThemeResId(item.type.iconAttrRes))
            it.title.setText(item.titleRes)
            it.description.setText(item.descriptionRes)
            it.action.setText(item.actionRes)
            it.cancel.visibility = View.VISIBLE
            it.cancel.setText(item.cancelRes)
        }
    }
}
