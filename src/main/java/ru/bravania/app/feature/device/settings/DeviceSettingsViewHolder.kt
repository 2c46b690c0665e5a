/*
 * Base class for settings rows. Every subclass receives any item in bind, checks the type itself
 * and may keep the item in the shared item field.
 */
package ru.bravania.app.feature.device.settings

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class DeviceSettingsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    protected var item: ItemDeviceSettingImpl? = null

    abstract fun bind(item: ItemDeviceSettingImpl)
}
