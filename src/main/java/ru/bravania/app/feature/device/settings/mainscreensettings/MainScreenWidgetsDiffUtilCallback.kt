package ru.bravania.app.feature.device.settings.mainscreensettings

import androidx.recyclerview.widget.DiffUtil
import ru.bravania.app.feature.device.settings.mainscreensettings.models.ItemMainScreenModule

class MainScreenWidgetsDiffUtilCallback : DiffUtil.ItemCallback<ItemMainScreenModule>() {
    /**
     * Modules match by id, so switching one on or off is a content change of the same row.
     */
    override fun areItemsTheSame(oldItem: ItemMainScreenModule, newItem: ItemMainScreenModule): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ItemMainScreenModule, newItem: ItemMainScreenModule): Boolean = oldItem == newItem

    override fun getChangePayload(oldItem: ItemMainScreenModule, newItem: ItemMainScreenModule): Any? = MainScreenWidgetChangePayload.None
}
