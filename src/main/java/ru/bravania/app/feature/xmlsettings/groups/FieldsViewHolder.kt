/*
 * Base holder that the adapter binds through; the holders shown here reject any item subtype they
 * do not expect.
 */
package ru.bravania.app.feature.xmlsettings.groups

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class FieldsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(item: ItemPreferenceUI)
}
