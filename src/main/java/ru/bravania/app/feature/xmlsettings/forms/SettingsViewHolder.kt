/*
 * Base holder type for XmlFormsAdapter; bind receives the row at its position.
 */
package ru.bravania.app.feature.xmlsettings.forms

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class SettingsViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(item: ItemSettingsUI)
}
